/*
 * Runs six timed Dp animations side by side toward the same target and suspends until the last one
 * ends.
 */
package app.deal.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Launches 6 staggered animations towards [target] and joins them all.
 */
class ParallelAnimationCoroutine(
    private val first: Animatable<Dp, AnimationVector1D>,
    private val target: Float,
    private val second: Animatable<Dp, AnimationVector1D>,
    private val third: Animatable<Dp, AnimationVector1D>,
    private val fourth: Animatable<Dp, AnimationVector1D>,
    private val fifth: Animatable<Dp, AnimationVector1D>,
    private val sixth: Animatable<Dp, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    /**
     * All six jobs start at once as children of the given scope. The stagger comes only from the
     * timing each kind from 0 to 5 picks, so the whole call takes about 1750 ms, set by kind 3's
     * 450 ms delay plus 1300 ms.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // joinAll suspends until every job completes. It does not throw if a child is cancelled.
        listOf(
            scope.launch(block = AlphaAnimationCoroutine(first, target, 0)),
            scope.launch(block = AlphaAnimationCoroutine(second, target, 1)),
            scope.launch(block = AlphaAnimationCoroutine(third, target, 2)),
            scope.launch(block = AlphaAnimationCoroutine(fourth, target, 3)),
            scope.launch(block = AlphaAnimationCoroutine(fifth, target, 4)),
            scope.launch(block = AlphaAnimationCoroutine(sixth, target, 5))
        ).joinAll()
    }
}

package app.deal.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to [target]; [kind] selects the timing:
 * 400ms, 900ms, 1600ms, 1300ms after a 450ms delay, 1400ms or 1115ms.
 */
class AlphaAnimationCoroutine(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val target: Float,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the animation suspends the caller until it ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind outside 0 to 4, negative ones included, falls to the 1115ms branch.
        when (kind) {
            0 -> animateWithDuration(animatable, Dp(target), 400)
            1 -> animateWithDuration(animatable, Dp(target), 900)
            2 -> animateWithDuration(animatable, Dp(target), 1600)
            // This is the only delayed branch. It starts after 450ms and ends at 450 + 1300 =
            // 1750ms.
            3 -> animatable.animateTo(Dp(target), TweenSpec(1300, 450, FastOutLinearInEasing))
            4 -> animateWithDuration(animatable, Dp(target), 1400)
            else -> animateWithDuration(animatable, Dp(target), 1115)
        }
    }

    /** Animates to [target] over [durationMillis], with no delay, on the same easing as the delayed branch. */
    private suspend fun animateWithDuration(
        animatable: Animatable<Dp, AnimationVector1D>,
        target: Dp,
        durationMillis: Int
    ) {
        animatable.animateTo(target, TweenSpec(durationMillis, 0, FastOutLinearInEasing))
    }
}

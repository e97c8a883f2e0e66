/*
 * Decides, once a drag ends, whether to dismiss or to animate the offset back to zero.
 */
package app.deal.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/**
 * Snap-to-edge: if the drag offset passes the threshold OR the velocity is fast enough, dismiss;
 * otherwise snap back.
 */
class SnapToEdgeCoroutine(
    private val threshold: Float,
    private val velocity: Float,
    private val density: Density,
    private val onDismiss: () -> Unit,
    private val offset: Animatable<Float, AnimationVector1D>,
    private val scrollState: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A scroll value strictly above the threshold dismisses whatever the velocity. Equal does
        // not.
        if (scrollState.floatValue > threshold) {
            onDismiss()
        } else {
            // This converts 125 pixels to dp and keeps the bare number. For example, at density
            // 2.5 it is 50.
            val dismissVelocity = with(density) { 125.toDp().value }
            if (velocity > dismissVelocity) {
                onDismiss()
            } else {
                val target = 0.0f
                // The snap-back always takes 300 ms, whatever the distance.
                val animationSpec = tween<Float>(300)
                offset.animateTo(target, animationSpec)
                // The scroll value is reset only after animateTo returns, so it stays stale while
                // the offset is animating.
                scrollState.floatValue = 0.0f
            }
        }
    }
}

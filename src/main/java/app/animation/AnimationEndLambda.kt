/*
 * Per-frame callback passed to the animations in FloatPairAnimatable.fling: each value the
 * animation reports is copied into the owner's y state, so readers of y follow it.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimationEndLambda(
    val owner: FloatPairAnimatable,
    val mode: Int
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override operator fun invoke(
        p1: Animatable<Float, AnimationVector1D>
    ) {
        when (mode) {
            0 -> {
                // Follows the decay animation.
                owner.y.floatValue = p1.value
            }
            // Follows the settle animation.
            else -> {
                owner.y.floatValue = p1.value
            }
        }
    }
}

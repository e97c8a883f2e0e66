/*
 * Copies each animation frame's value onto both scale axes of the container, keeping it uniformly
 * scaled; both kinds do the same.
 */
package app.di2

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout

import databinding.MainBinding

/**
 * Scales the binding's container by the animated value
 */
class ScaleAnimatorListener(val binding: MainBinding, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val container: View = binding.container as FrameLayout
                // animatedValue must be a Float, as produced by ValueAnimator.ofFloat, or the cast
                // throws.
                container.scaleX = animator.animatedValue as Float
                container.scaleY = animator.animatedValue as Float
            }

            else -> {
                val container: View = binding.container as FrameLayout
                container.scaleX = animator.animatedValue as Float
                container.scaleY = animator.animatedValue as Float
            }
        }
    }
}

package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.listSaver
import kotlin.math.abs

class FloatPairAnimatable(initialA: Float, initialB: Float) {
    val x = mutableFloatStateOf(initialA) // x is the lower boundary.
    val y = mutableFloatStateOf(initialB) // y is the current value, between x and 0.
    /**
     * 0.5f is passed as the Animatable's visibility threshold.
     */
    val state = Animatable(initialB, Float.VectorConverter, 0.5f)

    /**
     * Drag the value by [delta] amount, keeping it between [x] and 0,
     * and return the change actually applied.
     */
    fun dragBy(delta: Float): Float {
        val previousValue = y.floatValue
        // Example: x = -100, y = -90, delta = -20. y becomes -100 and -10 is returned.
        y.floatValue = (y.floatValue + delta).coerceIn(x.floatValue, 0f)
        return y.floatValue - previousValue
    }

    suspend fun fling(
        initialVelocity: Float,
        initialVelocityVector: DecayAnimationSpec<Float>?,
        animationSpec: AnimationSpec<Float>?
    ): Float {
        // Nothing to do when the value is at, or very close to, either end.
        if (getFraction() < 0.01f || getFraction() == 1f) {
            // Returning 0 reports that no velocity was used.
            return 0f
        }
        // Start the animations from the current value.
        if (animationSpec != null || initialVelocityVector != null) {
            state.snapTo(y.floatValue)
        }
        var remainingVelocity = initialVelocity
        // A fast enough fling decays first.
        if (initialVelocityVector != null && abs(remainingVelocity) > 1f) {
            val velocityAnimationResult = state.animateDecay(
                initialVelocity = remainingVelocity,
                animationSpec = initialVelocityVector,
                block = AnimationEndLambda(this, 0)
            )
            // The decay may stop early at a bound set through updateBounds. The velocity left at
            // that point goes on to the settle step.
            remainingVelocity = velocityAnimationResult.endState.velocity
        }
        // Then settle at the nearer end.
        if (animationSpec != null) {
            state.animateTo(
                targetValue = if (getFraction() < 0.5f) 0f else x.floatValue,
                animationSpec = animationSpec,
                block = AnimationEndLambda(this, 1)
            )
        }
        // Reports the velocity used up. For example, 1000 in and 200 left after the decay gives
        // 800. With no decay spec it is 0.
        return initialVelocity - remainingVelocity
    }

    /**
     * Guards against division by zero when the lower bound is 0.
     */
    fun getFraction(): Float = if (x.floatValue == 0f) {
        0f
    } else {
        y.floatValue / x.floatValue
    }

    fun updateBounds(lowerBound: Float) {
        val previousFloor = x.floatValue
        x.floatValue = lowerBound
        // A value resting exactly on the old lower bound moves with it to the new one. Any other
        // value is only clamped into the new range.
        if (y.floatValue == previousFloor) {
            y.floatValue = lowerBound
        } else {
            y.floatValue = y.floatValue.coerceIn(x.floatValue, 0f)
        }
        // Keeps the Animatable's bounds equal to [x, 0], so animations stop at the same limits as
        // dragBy.
        state.updateBounds(lowerBound = lowerBound, upperBound = 0f)
    }

    companion object {
        val VectorConverter = listSaver(
            FloatPairListSaver.Saver,
            FloatPairListConverter.Converter
        )
    }
}

package c2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import h3.ComposeBridge

/**
 * AnimatableKt / AnimationSpecKt statics the shrinker merged: a = Animatable(initialValue),
 * j = tween(durationMillis, delayMillis, easing) (default mask last: bit 0 duration, 1 delay, 2 easing).
 */
object e_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(initialValue: Float): d_2 = d_2(Animatable(initialValue) as Animatable<Any?, AnimationVector>)

    @JvmStatic
    fun j(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): f2_2 = f2_2(tween(durationMillis, delayMillis, easing, mask))

    /** The library's tween from the code's arguments. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): TweenSpec<Any?> = TweenSpec(
        durationMillis = if (mask and 1 != 0) 300 else durationMillis,
        delay = if (mask and 2 != 0) 0 else delayMillis,
        easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else ComposeBridge.unwrap(easing) as Easing,
    )
}

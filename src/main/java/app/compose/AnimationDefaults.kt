package app.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import h3.ComposeBridge

/**
 * AnimationSpecKt under the name decompiled callers use: tween(duration, delay, easing, mask) and
 * infiniteRepeatable(animation, mask) (repeatMode and initialStartOffset at their defaults, see [e_2.g]).
 */
object AnimationDefaults {
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): TweenSpec =
        TweenSpec(c2.e_2.tween(durationMillis, delayMillis, easing, mask))

    @JvmStatic
    fun infiniteRepeatable(animation: Any?, mask: Int): g0_2 = e_2.g(animation, mask)
}

/** The easings under the name decompiled callers use: DEFAULT is the one tween takes when none is given. */
object Easings {
    @JvmField
    val DEFAULT: Any = FastOutSlowInEasing
}

/** TweenSpec under the name decompiled callers use (the library spec held in [spec], see c2.f2_2). */
class TweenSpec(spec: androidx.compose.animation.core.TweenSpec<Any?>) : c2.f2_2(spec)

/** RepeatMode under the name decompiled callers use: Restart and Reverse stand for the library's two modes. */
class RepeatMode private constructor(@JvmField val mode: androidx.compose.animation.core.RepeatMode) :
    ComposeBridge.Wrapper {
    override fun real(): Any = mode

    companion object {
        @JvmField
        val Restart = RepeatMode(androidx.compose.animation.core.RepeatMode.Restart)

        @JvmField
        val Reverse = RepeatMode(androidx.compose.animation.core.RepeatMode.Reverse)
    }
}

/** InfiniteTransition under the name decompiled callers use (the library transition held in [transition]). */
class InfiniteTransition(@JvmField val transition: androidx.compose.animation.core.InfiniteTransition) :
    ComposeBridge.Wrapper {
    override fun real(): Any = transition
}

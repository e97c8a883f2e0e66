package c2

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import h3.ComposeBridge

/** TweenSpec (the library spec held in [spec]); f2_2(duration, easing, mask) leaves delay at its default (bit 1). */
open class f2_2(@JvmField val spec: TweenSpec<Any?>) : ComposeBridge.Wrapper {
    constructor(durationMillis: Int, easing: Any?, mask: Int) : this(
        TweenSpec(
            durationMillis = if (mask and 1 != 0) 300 else durationMillis,
            easing = if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else ComposeBridge.unwrap(easing) as Easing,
        )
    )

    override fun real(): Any = spec
}

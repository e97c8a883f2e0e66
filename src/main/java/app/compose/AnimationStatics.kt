package app.compose

/**
 * AnimationSpecKt under the second package name of c2: j = tween (see c2.e_2), g = infiniteRepeatable(animation)
 * (repeatMode and initialStartOffset at their defaults).
 */
object e_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(animation: Any?, mask: Int): g0_2 = g0_2(
        androidx.compose.animation.core.infiniteRepeatable(
            h3.ComposeBridge.unwrap(animation) as androidx.compose.animation.core.DurationBasedAnimationSpec<Any?>
        )
    )

    @JvmStatic
    fun j(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): f2_2 =
        f2_2(c2.e_2.tween(durationMillis, delayMillis, easing, mask))
}

/** EasingKt under the second package name of c2 (see c2.z_2). */
object z_2 {
    @JvmField
    val b: Any = c2.z_2.b

    @JvmField
    val c: Any = c2.z_2.c
}

/** InfiniteRepeatableSpec (the library spec held in [spec]). */
class g0_2(@JvmField val spec: androidx.compose.animation.core.InfiniteRepeatableSpec<Any?>) : h3.ComposeBridge.Wrapper {
    override fun real(): Any = spec
}

@file:JvmName("SpacingInstanceNames")

package theme

/*
 * The spacing scale's one instance as Kotlin callers name it: `Space2.Instance`, `SpaceMedium.INSTANCE`,
 * `ScreenPadding.instance`. An expression `Space2` reads the package property of that name (SpacingInstances.kt),
 * and a Kotlin object's JVM field INSTANCE is not visible to Kotlin, so the three names read the value itself.
 */

val <T : DimensionValue> T.Instance: T
    @JvmName("instanceOf") get() = this

val <T : DimensionValue> T.INSTANCE: T get() = this

val <T : DimensionValue> T.instance: T get() = this

/*
 * Makes a FloatPairAnimatable at 0 with lower bound -Float.MAX_VALUE.
 */
package app.animation

val DefaultFloatPairFactory: () -> FloatPairAnimatable =
        { FloatPairAnimatable(-Float.MAX_VALUE, 0f) }

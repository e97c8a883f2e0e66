/*
 * Rebuilds a FloatPairAnimatable from a saved [lower bound, value] list.
 */
package app.animation

object FloatPairListConverter {
    val Converter: (List<Float>) -> FloatPairAnimatable = {
        FloatPairAnimatable(it[0], it[1])
    }
}

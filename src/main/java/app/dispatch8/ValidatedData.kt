/*
 * Value holder pairing a quality-to-size map with a set of dynamic ranges, with equality on both
 * and a default of empty collections.
 */
package app.dispatch8

class ValidatedData(
    @JvmField val qualityToSizeMap: Map<*, *>,
    @JvmField val dynamicRanges: Set<*>,
) {

    /**
     * Two instances made with this constructor are equal and have hash 0.
     */
    constructor() : this(
        emptyMap<Any?, Any?>(),
        emptySet<Any?>(),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidatedData) {
            return false
        }
        if (dynamicRanges != other.dynamicRanges) {
            return false
        }
        if (qualityToSizeMap != other.qualityToSizeMap) {
            return false
        }
        return true
    }

    /**
     * Example: set hash 2 and map hash 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = dynamicRanges.hashCode() * 31 + qualityToSizeMap.hashCode()

    override fun toString(): String =
        "ValidatedData(dynamicRanges=$dynamicRanges, qualityToSizeMap=$qualityToSizeMap)"
}

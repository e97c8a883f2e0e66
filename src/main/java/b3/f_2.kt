package b3

/**
 * The hashCode step the shrinker outlined from the project's value classes: adds the hash of
 * [value] (0 for null) to [acc] and multiplies the sum by [multiplier] (always 31 at the call sites).
 */
object f_2 {
    @JvmStatic
    fun k(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier
}

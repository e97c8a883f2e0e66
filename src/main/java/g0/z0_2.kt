package g0

import android.os.Bundle

/**
 * Shared steps that the shrinker lifted out of generated toString bodies and argument bundles
 * (its outlines), under the name the callers use.
 */
object z0_2 {

    /** Appends [first], [middle], [second] and [suffix] to the builder, in that order. */
    @JvmStatic
    fun m(builder: StringBuilder, first: Any?, middle: String, second: Any?, suffix: String) {
        builder.append(first)
        builder.append(middle)
        builder.append(second)
        builder.append(suffix)
    }

    /** Appends [value] and [suffix], then returns the builder's whole text. */
    @JvmStatic
    fun g(builder: StringBuilder, value: Any?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /** A bundle holding the two strings under their keys. */
    @JvmStatic
    fun e(firstKey: String, firstValue: String?, secondKey: String, secondValue: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(firstKey, firstValue)
        bundle.putString(secondKey, secondValue)
        return bundle
    }
}

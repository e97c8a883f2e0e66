package u30

/**
 * kotlin.text functions under their shrunk names: u = contains, Z = trim, E = isBlank,
 * D = indexOfAny.
 */
object k_2 {
    @JvmStatic
    fun u(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun Z(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun E(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun D(text: CharSequence, chars: CharArray, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOfAny(chars, startIndex, ignoreCase)
}

/** kotlin.text functions under their shrunk names: t = equals(a, b, ignoreCase). */
object i_2 {
    @JvmStatic
    fun t(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

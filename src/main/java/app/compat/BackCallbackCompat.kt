package app.compat

/**
 * Helpers for enums the shrinker turned into ints (ordinal + 1): the values of an enum with n
 * constants, and the ordinal of one value. The class also stands as the extra parameter type that
 * keeps two constructors apart (always passed null).
 */
object BackCallbackCompat {
    /** The values 1..count of an unboxed enum with count constants, in declaration order. */
    @JvmStatic
    fun ordinals(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun enumOrdinals(count: Int): IntArray = ordinals(count)

    @JvmStatic
    fun getModes(count: Int): IntArray = ordinals(count)

    /** The ordinal of an unboxed enum value; 0 (no value) throws, as calling ordinal() on null does. */
    @JvmStatic
    fun ordinalOf(value: Int): Int {
        if (value == 0) {
            throw NullPointerException()
        }
        return value - 1
    }
}

package util

/**
 * List steps the shrinker outlined, under the name the callers import (the defaults mask is the
 * compiler's: a set bit takes the default of that parameter).
 */
object ListUtils {

    /**
     * The elements joined into one string: bit 0 of [mask] takes ", " as the separator, bit 1 an
     * empty prefix, bit 2 an empty postfix; each element goes through [transform], or its
     * toString when there is none.
     */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> Any?)?,
        mask: Int,
    ): String = items.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = transform?.let { t -> { item: Any? -> t(item).toString() } },
    )
}

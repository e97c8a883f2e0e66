package m10

/**
 * kotlin.collections functions under their shrunk names: i = listOf(element), j = listOf(vararg),
 * d = collectionSizeOrDefault, q = throwIndexOverflow.
 */
object b_2 {
    @JvmStatic
    fun d(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun q(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun <T> i(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> j(vararg elements: T): List<T> = listOf(*elements)
}

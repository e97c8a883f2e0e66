package app.util

/** kotlin.collections list builders: singletonList = listOf(element), asList = listOf(vararg). */
object CollectionUtils {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = listOf(*elements)
}

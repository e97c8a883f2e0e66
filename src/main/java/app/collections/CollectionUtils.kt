package app.collections

/**
 * kotlin.collections functions: singletonList and listOf(element) = listOf(element),
 * listOf(array) and asList(array) = the array as a list, sizeOrDefault = collectionSizeOrDefault.
 */
object CollectionUtils {
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T> listOf(array: Array<out T>): List<T> = array.asList()

    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}

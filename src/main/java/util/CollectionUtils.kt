package util

/** Kotlin's list helpers as static members for the Java callers. */
object CollectionUtils {
    /** A read-only list of [elements]. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    /** A new ArrayList holding [elements]. */
    @JvmStatic
    fun <T> arrayListOf(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)

    /** The index of the last element, -1 for an empty list. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex
}

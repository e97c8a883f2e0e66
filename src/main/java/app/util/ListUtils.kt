package app.util

/** Small list steps the shrinker outlined: first element, first or null, a one-element list, concatenation. */
object ListUtils {
    /** The first element; throws NoSuchElementException on an empty list. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    /** The first element, or null for an empty or null list. */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    /** An immutable list of one element. */
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    /** The elements of first followed by those of second. */
    @JvmStatic
    fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}

package m10

/**
 * kotlin.collections' CollectionsKt functions under their shrunk names. Q = joinToString with its
 * default-argument mask (bit 0 separator, 1 prefix, 2 postfix, 5 transform; limit and truncated
 * always take their defaults).
 */
object e_2 {
    @JvmStatic
    fun Q(
        iterable: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: Function1<Any?, Any?>?,
        mask: Int,
    ): String {
        val fn = if (mask and 32 != 0 || transform == null) null else { item: Any? -> transform(item).toString() }
        return iterable.joinToString(
            separator = if (mask and 1 != 0 || separator == null) ", " else separator,
            prefix = if (mask and 2 != 0 || prefix == null) "" else prefix,
            postfix = if (mask and 4 != 0 || postfix == null) "" else postfix,
            transform = fn,
        )
    }

    /** Z = plus(collection, element): a new list of the collection's elements followed by [element]. */
    @JvmStatic
    fun Z(collection: Collection<*>, element: Any?): List<Any?> = collection.plus(element)

    /** K = firstOrNull(list): the list's first element (the head of a queue), or null when it is empty. */
    @JvmStatic
    fun <T> K(list: List<T>): T? = list.firstOrNull()
}

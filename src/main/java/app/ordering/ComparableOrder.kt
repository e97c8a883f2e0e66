/*
 * Orders Comparable values ascending for direction 0 and descending for any other direction.
 */
package app.ordering

import java.util.Comparator

class ComparableOrder(val direction: Int) : Comparator<Any?> {

    /**
     * Both arguments are cast to Comparable. Descending order swaps them instead of negating the
     * result.
     */
    override fun compare(o1: Any?, o2: Any?): Int =
        when (direction) {
            0 -> (o1 as Comparable<Any?>).compareTo(o2 as Comparable<Any?>)
            else -> (o2 as Comparable<Any?>).compareTo(o1 as Comparable<Any?>)
        }

    /**
     * Returns the shared opposite instance, so no new comparator is created.
     */
    override fun reversed(): Comparator<Any?> =
        when (direction) {
            0 -> DESCENDING
            else -> ASCENDING
        }

    companion object {
        val ASCENDING = ComparableOrder(0)
        val DESCENDING = ComparableOrder(1)
    }
}

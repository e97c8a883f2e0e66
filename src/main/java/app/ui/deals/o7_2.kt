/*
 * Wraps the library's extension conversions as static methods that take the iterable as an
 * ordinary argument.
 */
package app.ui.deals

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/** kotlinx.collections.immutable conversions under their shrunk names: b = toImmutableList, c = toPersistentList. */
object o7_2 {
    /**
     * Returns the same object when it already is an ImmutableList, otherwise a copy.
     */
    @JvmStatic
    fun <T> b(elements: Iterable<T>): ImmutableList<T> = elements.toImmutableList()

    @JvmStatic
    fun <T> c(elements: Iterable<T>): PersistentList<T> = elements.toPersistentList()
}

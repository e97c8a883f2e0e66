package app.ui.deals

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** An immutable list (kotlinx.collections.immutable) as the screens' parameters take it. */
typealias DealsList<E> = ImmutableList<E>

/** kotlinx.collections.immutable conversions under the name the screens use. */
object ImmutableCollections {
    @JvmStatic
    fun <T> toImmutableList(elements: Iterable<T>): ImmutableList<T> = elements.toImmutableList()
}

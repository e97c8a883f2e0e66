package app.ui.deals

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** kotlinx.collections.immutable conversions under the name the screens use. */
object ImmutableCollections {
    @JvmStatic
    fun <T> toImmutableList(elements: Iterable<T>): ImmutableList<T> = elements.toImmutableList()
}

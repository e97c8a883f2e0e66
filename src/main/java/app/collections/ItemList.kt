package app.collections

import kotlinx.collections.immutable.ImmutableList

/** An immutable list of items of one type, as the location detail's hours sections are held. */
typealias ItemList<T> = ImmutableList<T>

package app.collections

import kotlinx.collections.immutable.ImmutableList

/** An immutable list of rows of any type, as the location search results hold them. */
typealias DealsList = ImmutableList<Any?>

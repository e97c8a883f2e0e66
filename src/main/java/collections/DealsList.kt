package collections

import kotlinx.collections.immutable.ImmutableList

/** An immutable list of rows of any type, as the cart's and the location screens' states hold them. */
typealias DealsList = ImmutableList<Any?>

package upsell

import kotlinx.collections.immutable.ImmutableList

/** The cart's upsell tiles as an immutable list, each cast back to its tile type where drawn. */
typealias DealsList = ImmutableList<Any?>

/*
 * Pairs an optional store with its distance and distance type; toString labels it Node.
 */
package app.menu4

import app.cart.input.DistanceType

data class StoreNode(
    val store: Store?,
    val distance: Double,
    val distanceType: DistanceType
) {
    override fun toString(): String =
        "Node(store=$store, distance=$distance, distanceType=$distanceType)"
}

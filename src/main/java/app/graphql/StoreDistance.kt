/*
 * Holds a nullable store together with its distance and DistanceType; toString labels it Store.
 */
package app.graphql

import app.cart.input.DistanceType

data class StoreDistance(
    val store: Store1Data?,
    val distance: Double,
    val distanceType: DistanceType,
) {
    override fun toString(): String = "Store(store=$store, distance=$distance, distanceType=$distanceType)"
}

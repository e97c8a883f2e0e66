/*
 * Pairs a response's __typename with distance-to-store connection data held as
 * NearbyRestaurantsData; toString labels it NearbyStores.
 */
package app.graphql

import app.menu4.NearbyRestaurantsData

data class NearbyStoresData(
  val __typename: String,
  val distanceToStoreConnectionFragment: NearbyRestaurantsData,
) {
  override fun toString(): String {
    return "NearbyStores(__typename=$__typename, distanceToStoreConnectionFragment=$distanceToStoreConnectionFragment)"
  }
}

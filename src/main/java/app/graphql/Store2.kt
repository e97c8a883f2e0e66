/*
 * Pairs a GraphQL __typename with a RestaurantFragment for a store result; two instances are equal
 * only when both the type name and the fragment are equal.
 */
package app.graphql

import app.menu4.RestaurantFragment

class Store2(
  val __typename: String,
  val restaurantFragment: RestaurantFragment,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Store2) return false

    if (__typename != other.__typename) return false
    if (restaurantFragment != other.restaurantFragment) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + restaurantFragment.hashCode()
    return result
  }

  override fun toString() =
      "Store(__typename=$__typename, restaurantFragment=$restaurantFragment)"
}

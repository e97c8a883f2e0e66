/*
 * Holds a __typename string and a RestaurantFragment, the shape of the store { __typename
 * ...RestaurantFragment } selection in GetRestaurantByLocationIdQuery; equality and hashing cover
 * both, and the __typename extension at the end returns typename.
 */
package app.graphql

import app.menu4.RestaurantFragment

class Store(
    val typename: String,
    val restaurantFragment: RestaurantFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false
        if (__typename != other.__typename) return false
        if (restaurantFragment != other.restaurantFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + restaurantFragment.hashCode()
        return result
    }

    override fun toString(): String =
        "Store(__typename=$__typename, restaurantFragment=$restaurantFragment)"
}

/** The __typename under the name Store used to carry. */
val Store.__typename: String get() = typename

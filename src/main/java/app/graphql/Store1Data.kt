package app.graphql

import app.menu4.RestaurantFragment

data class Store1Data(
    val __typename: String,
    val restaurantFragment: RestaurantFragment,
) {
    /**
     * Printed under the response field name Store1, with __typename as received.
     */
    override fun toString(): String = "Store1(__typename=$typename, restaurantFragment=$restaurantFragment)"
}

/** The __typename under the name Store1Data used to carry. */
val Store1Data.typename: String get() = __typename

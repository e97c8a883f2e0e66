package app.graphql

import app.menu4.RestaurantFragment

data class Store1Data(
    val typename: String,
    val restaurantFragment: RestaurantFragment,
) {
    /**
     * Printed under the response field name Store1, with __typename as received.
     */
    override fun toString(): String = "Store1(__typename=$typename, restaurantFragment=$restaurantFragment)"
}

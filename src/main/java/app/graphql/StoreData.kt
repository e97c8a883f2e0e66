/*
 * Pairs a GraphQL __typename with a restaurant fragment, printed under the label Store.
 */
package app.graphql

import app.menu4.RestaurantFragment

data class StoreData(
    val typename: String,
    val restaurantFragment: RestaurantFragment,
) {
    override fun toString(): String = "Store(__typename=$typename, restaurantFragment=$restaurantFragment)"
}

/*
 * Pairs an object's __typename with its decoded RestaurantFragment data.
 */
package app.menu4

data class Store(
        val __typename: String,
        val restaurantFragment: RestaurantFragment
)

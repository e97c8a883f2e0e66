/*
 * Top-bar state listing available and unavailable restaurants, with a callback receiving the
 * chosen restaurant.
 */
package app.ui.search

import collections.DealsList
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class LocationsFound(
    val availableRestaurants: DealsList,
    val unavailableRestaurants: DealsList,
    val selectRestaurant: (RestaurantDisplayModel) -> Unit
) : SearchTopBars()

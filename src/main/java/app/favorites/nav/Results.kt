/*
 * Holds found restaurants as a search state. They are split into available and unavailable lists,
 * with a nullable favorite id and a callback run when one is chosen.
 */
package app.favorites.nav

import app.deals.DealsList

import app.selectlocation.LocationSearchState

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class Results(
    val availableRestaurants: DealsList<RestaurantDisplayModel>,
    val unavailableRestaurants: DealsList<RestaurantDisplayModel>,
    val favoriteLocationId: String?,
    val selectRestaurant: (RestaurantDisplayModel) -> Unit,
) : LocationSearchState()

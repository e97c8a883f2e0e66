/*
 * Immutable snapshot of the favorite screen: nearby cards split by availability, the search
 * location, the chosen favorite with its id, and the permission flag.
 */
package app.favorites.nav

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.ImmutableList

internal data class RestaurantLocationState(
    val availableRestaurants: ImmutableList<RestaurantDisplayModel>,
    val unavailableRestaurants: ImmutableList<RestaurantDisplayModel>,
    val searchLocation: SearchLocation?,
    val favoriteLocationId: String?,
    val favoriteLocation: RestaurantDisplayModel?,
    val hasLocationPermissions: Boolean,
)

package app.favoritelocation

import app.compose.ui.CodeCardContent
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import x30.b_2

/**
 * Search results split into available and unavailable restaurant lists.
 */
data class LocationsFound(
    val availableRestaurants: b_2<RestaurantDisplayModel>,
    val unavailableRestaurants: b_2<RestaurantDisplayModel>,
) : CodeCardContent()

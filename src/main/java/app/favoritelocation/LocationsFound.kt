/*
 * Locations list content that keeps available and unavailable restaurants in separate immutable
 * lists and can be used wherever CodeCardContent is expected.
 */
package app.favoritelocation

import app.compose.ui.CodeCardContent
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.ImmutableList

data class LocationsFound(
    val availableRestaurants: ImmutableList<RestaurantDisplayModel>,
    val unavailableRestaurants: ImmutableList<RestaurantDisplayModel>,
) : CodeCardContent()

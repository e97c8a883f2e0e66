/*
 * Holds the edit favorite location screen's data: the search location and current favorite, each
 * null when absent, plus the locations list content.
 */
package app.favoritelocation

import app.compose.ui.CodeCardContent
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class State(
    val searchLocation: SearchLocation?,
    val favoriteLocation: RestaurantDisplayModel?,
    val locationsState: CodeCardContent,
)

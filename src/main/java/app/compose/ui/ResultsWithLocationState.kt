package app.compose.ui

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * UI model representing the state for a list of restaurants and location specific information.
 *
 * @param searchLocation the search location for the search results.
 * @param locationPermissionsEnabled true if location permissions are enabled. false otherwise.
 * @param areFiltersApplied whether any filters have been applied or not.
 * @param restaurants the list of restaurants to display in the restaurant list.
 * @param highlightedRestaurant the highlighted restaurant if any.
 */
internal data class ResultsWithLocationState(
    private val searchLocation: SearchLocation?,
    val locationPermissionsEnabled: Boolean,
    val areFiltersApplied: Boolean,
    val restaurants: List<RestaurantDisplayModel>,
    val highlightedRestaurant: RestaurantDisplayModel?
) : SearchLocationState() {
    override fun getSearchLocation() = searchLocation

    override fun isAvailable() = areFiltersApplied
}

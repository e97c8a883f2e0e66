package app.compose.ui

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * UI model representing the state for a list of restaurants and location specific information
 * when there are no results.
 *
 * @param searchLocation the search location for the restaurants which have no results.
 * @param locationPermissionsEnabled true if location permissions are enabled. false otherwise.
 * @param areFiltersApplied whether any filters have been applied or not.
 */
internal data class NoResultsLocationState(
    private val searchLocation: SearchLocation?,
    val locationPermissionsEnabled: Boolean,
    val areFiltersApplied: Boolean
) : SearchLocationState() {
    override fun getSearchLocation() = searchLocation

    override fun isAvailable() = areFiltersApplied
}

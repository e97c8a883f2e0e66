package app.compose.ui

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * Subclasses supply the search location and whether any filters are applied.
 */
sealed class SearchLocationState {
    abstract val searchLocation: SearchLocation?

    abstract val areFiltersApplied: Boolean
}

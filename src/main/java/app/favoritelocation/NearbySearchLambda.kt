/*
 * Searches restaurants around a chosen address, showing the loader first. A failure is logged and
 * shown, and it returns the screen to the address search with an empty list; a result goes to
 * handleSearchResult as a SearchTerm search.
 */
package app.favoritelocation

import app.analytics.events.ApiSearchFailure
import app.netstate.Insights
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.flow.update

internal suspend fun NearbyLocationsViewModel.runNearbySearch(location: SearchLocation) {
    // handleSearchResult runs in onSuccess, outside runCatching, so an exception it throws
    // propagates instead of being reported here.
    runCatching {
        showLoading()
        restaurantSearch.searchRestaurants(location, 50)
    }.onFailure { error ->
        Insights.error(error, SearchTermFailureMessage)
        showError(error)
        restaurants = emptyList()
        uiState.update {
            it.copy(
                searchLocation = null,
                locationsState = SearchSource,
            )
        }
        analyticsTracker.trackLocationSearchError(
            error,
            ApiSearchFailure,
            AnalyticsLocationSearchMethod.SearchTerm,
        )
    }.onSuccess { result ->
        handleSearchResult(result, AnalyticsLocationSearchMethod.SearchTerm)
    }
}

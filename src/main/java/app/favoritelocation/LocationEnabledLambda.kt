/*
 * Runs the device-location restaurant search on the locator's own dispatcher and passes the result
 * to handleSearchResult. A failure of the search or of that handler is logged and shown, and it
 * sends the screen back to the address search with no location and an empty list.
 */
package app.favoritelocation

import app.analytics.events.ApiSearchFailure
import app.netstate.Insights
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun NearbyLocationsViewModel.runLocationEnabledCheck() {
    try {
        val locateResult = withContext(restaurantSearch.coroutineDispatcher) {
            restaurantSearch()
        }
        handleSearchResult(locateResult, AnalyticsLocationSearchMethod.LocationEnabled)
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a search
        // error.
        if (throwable is CancellationException) throw throwable
        Insights.error(throwable, LocationEnabledFailureMessage)
        showError(throwable)
        restaurants = emptyList()
        uiState.update {
            it.copy(
                searchLocation = null,
                locationsState = SearchSource,
            )
        }
        analyticsTracker.trackLocationSearchError(
            throwable,
            ApiSearchFailure,
            AnalyticsLocationSearchMethod.LocationEnabled,
        )
    }
}

/*
 * Sets the view model's search location: a fresh lookup reverse geocodes the device's last
 * location while the loading flag is up, and otherwise an existing search location is kept.
 */
package app.favorites.nav

import app.netstate.Insights
import kotlinx.coroutines.flow.update

internal class LocationLoader(
    private val kind: Int,
    private val viewModel: RestaurantLocationViewModel
) {
    suspend fun run() {
        // Kind 1 means a fresh lookup; any other value keeps the current search location.
        if (kind != 1) fetchAndSetSearchLocation() else loadLocation()
    }

    private suspend fun loadLocation() {
        try {
            viewModel.loadingState.update { true }
            val location = viewModel.userLocationService.getLastLocation()
            val searchLocation = viewModel.radarAdapter.reverseGeocode2(location!!)
            viewModel.searchLocation.update { searchLocation }
            viewModel.loadingState.update { false }
        } catch (e: Throwable) {
            // A missing device location fails at the `!!` and ends here too, with loading cleared.
            Insights.logError(e, { "Unable to load the current location" })
            viewModel.loadingState.update { false }
        }
    }

    private suspend fun fetchAndSetSearchLocation() {
        val location = viewModel.fetchSearchLocation() ?: return

        viewModel.searchLocation.update {
            location
        }
    }

}

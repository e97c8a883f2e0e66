/*
 * Fills the map view model's searchLocationState in one of two ways chosen by caseId. Case 0 keeps
 * collecting that state into a SearchLocationCollector. Any other caseId reads the last device
 * location once, reverse geocodes it and stores the result.
 */
package app.callbacks2

import app.collectors.SearchLocationCollector
import app.netstate.Insights
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

@Suppress("LongMethod")
class LocationFetchJob(
	private val viewModel: FindLocationMapViewModel,
	private val caseId: Int,
) {
	suspend operator fun invoke() {
		when (caseId) {
			// Collecting a state flow never completes.
			0 -> viewModel.searchLocationState.collect(SearchLocationCollector(viewModel, 5))
			else -> runCatching {
				val currentLocation = viewModel.userLocationService.getLastLocation()
				val reverseGeoLocation = viewModel.locationSearchService.reverseGeocode(currentLocation!!)

				viewModel.searchLocationState.update { reverseGeoLocation }
			}.onFailure { error ->
				if (error is CancellationException) throw error
				viewModel.searchLocationState.update { null }
				Insights.logError(error, FindLocationLogTag.MAP)
			}
		}
	}
}

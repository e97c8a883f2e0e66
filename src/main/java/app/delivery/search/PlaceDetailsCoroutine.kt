/*
 * Turns a tapped place suggestion into a delivery address and starts the store search for it. The
 * place is fetched by its responseId. If name, locality, first-level admin area, postal code and
 * formatted address are all present, a DispatchAddressModel is built and SearchStoresCoroutine is
 * launched. Otherwise, or if anything throws, errorState becomes GenericAddressError and the
 * failure goes to analytics.
 */
package app.delivery.search

import androidx.lifecycle.viewModelScope
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.netstate.Insights
import places.PlaceLookup
import maps.PlaceReference
import tracking.SearchOrigin

class PlaceDetailsCoroutine(
    val response: PlaceReference,
    val viewModel: DeliveryAddressSearchViewModel,
) {
    suspend fun invoke() {
        try {
            // getOrThrow turns a failed Result into an exception, so a lookup failure lands in the
            // catch block below rather than in the else branch.
            val result = (viewModel.googleMapsAdapter as PlaceLookup).fetchPlace(response.responseId).getOrThrow()
            // Missing coordinates fall back to 0.0. A country of "United States" gives "US" and
            // any other value gives "CA", while a null country throws at !! and is handled by the
            // catch block.
            if (result?.name != null && result.locality != null && result.adminAreaLevel1 != null && result.postalCode != null && result.formattedAddress != null) {
                val dispatchAddress = DispatchAddressModel(
                    result.name,
                    result.locality!!,
                    result.adminAreaLevel1!!,
                    result.postalCode!!,
                    result.formattedAddress,
                    result.latitude ?: 0.0,
                    result.longitude ?: 0.0,
                    if (result.country!! == "United States") "US" else "CA"
                )
                // Launched as a new job in viewModelScope rather than awaited, so this call
                // returns once the search has started, and errors inside the search stay with
                // SearchStoresCoroutine's own handling.
                viewModel.viewModelScope.launch {
                    SearchStoresCoroutine(viewModel, dispatchAddress).invoke()
                }
            } else {
                Insights.logVerbose("Failed to fetch place details")
                viewModel.errorState.update { GenericAddressError }
                viewModel.analytics.trackLocationSearchError(
                    Throwable("Failed to fetch place details"),
                    SearchOrigin,
                    AnalyticsLocationSearchMethod.SearchTerm
                )
            }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, PlaceDetailsLogMessage)
            viewModel.errorState.update { GenericAddressError }
            viewModel.analytics.trackLocationSearchError(e, SearchOrigin, AnalyticsLocationSearchMethod.SearchTerm)
        }
    }
}

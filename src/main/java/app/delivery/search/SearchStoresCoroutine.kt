/*
 * Runs the store search for one chosen address and reports the outcome through the view model. The
 * query text is replaced by the address, any earlier error is cleared, and then the repository is
 * searched. Success appends a DeliveryStoresSuccessEvent to addressResultsState, and other
 * statuses set errorState. finishSearch hides the loading overlay on every path except
 * cancellation.
 */
package app.delivery.search

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import app.netstate.Insights
import app.store2.DispatchError
import app.store2.NoStoresOpen
import results.StoreSearchEmpty
import results.StoreSearchSuccess
import tracking.SearchOrigin

class SearchStoresCoroutine(
    val viewModel: DeliveryAddressSearchViewModel,
    val address: DispatchAddressModel,
) {
    suspend fun invoke() {
        try {
            // Puts the formatted address in the field with the cursor collapsed at its end, so a
            // 10-character address gives TextRange(10, 10). The new query also flows into the view
            // model's debounced lookup.
            viewModel.queryState.update {
                TextFieldValue(
                    address.fullAddressFormatted,
                    TextRange(address.fullAddressFormatted.length, address.fullAddressFormatted.length),
                )
            }
            viewModel.clearErrorState()
            val searchResult = viewModel.dispatchRepository.searchRestaurantsNearAddress(address)
            // NoStoresOpen is matched by equality with its single instance, and DispatchError is
            // matched by type. A status that matches no branch changes nothing but still reaches
            // finishSearch.
            when (searchResult.status) {
                StoreSearchSuccess -> {
                    val stores = searchResult.restaurants.map { viewModel.restaurantMapper.toDisplayModel(it) }
                    val successEvent = DeliveryStoresSuccessEvent(stores.toImmutableList(), address)
                    // Results accumulate: each success adds one event, so two searches leave two
                    // entries, and each can be removed by its regionCode.
                    successEvent.regionCode = viewModel.locationProvider.randomId()
                    viewModel.addressResultsState.update { it + successEvent }
                }
                StoreSearchEmpty -> {
                    viewModel.errorState.update { GenericAddressError }
                }
                NoStoresOpen.INSTANCE -> {
                    viewModel.errorState.update { NoStoresOpenError }
                }
                is DispatchError -> {
                    viewModel.errorState.update { GenericAddressError }
                    viewModel.analytics.trackLocationSearchError(
                        (searchResult.status as DispatchError).throwable,
                        SearchOrigin,
                        AnalyticsLocationSearchMethod.SearchTerm
                    )
                }
            }
            viewModel.finishSearch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Insights.reportThrowable(e, StoresSearchLogMessage)
            viewModel.errorState.update { GenericAddressError }
            viewModel.analytics.trackLocationSearchError(e, SearchOrigin, AnalyticsLocationSearchMethod.SearchTerm)
            viewModel.finishSearch()
        }
    }
}

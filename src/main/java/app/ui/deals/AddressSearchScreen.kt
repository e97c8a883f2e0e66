/*
 * Turns the delivery address search view model's state into a LocationSearchScreen. The composable
 * collects the state flow, picks one of three result states (an error message, an empty message,
 * or a list of clickable addresses) and bundles it with the query, the placeholder text and the
 * callbacks into a LocationSearchScreenViewState. The second overload wraps the composable
 * overload in a lambda and invokes it with a composer passed through ComposeBridge.real and a zero
 * flag argument.
 */
package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.delivery.search.DeliveryAddressSearchViewModel
import app.delivery.search.GenericAddressError
import app.delivery.search.NoStoresOpenError
import app.location.search.AddressResultsState
import app.location.search.AddressSearchResultDisplayModel
import app.location.search.AddressResultsState.Companion.LocationSearchScreen
import app.location.search.LocationSearchScreenViewState
import com.selnonex.dairyqueen.production.R
import androidx.compose.runtime.Composer
import h3.ComposeBridge
import kotlinx.collections.immutable.toImmutableList
import maps.PlaceReference
import app.location.search.Content
import app.location.search.Empty
import app.location.search.Error

object AddressSearchScreen {

    /**
     * Displays the delivery address search screen with its search results.
     */
    @Composable
    fun renderContent(
            viewModel: DeliveryAddressSearchViewModel,
            onBackClick: () -> Unit
        ) {

            // The state is read again on each emission, and collection pauses while the lifecycle
            // is below STARTED, so the screen shows the latest view model state only while
            // visible.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()

            val searchQuery = state.searchQuery

            // Keyed on the view model, so the same function reference survives recompositions and
            // the screen state does not get a new lambda each time.
            val onSearchQueryChanged = remember(viewModel) { viewModel::onSearchQueryChanged }

            val addressResults = state.addressResults

            val onResultClick = remember(viewModel) { viewModel::onSearchResultClicked }

            val selectedAddressErrorState = state.addressChosenErrorState

            // Branch order matters: a chosen-address error wins even when results exist, and the
            // empty message appears only when there is no error and no results.
            val searchResults =
                when {
                    selectedAddressErrorState != null -> {
                        val titleText: String
                        val descriptionText: String

                        // Each branch assigns both strings, which Kotlin requires before they are
                        // read when Error is built below.
                        when (selectedAddressErrorState) {
                            GenericAddressError -> {
                                titleText = stringResource(R.string.delivery_address_search_delivery_not_available_title)
                                descriptionText = stringResource(R.string.delivery_address_search_delivery_not_available_subtitle)
                            }
                            NoStoresOpenError -> {
                                titleText = stringResource(R.string.delivery_address_search_delivery_stores_closed_title)
                                descriptionText = stringResource(R.string.delivery_address_search_delivery_stores_closed_subtitle)
                            }
                        }

                        Error(
                                headerText = titleText,
                                bodyText = descriptionText
                        )
                    }

                    addressResults.isEmpty() -> {
                        Empty(
                                bodyText = stringResource(R.string.delivery_address_search_empty_state)
                        )
                    }

                    else -> {
                        // Each result is cast to PlaceReference, so a result of any other type
                        // throws ClassCastException here. Each click lambda is remembered per
                        // callback and result, so it stays the same object while neither changes.
                        Content(
                                data =
                                addressResults
                                    .map { addressResult ->
                                        AddressSearchResultDisplayModel(
                                                displayText = (addressResult as PlaceReference).addressString,
                                                onClick = remember(onResultClick, addressResult) { { onResultClick(addressResult) } }
                                        )
                                    }
                                    .toImmutableList()
                        )
                    }
                }

            // Arguments are positional: back action, query, placeholder, results, then
            // query-change callback.
            val screenState =
                    LocationSearchScreenViewState(
                            onBackClick,
                            searchQuery,
                            stringResource(R.string.delivery_address_search_text_field_placeholder),
                            searchResults,
                            onSearchQueryChanged
                    )

            LocationSearchScreen(screenState)

        }

    /**
     * [renderContent] as the decompiled callers call it: the view model, the back action, the
     * composer and the changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(
            state: DeliveryAddressSearchViewModel,
            onBackArrowPressed: () -> Unit,
            composer: Any,
            flags: Int
        ) {
            // The unchecked cast relies on a @Composable () -> Unit lambda being callable at
            // runtime as (Composer, Int) -> Unit, so a mismatch would only fail at invoke.
            val body: @Composable () -> Unit = { renderContent(state, onBackArrowPressed) }
            (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
        }

}

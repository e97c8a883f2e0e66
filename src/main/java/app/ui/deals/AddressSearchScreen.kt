package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config2.ActorType
import app.config2.HasDefaults
import app.delivery.search.DeliveryAddressSearchViewModel
import app.delivery.search.DeliveryNotAvailableError
import app.delivery.search.StoresClosedError
import app.location.search.AddressResultsState
import app.location.search.AddressSearchResultDisplayModel
import app.location.search.LocationSearchScreen
import app.location.search.LocationSearchScreenViewState
import app.menu.MenuRepository
import com.selnonex.dairyqueen.production.R

object AddressSearchScreen {

    /**
     * Displays the delivery address search screen with its search results.
     */
    @Composable
    fun renderContent(
            viewModel: DeliveryAddressSearchViewModel,
            onBackClick: () -> Unit
        ) {

            // Recomposes on each new state, collecting only while the lifecycle is at least
            // started.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()

            val searchQuery = state.searchQuery

            // Keyed on the view model so the method reference keeps its identity across
            // recompositions and the search screen does not see a changed callback.
            val onSearchQueryChanged = remember(viewModel) { viewModel::onSearchQueryChanged }

            val addressResults = state.addressResults

            val onResultClick = remember(viewModel) { viewModel::onSearchResultClicked }

            val selectedAddressErrorState = state.addressChosenErrorState

            val searchResults =
                when {
                    // An address-selection error takes precedence over the result list, even when
                    // results exist.
                    selectedAddressErrorState != null -> {
                        val titleText: String
                        val descriptionText: String

                        // Each branch assigns both texts, so both vals are definitely assigned
                        // before use. stringResource must run here, inside composition.
                        when (selectedAddressErrorState) {
                            DeliveryNotAvailableError -> {
                                titleText = stringResource(R.string.delivery_address_search_delivery_not_available_title)
                                descriptionText = stringResource(R.string.delivery_address_search_delivery_not_available_subtitle)
                            }
                            StoresClosedError -> {
                                titleText = stringResource(R.string.delivery_address_search_delivery_stores_closed_title)
                                descriptionText = stringResource(R.string.delivery_address_search_delivery_stores_closed_subtitle)
                            }
                        }

                        AddressResultsState.Error(
                                titleText = titleText,
                                descriptionText = descriptionText
                        )
                    }

                    // Empty results show the empty-state text rather than an empty list.
                    addressResults.isEmpty() -> {
                        AddressResultsState.Empty(
                                emptyStateDescriptionText = stringResource(R.string.delivery_address_search_empty_state)
                        )
                    }

                    else -> {
                        AddressResultsState.Content(
                                results =
                                addressResults
                                    .map { addressResult ->
                                        AddressSearchResultDisplayModel(
                                                addressDisplayText = addressResult.b,
                                                onClick = remember(onResultClick, addressResult) { { onResultClick(addressResult) } }
                                        )
                                    }
                                    .asSafeCollection()
                        )
                    }
                }

            // Arguments are positional, so their order must match the
            // LocationSearchScreenViewState constructor.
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

    // Bits 8, 16 and 32 of defaultsMask select the defaults of the error, the flag and the extras.
    fun showError(
            repository: HasDefaults,
            code: Int,
            items: List<Any>,
            action: () -> Unit,
            error: Throwable?,
            extras: Map<String, Throwable?>?,
            defaultsMask: Int
        ) {
            // For example, defaultsMask 0x18 passes a null error and enabled = false, but keeps
            // extras; 0 passes all arguments through with enabled = true.
            val errorToShow = if ((defaultsMask and 8) != 0) null else error
            val enabled = (defaultsMask and 0x10) == 0
            val extrasToPass = if ((defaultsMask and 0x20) != 0) null else extras

            // repository must be a MenuRepository; any other HasDefaults throws ClassCastException
            // here.
            val repo = repository as MenuRepository

            repo.displayError(
                    code,
                    items,
                    action,
                    errorToShow,
                    enabled,
                    extrasToPass
            )
        }

    fun showErrorWithType(
            repository: HasDefaults,
            code: Int,
            type: ActorType,
            action: () -> Unit,
            error: Throwable?,
            extras: Map<String, Throwable?>?,
            defaultsMask: Int
        ) {
            // Same mask rules as showError: 8 drops the error, 0x10 disables, 0x20 drops the
            // extras.
            val errorToShow = if ((defaultsMask and 8) != 0) null else error
            val enabled = (defaultsMask and 0x10) == 0
            val extrasToPass = if ((defaultsMask and 0x20) != 0) null else extras

            val repo = repository as MenuRepository

            repo.displayErrorWithType(
                    code,
                    type,
                    action,
                    errorToShow,
                    enabled,
                    extrasToPass
            )
        }

}

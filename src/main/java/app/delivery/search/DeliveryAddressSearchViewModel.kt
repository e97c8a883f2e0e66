/*
 * Holds the address-search screen state: the typed query, a debounced list of lookup results, the
 * latest address error and the list of store-search results. Text edits go into queryState. A tap
 * on a suggestion starts PlaceDetailsCoroutine, which in turn starts SearchStoresCoroutine, and
 * both write errorState and addressResultsState back on this object. stateFlow merges the query,
 * lookup results and error into one DeliveryAddressSearchState for the UI.
 */
package app.delivery.search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.runtime.FeatureHelper
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantMapper
import app.camera.work.AnalyticsTracker
import flows.TaggedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maps.PlaceReference
import maps.GoogleMapsAdapter
import app.account.DispatchRepository
import app.livedata.ActivityViewState
import viewmodels.BaseViewModel
import work.TaggedSuspendLambda

class DeliveryAddressSearchViewModel(
    activityViewState: ActivityViewState,
    val googleMapsAdapter: GoogleMapsAdapter,
    val dispatchRepository: DispatchRepository,
    val locationProvider: FeatureHelper,
    val analytics: AnalyticsTracker,
    val restaurantMapper: RestaurantMapper,
) : BaseViewModel(activityViewState) {

    val errorState = MutableStateFlow<AddressChosenErrorState?>(null)
    val queryState = MutableStateFlow(TextFieldValue(""))
    val addressResultsState = MutableStateFlow<List<DeliveryStoresSuccessEvent>>(emptyList())
    val addressResultsFlow = addressResultsState.asStateFlow()
    val maxAddresses = 2

    /**
     * The lookup branch waits until 400 ms pass with no new query before it runs, and mapLatest
     * cancels a lookup still running when a newer query arrives. Typing three letters 100 ms apart
     * therefore gives one lookup, 400 ms after the last letter. The raw queryState is combined as
     * well, so the text field shows each keystroke at once while the results lag behind.
     */
    val stateFlow = combine(
        TaggedFlow(9, queryState, this)
            .debounce(400L)
            .mapLatest(TaggedSuspendLambda(this, null, 17))
            .stateIn(viewModelScope, BaseViewModel.defaultSharingStarted, emptyList()),
        queryState,
        errorState,
    ) { events, query, errorState ->
        DeliveryAddressSearchState(
            addressResults = events,
            searchQuery = query,
            addressChosenErrorState = errorState
        )
    }.stateIn(
        scope = viewModelScope,
        started = BaseViewModel.defaultSharingStarted,
        initialValue = DeliveryAddressSearchState(
            addressResults = emptyList(),
            searchQuery = TextFieldValue(""),
            addressChosenErrorState = null
        )
    )

    fun removeStore(storeEvent: DeliveryStoresSuccessEvent) {
        // Entries are matched by regionCode, not by whole-event equality, so every entry that
        // shares the code is removed. When the code is null, all entries with a null code go.
        addressResultsState.update { list ->
            list.filterNot { it.regionCode == storeEvent.regionCode }
        }
    }

    /** Drops the error of an earlier address before a new search. */
    fun clearErrorState() {
        errorState.value = null
    }

    /** A store search has ended, with results or an error: the loading overlay goes away. */
    fun finishSearch() {
        hideLoading()
    }

    /** The text field's new value: the lookup runs on it once typing pauses. */
    fun onSearchQueryChanged(query: TextFieldValue) {
        queryState.value = query
    }

    /** A suggested address was tapped: its place details are read, then stores near it searched. */
    fun onSearchResultClicked(result: PlaceReference) {
        viewModelScope.launch {
            PlaceDetailsCoroutine(result, this@DeliveryAddressSearchViewModel).invoke()
        }
    }
}

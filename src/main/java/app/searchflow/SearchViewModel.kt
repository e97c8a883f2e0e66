/*
 * Drives a location search screen. Text typed into searchQuery reaches the displayed state at
 * once, and once typing pauses for 500 ms it also reaches a search through taggedWrapper.
 * SearchFlowLambda kind 0 merges the current text, the latest results and searchOrigin into a
 * FindSearchLocationState. Picked locations build up in mutableSelectedLocations, each with a
 * fresh id, and closeEvents fires when a SecondarySearchLocationItem is among them.
 */
package app.searchflow

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.navigation.NavType
import app.base.BaseViewModel
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.navigation.searchLocationArgs
import app.tagged.AddressSearchSource as TaggedWrapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.reflect.KType

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SearchViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    val featureHelper: FeatureHelper,
    val taggedWrapper: TaggedWrapper,
) : BaseViewModel(activityViewState) {

    // Falls back to the typed navigation route when the plain arguments cannot be read.
    val searchOrigin: SearchOrigin =
        runCatching { searchLocationArgs(savedStateHandle).searchOrigin }
            .getOrElse {
                // Runs only when searchLocationArgs throws; if this lookup also fails,
                // construction of the view model fails.
                savedStateHandle.toRoute<FindSearchLocationRoute>(FindSearchLocationRoute.serializersByType as Map<KType, NavType<*>>).searchOrigin
            }

    val maxSelectedLocations = 2

    val searchQuery = MutableStateFlow(TextFieldValue(""))

    /**
     * flatMapLatest cancels a search still running when a newer paused query arrives. Example:
     * typing "a" then "ab" within 500 ms searches only "ab". The inner stateIn starts at emptyList
     * so combine can emit before any search completes.
     */
    val state: StateFlow<Any?> = combine(
        searchQuery,
        searchQuery
            .map { it.text }
            .debounce(500L)
            .flatMapLatest { query -> taggedWrapper.search(query) }
            .stateIn(viewModelScope, BaseViewModel.sharingStarted, emptyList()),
        SearchFlowLambda(this, 0),
    ).stateIn(
        viewModelScope,
        BaseViewModel.sharingStarted,
        FindSearchLocationState(null, j5.z_2(TextFieldValue("")), emptyList()),
    )

    val mutableSelectedLocations = MutableStateFlow<List<SearchLocationItem>>(emptyList())

    val selectedLocations: StateFlow<List<SearchLocationItem>> = mutableSelectedLocations.asStateFlow()

    fun removeSearchLocation(item: SearchLocationItem) {
        // Matches by id, not by instance, so any item carrying the same id is removed too.
        mutableSelectedLocations.update { locations -> locations.filter { it.id != item.id } }
    }

    fun addSearchLocation(searchLocation: SearchLocation) {
        // Each search origin gets its own item type.
        val item: SearchLocationItem = when (searchOrigin.ordinal) {
            // Ordinal 0 builds a PrimarySearchLocationItem and 1 a SecondarySearchLocationItem;
            // any other origin throws.
            0 -> PrimarySearchLocationItem(searchLocation)
            1 -> SecondarySearchLocationItem(searchLocation)
            else -> throw NoWhenBranchMatchedException()
        }
        // The id is set before the item enters the list, so removeSearchLocation can match it
        // later.
        item.id = featureHelper.randomId()
        // Appends, so picking the same location twice adds two items with different ids.
        mutableSelectedLocations.update { it + item }
    }

    /** The text field's new value: the search runs on it once typing pauses. */
    fun onSearchQueryChange(query: TextFieldValue) {
        // StateFlow ignores a value equal to the current one, so re-sending an identical
        // TextFieldValue triggers nothing.
        searchQuery.value = query
    }

    /**
     * A location picked for the screen that opened the search (every origin but the dine-in search, whose pick opens
     * the dine-in results instead): the search dialog closes.
     */
    val closeEvents: Flow<SearchLocationItem> = selectedLocations
        .mapNotNull { locations -> locations.firstOrNull { it is SecondarySearchLocationItem } }
        .distinctUntilChanged()
}

package findlocation

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AmenitiesRepository
import app.base.BaseViewModel
import app.livedata.SingleEventLiveData
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The find-a-location filter screen's view model (the graph builds it as findlocation.FindLocationViewModel, the
 * screen names it ComposeLambdas): the amenity definitions offered as filters, the ones selected (starting with
 * those the map had applied, argument "appliedFilters") and, of the map's restaurants (argument
 * "keyDetailRestaurant"), those that have every selected amenity.
 */
class FilterViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    private val amenitiesRepository: AmenitiesRepository,
) : BaseViewModel(activityViewState) {

    /**
     * What the filter screen shows, in the order it reads it: the matching restaurants (their count is shown), the
     * selected filters and every amenity definition.
     */
    data class State(
        val filteredRestaurants: List<Restaurant>,
        val selectedFilters: List<Amenity>,
        val allAmenities: List<Amenity>,
    )

    private val restaurants: List<Restaurant> =
        savedStateHandle.get<Array<Parcelable>>("keyDetailRestaurant")?.map { it as Restaurant }.orEmpty()

    private val selectedFilters = MutableStateFlow(
        savedStateHandle.get<Array<Parcelable>>("appliedFilters")?.map { it as Amenity }.orEmpty()
    )

    private val amenities = MutableStateFlow<List<Amenity>>(emptyList())

    val uiState: StateFlow<State> = combine(selectedFilters, amenities) { selected, all ->
        State(matching(selected), selected, all)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, State(matching(selectedFilters.value), selectedFilters.value, emptyList()))

    /** The same state, under the name the filter fragment reads the selection by. */
    val state: StateFlow<State> get() = uiState

    init {
        viewModelScope.launch { loadAmenities() }
    }

    /** The amenity definitions in their display order; a failure is reported and shown, and no filter is offered. */
    private suspend fun loadAmenities() {
        try {
            amenities.value = amenitiesRepository.fetchAmenities().sortedBy { it.displayOrder }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, FindLocationFilterLoadFiltersError.instance)
            showError(e)
        }
    }

    /** Selects the amenity, or deselects it when it is selected. */
    fun toggleAmenitySelection(amenity: Amenity) {
        selectedFilters.update { selected -> if (amenity in selected) selected - amenity else selected + amenity }
    }

    fun clearAllFilters() {
        selectedFilters.value = emptyList()
    }

    private fun matching(filters: List<Amenity>): List<Restaurant> {
        val types = ArrayList(filters.map { it.filterType })
        return restaurants.filter { it.hasAllAmenities(types) }
    }
}

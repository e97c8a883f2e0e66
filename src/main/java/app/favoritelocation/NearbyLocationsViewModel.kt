/*
 * Holds the favorite-location screen state. It searches for restaurants around the device or
 * around a chosen address, keeps the found list in restaurants, and publishes it as a screen state
 * plus a list of cards. Each search, whether the device search started from init or
 * searchWithUserLocation or the address search from updateSelectedLocation, ends either in
 * handleSearchResult or in a failure handler that clears the list and returns to the address
 * search. Picking a card then looks the restaurant up in that same list, so selection works only
 * against the latest search.
 */
package app.favoritelocation

import androidx.lifecycle.viewModelScope
import app.account.AmenitiesRepository
import app.camera.work.AnalyticsTracker
import app.analytics.events.ApiSearchFailure
import app.analytics.events.LocationSearchFailure
import app.auth.LocationEmptyResult
import app.auth.LocationErrorResult
import app.auth.LocationSuccessResult
import app.auth.RestaurantLocator
import app.auth.NearbyLocationResult
import ok.TaggedHolder
import app.livedata.SingleEventLiveData
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import app.viewmodel.BaseViewModel
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NearbyLocationsViewModel(
    activityViewState: SingleEventLiveData,
    restaurantRepository: AmenitiesRepository,
    val restaurantSearch: RestaurantLocator,
    val userLocationService: NearbyRestaurantChecker,
    val setIfLocationPermissionShouldBeChecked: TaggedHolder,
    val analyticsTracker: AnalyticsTracker,
    val restaurantDisplayMapper: RestaurantDisplayMapper,
) : BaseViewModel(activityViewState) {
    /**
     * Set only by restaurantSelectAsFavorite, and null when the picked card's store number matches
     * no restaurant of the latest search.
     */
    var selectedRestaurant: Restaurant? = null
    /**
     * Starts with no search location, no favorite and LocationsInitial until loadInitialState or a
     * search replaces it; state is its read-only view.
     */
    val uiState = MutableStateFlow(EditFavoriteLocationState(null, null, LocationsInitial))
    val state: StateFlow<EditFavoriteLocationState> = uiState.asStateFlow()
    val _restaurantStates = MutableStateFlow<List<RestaurantDisplayModel>>(value = emptyList())
    val restaurantStates: StateFlow<List<RestaurantDisplayModel>> = _restaurantStates.asStateFlow()
    /**
     * Restaurants of the latest search. Every failure path sets it to empty, and
     * mapMenuDisplayModel and restaurantSelectAsFavorite read it.
     */
    var restaurants: List<Restaurant> = emptyList()

    init {
        // The first search starts as soon as the view model is built and runs in viewModelScope,
        // so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadInitialState()
        }
    }

    /**
     * Turns one locator result into screen state. Both failure kinds clear the list and go back to
     * the address search. They differ in the log message, the shown error, the analytics failure
     * type and whether searchLocation is kept: an API error keeps it and an empty result drops it.
     */
    fun handleSearchResult(statusEvent: NearbyLocationResult, analyticsSearchMethod: AnalyticsLocationSearchMethod) {
        val reporter = analyticsTracker
        val items = SearchSource
        val mutableUiState = uiState
        when (statusEvent) {
            is LocationEmptyResult -> {
                Insights.warn(LocationErrorMessage)
                showError(
                    com.google.common.util.concurrent.f_2("Error finding nearby locations - Location Error", 3),
                )
                restaurants = emptyList()
                mutableUiState.update {
                    it.copy(
                        searchLocation = null,
                        locationsState = items,
                    )
                }
                reporter.trackLocationSearchError(
                    statusEvent.th,
                    LocationSearchFailure,
                    analyticsSearchMethod,
                )
            }
            is LocationErrorResult -> {
                Insights.warn(ApiErrorMessage)
                showError(
                    com.google.common.util.concurrent.f_2("Error finding nearby locations - API Error", 3),
                )
                restaurants = emptyList()
                mutableUiState.update {
                    it.copy(
                        searchLocation = statusEvent.searchLocation,
                        locationsState = items,
                    )
                }
                reporter.trackLocationSearchError(
                    statusEvent.th,
                    ApiSearchFailure,
                    analyticsSearchMethod,
                )
            }
            is LocationSuccessResult -> {
                // restaurants must be set before mapMenuDisplayModel, which builds the cards from
                // that field; otherwise the cards would show the previous search.
                val results = statusEvent.restaurants
                restaurants = results
                val searchLocation = statusEvent.searchLocation
                val mappedStates = restaurantDisplayMapper.partitionRestaurants(results)
                mapMenuDisplayModel()
                // An empty success still goes to the address search but keeps the search location,
                // and a non-empty list becomes LocationsLoaded only with a non-null
                // searchLocation. Example: three restaurants with a null searchLocation give three
                // cards in restaurantStates while locationsState stays SearchSource.
                if (restaurants.isEmpty()) {
                    mutableUiState.update {
                        it.copy(
                            searchLocation = searchLocation,
                            locationsState = items,
                        )
                    }
                } else {
                    mutableUiState.update {
                        it.copy(
                            searchLocation = searchLocation,
                            locationsState = if (searchLocation != null) {
                                LocationsLoaded(mappedStates.primary, mappedStates.secondary)
                            } else {
                                items
                            },
                        )
                    }
                }
            }
        }
    }

    fun searchWithUserLocation() {
        val locationEnabled = userLocationService.isLocationEnabled()
        // With location services off no search runs: the screen gets LocationErrorState, and the
        // previous list and cards stay as they were.
        if (!locationEnabled) {
            uiState.update {
                it.copy(
                    locationsState = LocationErrorState,
                )
            }
        } else {
            viewModelScope.launch {
                runLocationEnabledCheck()
            }
        }
    }

    /**
     * The first state: with location permission, the restaurants around the device; without it, the address search.
     * A failure is reported and leaves the address search.
     */
    suspend fun loadInitialState() {
        try {
            if (userLocationService.hasFineLocationPermission()) {
                runLocationEnabledCheck()
            } else {
                uiState.update { it.copy(locationsState = SearchSource) }
            }
        } catch (e: Throwable) {
            // runLocationEnabledCheck handles its own failures, so this catch sees a throw from
            // hasFineLocationPermission or from that handler; cancellation passes through
            // unreported.
            if (e is CancellationException) throw e
            Insights.reportThrowable(e, InitializeStateErrorType.INITIALIZE_STATE_ERROR)
            uiState.update { it.copy(locationsState = SearchSource) }
        }
    }

    /** The cards of the latest search's restaurants. */
    fun mapMenuDisplayModel() {
        // Replaces the whole card list in one assignment. It runs only after a successful search,
        // so failures leave the old cards in restaurantStates.
        _restaurantStates.value = restaurants.map { restaurantDisplayMapper.toDisplayModel(it) }
    }

    /** After a location permission answer (EditFavoriteLocationFragment): searches around the device when location is on. */
    fun checkLocationEnabled() {
        searchWithUserLocation()
    }

    /**
     * The address the location search returned ("find_location_result_key"): the restaurants around it; without one,
     * nothing is listed and the address search stays.
     */
    fun updateSelectedLocation(searchLocation: SearchLocation?) {
        if (searchLocation == null) {
            restaurants = emptyList()
            uiState.update { it.copy(searchLocation = null, locationsState = SearchSource) }
        } else {
            // Each call starts a new search in viewModelScope without cancelling an earlier one,
            // so whichever search finishes last sets the state.
            viewModelScope.launch { runNearbySearch(searchLocation) }
        }
    }

    /**
     * A card picked as the favorite: the found restaurant with its store number becomes the screen's favorite (the
     * card is outlined) and [selectedRestaurant] the full restaurant that Select location hands on.
     */
    fun restaurantSelectAsFavorite(restaurant: RestaurantDisplayModel) {
        // The first restaurant of the latest search with the same store number, or null.
        selectedRestaurant = restaurants.find { it.storeNo == restaurant.storeNumber }
        uiState.update { state ->
            val found = state.locationsState as? LocationsFound
            state.copy(
                favoriteLocation = found?.availableRestaurants?.find { it.storeNumber == restaurant.storeNumber }
                    ?: found?.unavailableRestaurants?.find { it.storeNumber == restaurant.storeNumber },
            )
        }
    }
}

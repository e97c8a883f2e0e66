/*
 * Drives choosing a favorite restaurant: each non-null search location runs a restaurant search,
 * and the results are split into available and unavailable cards. A location can be set directly,
 * taken from the device through LocationLoader, or cleared, which empties the lists. The screen
 * state, the loading flag, the queued errors and a results-or-empty view state are exposed as
 * read-only flows. The first favorite comes from the saved-state entry or from the navigation
 * route.
 */
package app.favorites.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.auth.RestaurantLocator
import app.base.BaseViewModel
import app.analytics.events.ApiSearchFailure
import app.camera.work.AnalyticsTracker
import app.auth.LocationSuccessResult
import app.compose.ui.NoResultsLocationState
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.SearchLocationState
import app.restaurant.AvailabilityStatus
import app.ui.deals.ErrorMessages
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import app.content.SignUpErrorMessages
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import app.runtime.FeatureHelper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ok.TaggedHolder

internal class RestaurantLocationViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    internal val userLocationService: NearbyRestaurantChecker,
    internal val analyticsTracker: AnalyticsTracker,
    internal val restaurantLocationSearch: RestaurantLocator,
    internal val errorReporter: TaggedHolder,
    internal val stringProvider: FeatureHelper,
    internal val radarAdapter: RadarSearchClient,
    internal val userErrorMessageProvider: SignUpErrorMessages
) : BaseViewModel(activityViewState) {
    /**
     * Internal so LocationLoader can raise and clear it; loadRestaurants also toggles it.
     */
    internal val loadingState = MutableStateFlow(false)
    internal val loading = loadingState.asStateFlow()

    /**
     * Pending errors in arrival order: addError appends, and onErrorShown removes the first entry
     * whose message is equal.
     */
    private val errors = MutableStateFlow<List<ErrorState>>(emptyList())
    internal val errorsFlow = errors.asStateFlow()

    /**
     * Searches start from this flow through the init collector; setting a value equal to the
     * current one emits nothing.
     */
    val searchLocation = MutableStateFlow<SearchLocation?>(null)

    /**
     * The favorite comes from the "favoriteLocation" entry, else from the route argument; if
     * decoding the route throws, runCatching gives null and no favorite is set.
     */
    private val state = MutableStateFlow(
        (savedStateHandle.get<RestaurantDisplayModel>("favoriteLocation")
            ?: runCatching {
                savedStateHandle.toRoute<SelectFavoriteLocationRoute>(SelectFavoriteLocationRoute.typeSerializers)
                    .favLocation
            }.getOrNull()
        ).let { favoriteLocation ->
            RestaurantLocationState(
                availableRestaurants = persistentListOf(),
                unavailableRestaurants = persistentListOf(),
                searchLocation = null,
                favoriteLocationId = favoriteLocation?.locationId,
                favoriteLocation = favoriteLocation,
                hasLocationPermissions = userLocationService.hasLocationPermission()
            )
        }
    )
    internal val stateFlow = state.asStateFlow()

    /**
     * Before any search this state shows no results and no location, with only the current
     * permission.
     */
    private val permissions = MutableStateFlow<SearchLocationState>(
        NoResultsLocationState(null, userLocationService.hasLocationPermission(), false)
    )
    internal val permissionsFlow = permissions.asStateFlow()

    /**
     * Returns the search location already set, without a lookup; otherwise returns the
     * reverse-geocoded last device location, or null when there is none or geocoding throws.
     */
    suspend fun fetchSearchLocation(): SearchLocation? = searchLocation.value ?: try {
        radarAdapter.reverseGeocode2(
            userLocationService.getLastLocation() ?: return null
        )
    } catch (e: Throwable) {
        Insights.logError(e, { "Unable to resolve the search location" })
        null
    }

    /**
     * Clears the lists and the search location but keeps the favorite, and reads the permission
     * again.
     */
    fun resetState() {
        loadingState.update { false }
        this.state.update {
            it.copy(
                availableRestaurants = persistentListOf(),
                unavailableRestaurants = persistentListOf(),
                searchLocation = null,
                hasLocationPermissions = userLocationService.hasLocationPermission()
            )
        }
    }

    init {
        viewModelScope.launch {
            // A null location resets the lists; any other location is recorded and searched.
            searchLocation.collect { location ->
                if (location == null) {
                    resetState()
                } else {
                    state.update { it.copy(searchLocation = location) }
                    // Each search runs in its own coroutine, so the collector is not blocked, and
                    // a later location starts another search without cancelling an earlier one.
                    viewModelScope.launch { loadRestaurants(location) }
                }
            }
        }
    }

    fun addError(error: ErrorState) {
        // Overwrites any title the caller set; the title plays no part in equality.
        error.title = stringProvider.randomId()
        errors.update {
            it + error
        }
    }

    fun setSearchLocation(location: SearchLocation?) {
        // Passing through null changes the value twice, so re-setting the same location is not
        // simply a no-op; the collector may see the null, which resets the lists, or only the
        // final value.
        searchLocation.update {
            null
        }
        searchLocation.update {
            location
        }
    }

    fun setFavoriteLocation(restaurantDisplayModel: RestaurantDisplayModel) {
        // The id and the model are set together so they stay consistent.
        state.update {
            it.copy(
                favoriteLocationId = restaurantDisplayModel.locationId,
                favoriteLocation = restaurantDisplayModel
            )
        }
    }

    /**
     * The restaurants within 50 of [location] as cards (errorReporter holds the graph's restaurant
     * display mapper). Cards without a location id cannot become the favorite and are dropped;
     * Texas, Quebec and NonITP stores are outside the rewards program and listed as unavailable.
     * A failed search is shown as an error, reported (SearchLocationsError), tracked as an API search
     * failure (the store-locator tracker) and clears the lists.
     */
    suspend fun loadRestaurants(location: SearchLocation) {
        loadingState.update { true }
        val result = restaurantLocationSearch.searchRestaurants(location, 50)
        // Read after the search, so both flows get the current permission.
        val locationEnabled = userLocationService.hasLocationPermission()
        if (result is LocationSuccessResult) {
            val mapper = errorReporter.value as RestaurantDisplayMapper
            val cards = result.restaurants.map { mapper.toDisplayModel(it) }
                .filter { !it.locationId.isNullOrEmpty() }
            // partition puts matching cards first: statuses Texas, X and NonITP give unavailable
            // [Texas, NonITP] and available [X], each in the original order.
            val (unavailable, available) = cards.partition {
                it.availabilityStatus == AvailabilityStatus.Texas ||
                    it.availabilityStatus == AvailabilityStatus.Quebec ||
                    it.availabilityStatus == AvailabilityStatus.NonITP
            }
            state.update {
                it.copy(
                    availableRestaurants = available.toImmutableList(),
                    unavailableRestaurants = unavailable.toImmutableList(),
                    searchLocation = location,
                    hasLocationPermissions = locationEnabled
                )
            }
            // The results view state gets only the available cards.
            permissions.update { ResultsWithLocationState(location, locationEnabled, false, available, null) }
        } else {
            // An empty result counts as a failure too, using its carried throwable.
            val error = when (result) {
                is app.auth.LocationErrorResult -> result.th
                is app.auth.LocationEmptyResult -> result.th
                else -> Throwable("Unexpected search result $result")
            }
            addError(ErrorState(ErrorMessages.messageFor(userErrorMessageProvider.context, error)))
            // Only the lists are cleared; the search location and the favorite stay.
            state.update {
                it.copy(availableRestaurants = persistentListOf(), unavailableRestaurants = persistentListOf())
            }
            permissions.update { NoResultsLocationState(location, locationEnabled, false) }
            Insights.reportThrowable(error, SearchLocationsError.SEARCH_LOCATIONS)
            analyticsTracker.trackLocationSearchError(error, ApiSearchFailure, location.analyticsLocationSearchMethod)
        }
        // Cleared after either branch.
        loadingState.update { false }
    }

    /** The device's current location becomes the search location (location permission was just granted). */
    suspend fun fetchCurrentLocation() {
        // Kind 1 always does a fresh device lookup, even when a search location is already set.
        LocationLoader(1, this).run()
    }

    /** Keeps the search location already set; without one, the device's last location is used. */
    suspend fun fetchLocation() {
        // If the location is unchanged, the flow emits nothing and no new search starts.
        LocationLoader(0, this).run()
    }

    /** The restaurant the user picked becomes the favorite. */
    fun selectLocation(restaurant: RestaurantDisplayModel) {
        setFavoriteLocation(restaurant)
    }

    /** The snackbar has shown [error]: it leaves the list. */
    fun onErrorShown(error: ErrorState) {
        // List minus removes only the first entry with an equal message.
        errors.update { it - error }
    }
}

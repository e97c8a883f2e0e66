/*
 * Holds the location-finder map's state: where to search, the last search result, the highlighted
 * restaurant, the permission status and the applied amenity filters, each in a state flow that
 * uiState combines into one ResultsWithLocationState. A search starts from the initial location at
 * creation, from the device position on request, and whenever searchLocationState gets a non-null
 * value. Each search stores both the raw restaurant list and the result. Choosing a restaurant may
 * first ask for confirmation when the cart has items, then checks for missing products. Outcomes
 * reach the UI as labelled events in pendingEvents, which the UI drops with removeEvent.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.account.CartRepository
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import app.runtime.FeatureHelper
import app.netstate.Insights
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.callbacks2.ConfirmLocationChange
import app.callbacks2.FindLocationMapGetSearchLocationError
import app.callbacks2.FindLocationMapRestaurantIdNullError
import app.callbacks2.FindLocationMapSelectLocationError
import app.callbacks2.LocationEventBase
import app.callbacks2.LocationSelected
import app.callbacks2.LocationSelectedMissingItems
import app.compose.ui.ResultsWithLocationState
import menu.MenuRepository
import app.geofence2.RadarSearchClient
import app.camera.work.AnalyticsTracker
import app.auth.DistanceChecker
import app.auth.RaldaNoUseCase
import app.auth.LocationSuccessResult
import app.auth.NearbyLocationSearchUseCase
import app.auth.NearbyLocationResult
import app.location3.NearbyRestaurantChecker
import app.livedata.SingleEventLiveData

class FindLocationMapViewModel(
    _activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    private val nearbyLocationSearchUseCase: NearbyLocationSearchUseCase,
    private val cartRepo: CartRepository,
    private val restaurantDisplayModelMapper: RestaurantDisplayMapper,
    private val userLocationService: NearbyRestaurantChecker,
    private val radarAdapter: RadarSearchClient,
    private val locationSearchService: MenuRepository,
    private val idGenerator: FeatureHelper,
    private val farAwayLocationUseCase: DistanceChecker,
    private val raldaNoUseCase: RaldaNoUseCase,
    private val navigator: AnalyticsTracker,
) : BaseViewModel(_activityViewState) {

    private companion object {
        /**
         * The search count a location gets when no earlier location exists.
         */
        const val defaultIndex = 0
    }

    /**
     * Set only once a search has resolved a location, so refreshLocationPermission starts the
     * device search only if no search got that far.
     */
    private var searchStarted = false

    val searchResultState: MutableStateFlow<NearbyLocationResult?> = MutableStateFlow(null)
    /**
     * Starts highlighted on the cart's restaurant, mapped to its display model, or null when the
     * cart has none.
     */
    val selectedRestaurantState =
        MutableStateFlow(cartRepo.cartWithRestaurant.value?.restaurant?.let { restaurant ->
            restaurantDisplayModelMapper.toDisplayModel(restaurant)
        })
    /**
     * Starts from the saved-state "searchLocation" entry, else from the cart restaurant's position
     * with search count 0; the collector in the second init block also searches from this initial
     * value when it is non-null.
     */
    val searchLocationState: MutableStateFlow<SearchLocation?> =
        MutableStateFlow(savedStateHandle.get<SearchLocation>("searchLocation") ?: cartRepo.cartWithRestaurant.value?.restaurant?.let { restaurant ->
            SearchLocation(
                restaurant.latLng, restaurant.country, restaurant.stateProvince,
                restaurant.fullAddress, AnalyticsLocationSearchMethod.CurrentRestaurant, 0
            )
        })
    private val nearbyStoresState = MutableStateFlow<List<Restaurant>>(emptyList())
    val nearbyStores: StateFlow<List<Restaurant>> = nearbyStoresState.asStateFlow()
    /**
     * Written by searchNearby just before the result; findRestaurantByStoreNo reads it, so the
     * MyDq filter matches against the restaurants of the last successful search.
     */
    private val storeSearchResultsState = MutableStateFlow<List<Restaurant>>(emptyList())

    /** The restaurants of the last successful search (what the map lists); the filter screen gets them. */
    val restaurants: StateFlow<List<Restaurant>> = storeSearchResultsState.asStateFlow()
    /**
     * Read once at creation; refreshLocationPermission reads the permission again later.
     */
    val locationEnabledState = MutableStateFlow(userLocationService.hasFineLocationPermission())
    /**
     * The argument may arrive as the type itself or as a URI-encoded JSON string; a missing
     * argument, any other kind, or a string whose decoding throws IllegalArgumentException gives
     * Default.
     */
    val searchType: FindLocationMapSearchType = when (val rawSearchType = savedStateHandle.get<Any>("searchType")) {
        is FindLocationMapSearchType -> rawSearchType
        is String -> try {
            Json.decodeFromString(FindLocationMapSearchType.serializer(), Uri.decode(rawSearchType))
        } catch (e: IllegalArgumentException) {
            null
        } ?: FindLocationMapSearchType.Default
        else -> FindLocationMapSearchType.Default
    }

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * The amenity filters applied on the filter screen (its "AppliedFilters" result); handed back to
     * that screen when it opens again.
     */
    val selectedAmenities = MutableStateFlow<List<Amenity>>(emptyList())

    private val pendingEventsState: MutableStateFlow<List<LocationEventBase>> =
        MutableStateFlow(emptyList())
    val pendingEvents: StateFlow<List<LocationEventBase>> = pendingEventsState.asStateFlow()

    init {
        // Runs alongside the collector below, so setting the location here also makes that
        // collector start a search.
        viewModelScope.launch {
            loadInitialLocation()
        }
    }

    init {
        // A location set from outside (the search dialog's pick) starts a search there, as the compiled
        // LocationFetchJob kind 0 collected it.
        viewModelScope.launch {
            searchLocationState.collect { location -> if (location != null) searchNearby(location) }
        }
    }

    /**
     * Lists the restaurants of a successful search, else the nearby stores; the map applies no filters.
     */
    internal val uiState = combine(
        searchResultState,
        selectedRestaurantState,
        searchLocationState,
        nearbyStoresState,
        locationEnabledState,
    ) { searchResult, selectedRestaurant, searchLocation, nearbyStores, locationEnabled ->
        ResultsWithLocationState(
            searchLocation,
            locationEnabled,
            false,
            ((searchResult as? LocationSuccessResult)?.restaurants ?: nearbyStores).map(restaurantDisplayModelMapper::toDisplayModel),
            selectedRestaurant,
        )
    }.combine(selectedAmenities) { state, filters ->
        // The filter screen's amenities: a MyDq search keeps only the restaurants having every one (the compiled
        // FindLocationSearchResultLambda), and the filter action shows its badge.
        if (filters.isEmpty() || searchType != FindLocationMapSearchType.MyDq) state
        else state.copy(areFiltersApplied = true, restaurants = state.restaurants.filter { model ->
            findRestaurantByStoreNo(model.storeNumber)?.hasAllAmenities(ArrayList(filters.map { it.filterType })) == true
        })
    }.stateIn(
        viewModelScope,
        BaseViewModel.sharingStarted,
        ResultsWithLocationState(null, false, false, emptyList(), null)
    )

    /**
     * With permission, searches around the device's last known position after reverse geocoding
     * it, and a null position ends with no search. Without permission, it needs a cart restaurant
     * and searches from the current search location or else that restaurant. Cancellation is
     * rethrown so the coroutine still stops, and any other error is only reported.
     */
    private suspend fun loadInitialLocation() {
        try {
            if (locationEnabledState.value) {
                val userLocation = userLocationService.getLastLocation()
                if (userLocation != null) {
                    val location = radarAdapter.reverseGeocode(userLocation)
                    updateSearchLocation(location)
                    searchNearby(location)
                }
            } else {
                val restaurant = cartRepo.cartWithRestaurant.value?.restaurant ?: return
                val location = resolveSearchLocation(searchLocationState.value, restaurant) ?: return
                updateSearchLocation(location)
                searchNearby(location)
            }
        } catch (t: Throwable) {
            if (t is kotlinx.coroutines.CancellationException) throw t
            Insights.reportThrowable(t, FindLocationMapGetSearchLocationError.INSTANCE)
        }
    }

    /**
     * Rereads the permission. If it is now granted and no search has resolved a location yet, it
     * starts the device search; once searchStarted is true, a later grant only updates the flag.
     */
    fun refreshLocationPermission() {
        locationEnabledState.value = userLocationService.hasFineLocationPermission()
        if (!searchStarted && locationEnabledState.value) {
            startNearbySearch()
        }
    }

    /** A restaurant picked on the map or in the list becomes the highlighted one. */
    fun onHighlightRestaurant(restaurant: RestaurantDisplayModel) {
        selectedRestaurantState.value = restaurant
    }

    /** A restaurant card's select button (the results list): orders from that restaurant. */
    fun onSelectLocation(restaurant: RestaurantDisplayModel) {
        selectRestaurant(restaurant)
    }

    /** The map's "search with my location" button: the search around the device. */
    fun searchWithUserLocation() {
        startNearbySearch()
    }

    /**
     * When no position or geocode is available nothing changes, and the previous location and
     * results stay.
     */
    fun startNearbySearch() {
        viewModelScope.launch {
            val location = getAtCurrentLocation()
            if (location != null) {
                updateSearchLocation(location)
                searchNearby(location)
            }
        }
    }

    /**
     * A missing position, or any failure in getting it or reverse geocoding it, gives null.
     */
    private suspend fun getAtCurrentLocation(): SearchLocation? =
        runCatching { userLocationService.getLastLocation() }
            .mapCatching { position -> position?.let { radarAdapter.reverseGeocode(it) } }
            .getOrNull()

    /**
     * Checks in order. A null restaurant ID shows error code 3 and stops. A non-empty cart without
     * forceContextSwitch emits ConfirmLocationChange and stops, so only a later call with
     * forceContextSwitch = true gets past it. Otherwise it asks locationSearchService which
     * products the restaurant lacks.
     */
    fun selectRestaurant(
        restaurantDisplayModel: RestaurantDisplayModel,
        forceContextSwitch: Boolean = false,
    ) {
        val restaurantId = restaurantDisplayModel.restaurantId
        if (restaurantId == null) {
            Insights.reportClassification(FindLocationMapRestaurantIdNullError.INSTANCE)
            showError(LocationSelectedError("Restaurant ID is null", 3))
            return
        }
        val items = cartRepo.cartWithRestaurant.value?.cart?.items
        if (!items.isNullOrEmpty() && !forceContextSwitch) {
            addEvent(ConfirmLocationChange(restaurantDisplayModel))
            return
        }
        viewModelScope.launch {
            showLoading()
            // A failed lookup is reported and shown as an error, and no selection event is added.
            runCatching { locationSearchService.findMissingProducts(restaurantId) }
                .onFailure { t ->
                    Insights.reportThrowable(t, FindLocationMapSelectLocationError.INSTANCE)
                    showError(t)
                }
                .onSuccess { missingProducts ->
                    if (!missingProducts.isNullOrEmpty()) {
                        addEvent(LocationSelectedMissingItems(missingProducts))
                    } else {
                        // The flag is true only for the RewardDetail and DealDetail search types;
                        // MyDq and Default give false.
                        addEvent(
                            LocationSelected(
                                searchType == FindLocationMapSearchType.RewardDetail
                                    || searchType == FindLocationMapSearchType.DealDetail
                            )
                        )
                    }
                    // After a successful lookup, marks farAwayLocationUseCase as having no cached
                    // result, so it must work one out again, then invokes raldaNoUseCase before
                    // hiding the loading state.
                    farAwayLocationUseCase.hasCachedResult = false
                    farAwayLocationUseCase.cachedResult = false
                    raldaNoUseCase()
                    hideLoading()
                }
        }
    }

    /**
     * Takes the first source available: the given location, else the restaurant's position as a
     * CurrentRestaurant search with count 0, else the device's last position reverse geocoded. It
     * gives null when none exists or after a reported error.
     */
    private suspend fun resolveSearchLocation(
        searchLocation: SearchLocation?, restaurant: Restaurant?,
    ): SearchLocation? = searchLocation ?: try {
        restaurant?.let { correspondingRestaurant ->
            SearchLocation(
                correspondingRestaurant.latLng, correspondingRestaurant.country,
                correspondingRestaurant.stateProvince, correspondingRestaurant.fullAddress,
                AnalyticsLocationSearchMethod.CurrentRestaurant, 0
            )
        }
            ?: run {
                val position =
                    userLocationService.getLastLocation() ?: return@run null
                radarAdapter.reverseGeocode(position)
            }
    } catch (t: Throwable) {
        if (t is kotlinx.coroutines.CancellationException) throw t
        Insights.reportThrowable(t, FindLocationMapGetSearchLocationError.INSTANCE)
        null
    }

    /**
     * With no resolvable location, it clears the result and the highlighted restaurant and returns
     * without setting searchStarted.
     */
    suspend fun searchNearby(location: SearchLocation?) {
        loadingState.value = true
        val restaurant = cartRepo.cartWithRestaurant.value?.restaurant
        val resolvedLocation = resolveSearchLocation(location, restaurant)
        if (resolvedLocation == null) {
            searchResultState.value = null
            loadingState.value = false
            selectedRestaurantState.value = null
            return
        }
        searchStarted = true
        // Asks the use case for restaurants around the resolved location with the fixed argument
        // 50; a non-success result empties the stored restaurant list but is still published in
        // searchResultState.
        val result = nearbyLocationSearchUseCase.searchRestaurants(resolvedLocation, 50)
        // Written before searchResultState, so when uiState recomputes on the new result, the MyDq
        // filter already looks restaurants up in the new list.
        storeSearchResultsState.value =
            if (result is LocationSuccessResult) result.restaurants else emptyList()
        searchResultState.value = result
        loadingState.value = false
    }

    /**
     * Copies the new location with a search count one above the current one: from no location it
     * gets 0, and after a location with count 2 it gets 3. A null argument clears the location.
     * Any non-null value also makes the collector start a search.
     */
    fun updateSearchLocation(searchLocation: SearchLocation?) {
        searchLocationState.update { currentSearchLocation ->
            searchLocation?.run {
                // Each new location bumps the previous search count
                SearchLocation(latLng, countryCode, regionCode, addressText,
                    analyticsLocationSearchMethod,
                    if (currentSearchLocation != null) currentSearchLocation.searchCount + 1
                    else defaultIndex
                )
            }
        }
    }

    private fun addEvent(event: LocationEventBase) {
        // Each event gets a fresh ID from idGenerator as its label, so removeEvent can drop that
        // one event even when equal events are queued.
        event.label = idGenerator.randomId()
        pendingEventsState.update { events -> events + event }
    }

    fun removeEvent(event: LocationEventBase) {
        // Drops every queued event with the same label; an unknown label leaves the list
        // unchanged.
        pendingEventsState.update { events ->
            events.filter { it.label != event.label }
        }
    }

    /**
     * Returns the first restaurant of the last successful search with that store number, or null
     * if there is none or no search has run yet.
     */
    fun findRestaurantByStoreNo(storeNo: String): Restaurant? =
        storeSearchResultsState.value.find { it.storeNo == storeNo }
}

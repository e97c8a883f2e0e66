/*
 * Finds restaurants near a location during signup and publishes them as a UiState for the user to
 * pick from. Results, the searched location and the chosen restaurant id live in signUpManager, so
 * updateViewStateWithLatestData can rebuild the list from that cache without searching again. With
 * no cache, it searches from the device's last known location when location permission is granted,
 * and otherwise only shows Loading. locationSearched runs the search in viewModelScope, caches
 * successful results in signUpManager and maps each result kind to a UiState.
 */
package com.selnonex.dairyqueen.features.signup.stepfive

import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import domain.RestaurantLocationSearch
import domain.SignInUseCase
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import location.UserLocationService
import manager.SignUpManager
import model.Restaurant
import model.SearchLocation
import preferences.SharedPreferenceManager
import repository.UserRepository
import state.ActivityViewState

class SignUpStepFiveViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    val firebaseAnalytics: AnalyticsLogger,
    val restaurantLocationSearch: RestaurantLocationSearch,
    val signUpManager: SignUpManager,
    val userLocationService: UserLocationService,
    val signInUseCase: SignInUseCase,
    sharedPreferenceManager: SharedPreferenceManager,
    val userRepository: UserRepository,
) : BaseViewModel(activityViewState) {

    val viewState = MutableLiveData<UiState>()
    val events = SingleLiveEvent<ScreenEvent>()
    val loadingState = SingleLiveEvent<Boolean>()
    val activityEvents = SingleLiveEvent<NavigationEvent>()
    /**
     * Holds whatever the preference manager returned when this view model was constructed.
     */
    val savedZipCode = sharedPreferenceManager.savedZipCode

    fun updateViewStateWithLatestData() {
        val searchLocation = signUpManager.searchLocation
        val restaurants = signUpManager.restaurants
        // Both cached values must be non-null; a cached location without restaurants falls through
        // to the permission check.
        if (searchLocation != null && restaurants != null) {
            // map returns the same Restaurant instances it was given, so the isSelected flags are
            // also changed on the list held by signUpManager.
            viewState.value =
                UiState.LocationsFound(
                    searchLocation,
                    // Marks the restaurant the user already picked
                    restaurants.map { restaurant ->
                        restaurant.isSelected = restaurant.id == signUpManager.selectedRestaurantId
                        restaurant
                    },
                )
        }
        else if (userLocationService.hasLocationPermission()) {
            viewModelScope.launch {
                val location = userLocationService.getLastLocation()
                // A missing last location still yields a non-null SearchLocation with a null
                // LatLng, so locationSearched runs a search rather than taking its null branch.
                val latLng = location?.let { LatLng(it.latitude, it.longitude) }
                locationSearched(SearchLocation(latLng, null, null))
            }
        }
        else {
            // With no cache and no permission, nothing here starts a search; the screen just shows
            // Loading.
            viewState.value = UiState.Loading
        }
    }

    fun locationSearched(searchLocation: SearchLocation?) {
        if (searchLocation == null) {
            firebaseAnalytics.logError("Location search failed with null search location")
            viewState.value = UiState.NoLocationsFound(null)
        }
        else {
            viewModelScope.launch {
                // showLoading is inside runCatching, so an exception from it is also sent to
                // handleError. After a failure getOrNull returns null, the when below hits the
                // no-op branch, and viewState keeps its previous value.
                val restaurants = runCatching {
                    showLoading()
                    restaurantLocationSearch.search(
                        searchLocation = searchLocation,
                        resultLimit = 50,
                    )
                }.onFailure {
                    handleError(it)
                }

                when (val restaurantSearchResult = restaurants.getOrNull()) {
                    is RestaurantLocationSearch.Result.NoResults -> {
                        // NoResults keeps the searched location in the UI state, while Empty
                        // passes null; both call setSearchLocation(null).
                        setSearchLocation(null)
                        viewState.value = UiState.NoLocationsFound(searchLocation)
                    }
                    is RestaurantLocationSearch.Result.Empty -> {
                        setSearchLocation(null)
                        viewState.value = UiState.NoLocationsFound(null)
                    }
                    is RestaurantLocationSearch.Result.Success -> {
                        clearRestaurants()
                        val items = restaurantSearchResult.restaurants

                        // Caching both values is what lets updateViewStateWithLatestData rebuild
                        // this list later without a new search.
                        signUpManager.restaurants = items
                        signUpManager.searchLocation = searchLocation

                        viewState.value =
                            UiState.LocationsFound(
                                searchLocation,
                                items.map { restaurant ->
                                    restaurant.isSelected = restaurant.id == signUpManager.selectedRestaurantId
                                    restaurant
                                },
                            )
                    }
                    else -> { /* No-op */ }
                }
            }
        }
    }

    sealed class ScreenEvent {
        object EventTypeB : ScreenEvent()
        object EventTypeA : ScreenEvent()
        object EventTypeF : ScreenEvent()
        object EventTypeG : ScreenEvent()
        object EventTypeH : ScreenEvent()
        object EventTypeC : ScreenEvent()
        object EventTypeD : ScreenEvent()
        object EventTypeE : ScreenEvent()
        object EventTypeI : ScreenEvent()
    }

    sealed class NavigationEvent {
        object NavigationEventB : NavigationEvent()
        object NavigationEventA : NavigationEvent()
    }

    sealed class UiState {
        data class LocationsFound(
            val searchLocation: SearchLocation,
            val restaurants: List<Restaurant>,
        ) : UiState()
        data class NoLocationsFound(val searchLocation: SearchLocation?) : UiState()
        object Loading : UiState()
    }
}

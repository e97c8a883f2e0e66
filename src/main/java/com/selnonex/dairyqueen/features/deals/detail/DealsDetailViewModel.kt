/*
 * Drives the deal detail screen. When created, it reloads the cart if none is cached yet and shows
 * loading while it does. When asked, it turns a restaurant search into a LocationState event.
 * Every search path ends in LocationSet, NoLocation or PermissionDenied: search errors, loading
 * results and thrown exceptions all fall back to NoLocation. The Reward event fields are one-shot
 * SingleLiveEvents, so each value is delivered as a single event.
 */
package com.selnonex.dairyqueen.features.deals.detail

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import repository.CartRepository
import loyalty.Reward
import kotlinx.coroutines.launch
import logging.Logger
import search.RestaurantSearch
import restaurant.Restaurant
import viewstate.ActivityViewState
import livedata.SingleLiveEvent
import analytics.BrazeAnalytics
import analytics.DqFirebaseAnalytics
import viewmodel.BaseViewModel

class DealsDetailViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val cartRepository: CartRepository,
    private val brazeAnalytics: BrazeAnalytics,
    private val dqFirebaseAnalytics: DqFirebaseAnalytics,
    private val restaurantSearch: RestaurantSearch
) : BaseViewModel(activityViewState) {
    val cartState = cartRepository.cartState
    var menuState = SingleLiveEvent<Reward>()
    var dealsState = SingleLiveEvent<Reward>()
    var rewardsState = SingleLiveEvent<Reward>()
    var locationState = SingleLiveEvent<LocationState>()
    var isInitialized = false

    init {
        // The refresh runs only when the repository holds no cart yet. Reopening the screen with a
        // loaded cart skips both the call and the loading indicator.
        if (cartState.value == null) {
            viewModelScope.launch {
                showLoading()

                // runCatching turns any exception from the refresh into a failure. Loading is
                // hidden directly only on success, and failures are passed to handleError.
                runCatching { cartRepository.refreshCart(false) }
                    .onSuccess {
                        hideLoading()
                    }
                    .onFailure {
                        handleError(it)
                    }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun setStateFromLocation(hasPermission: Boolean) {
        // Without permission, no search is attempted and the screen is told that permission was
        // denied.
        if (!hasPermission) {
            Logger.d("No location permission")
            locationState.value = LocationState.PermissionDenied
        } else {
            viewModelScope.launch {
                try {
                    // A Loading result is treated like no location, because this call reads only
                    // the one result it returns.
                    val result = restaurantSearch.search(10)
                    when (result) {
                        is RestaurantSearch.Result.Error -> {
                            clearCurrentRestaurantLocation(null)
                            locationState.value = LocationState.NoLocation
                        }
                        is RestaurantSearch.Result.Loading -> {
                            locationState.value = LocationState.NoLocation
                        }
                        is RestaurantSearch.Result.Success -> {
                            // Both a non-empty list and a non-null nearest value are required, but
                            // the chosen restaurant comes from re-sorting the list. For example,
                            // distances 3.2, 0.8 and 1.5 select the 0.8 entry.
                            if (result.restaurants.isNotEmpty() && result.nearest != null) {
                                // The closest restaurant comes first once sorted by distance
                                val nearest = result.restaurants.sortedWith(compareBy { it.distance })[0]
                                locationState.value = LocationState.LocationSet(nearest)
                            } else {
                                locationState.value = LocationState.NoLocation
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Logger.e(t)
                    locationState.value = LocationState.NoLocation
                }
            }
        }
    }

    /**
     * Idle is never assigned in this class.
     */
    sealed class LocationState {
        data class LocationSet(val nearestLocation: Restaurant) : LocationState()
        object PermissionDenied : LocationState()
        object NoLocation : LocationState()
        object Idle : LocationState()
    }
}

/*
 * Backs a screen for picking a favorite restaurant: at construction it starts fetching the
 * restaurant whose id is the profile's default location, and a companion handler turns each
 * restaurant search result into a UiState sent through uiState. The fetch runs in a coroutine, so
 * any result handled before it finishes sees no favorite and marks nothing selected. Idle and
 * not-found results call setError(null) before sending a NoLocationsFound state.
 */
package com.selnonex.dairyqueen.features.mydq.editfavoritelocation

import androidx.lifecycle.viewModelScope
import repository.RestaurantRepository
import repository.UserRepository
import timber.log.Timber
import search.RestaurantSearch
import model.Restaurant
import model.SearchLocation
import state.ActivityViewState
import event.SingleLiveEvent
import base.BaseViewModel
import kotlinx.coroutines.launch

class EditFavoriteLocationViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val restaurantRepository: RestaurantRepository,
    private val restaurantSearch: RestaurantSearch,
    userRepository: UserRepository,
) : BaseViewModel(activityViewState) {

    /**
     * Stays null when the profile has no default location id, when the fetch throws, or until the
     * fetch completes.
     */
    private var favoriteRestaurant: Restaurant? = null

    val uiState = SingleLiveEvent<UiState>()

    init {
        // Loads the restaurant referenced by the user's profile so search results can mark it as selected
        userRepository.userProfile.value?.defaultLocationId?.let { favoriteLocationId ->
            viewModelScope.launch {
                try {
                    favoriteRestaurant = restaurantRepository.getRestaurant(favoriteLocationId)
                } catch (t: Throwable) {
                    // Failure is only logged; the screen still works, with no favorite marked.
                    Timber.e(t)
                }
            }
        }
    }

    sealed class UiState {
        object Loading : UiState()
        data class NoLocationsFound(val searchLocation: SearchLocation?) : UiState()
        data class LocationsFound(
            val restaurants: List<Restaurant>,
            val searchLocation: SearchLocation,
            val locationId: String?
        ) : UiState()
    }

    companion object {

        /**
         * Takes the view model as an argument because it lives in the companion object, so callers
         * must pass the instance to update.
         */
        fun onSearchResult(
            viewModel: EditFavoriteLocationViewModel,
            searchResult: RestaurantSearch.SearchResult
        ) {
            when (searchResult) {
                is RestaurantSearch.SearchResult.Idle -> {
                    viewModel.setError(null)
                    viewModel.uiState.send(UiState.NoLocationsFound(null))
                }
                is RestaurantSearch.SearchResult.LocationNotFound -> {
                    viewModel.setError(null)
                    viewModel.uiState.send(UiState.NoLocationsFound(searchResult.searchLocation))
                }
                is RestaurantSearch.SearchResult.Found -> {
                    val restaurants = searchResult.restaurants
                    val searchLocation = searchResult.searchLocation

                    viewModel.clearRestaurantSelection()

                    if (restaurants.isNotEmpty()) {
                        val selectedRestaurant =
                            restaurants.firstOrNull { it.id == viewModel.favoriteRestaurant?.id }

                        // Only the restaurant matching the favorite is marked as selected
                        restaurants.forEach {
                            // Example: results with ids A, B, C and favorite B set B to true and A
                            // and C to false, overwriting flags left from earlier searches.
                            it.isSelected = selectedRestaurant != null && selectedRestaurant.id == it.id
                        }

                        viewModel.uiState.send(
                            if (searchLocation != null) {
                                UiState.LocationsFound(
                                    restaurants,
                                    searchLocation,
                                    selectedRestaurant?.id
                                )
                            } else {
                                // A Found result without a search location is shown as not-found
                                // with no location, even when restaurants were returned.
                                UiState.NoLocationsFound(null)
                            }
                        )
                    } else {
                        // An empty list still carries the searched location into the not-found
                        // state.
                        viewModel.uiState.send(UiState.NoLocationsFound(searchLocation))
                    }
                }
            }
        }
    }
}

/*
 * Runs a restaurant search around the user and turns its result into a search state for the map
 * screen. searchWithUserLocation launches a coroutine that searches within 25 miles and passes the
 * result to onSearchResult. onSearchResult marks favorites, builds distance text, applies the
 * filter flag and publishes a SearchState through searchState. The fields userLocation,
 * isFilterApplied and restaurants persist between searches, so their values at call time shape
 * each result.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import ac.DateTimeProvider
import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cg.CartRepository
import cg.UserRepository
import hg.LocaleHelper
import java.math.RoundingMode
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import mg.CreateCartUseCase
import mg.FarAwayLocationUseCase
import mg.RaldaNoUseCase
import mg.RestaurantSearch
import nf.Restaurant
import nf.RestaurantSearchResult
import nf.SearchedLocation
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class FindLocationViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState?>,
    private val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    private val farAwayLocationUseCase: FarAwayLocationUseCase,
    private val localeHelper: LocaleHelper,
    private val dateTimeProvider: DateTimeProvider,
    private val createCartUseCase: CreateCartUseCase,
    private val raldaNoUseCase: RaldaNoUseCase,
    private val restaurantSearch: RestaurantSearch,
) : BaseViewModel(activityViewState) {

	/**
	 * Each variant carries the searched location, or null when it is unknown; onSearchResult only
	 * ever publishes NoRestaurantsFound or RestaurantsFound.
	 */
	sealed class SearchState {
		object Idle : SearchState()

		data class Loading(val searchedLocation: SearchedLocation? = null) : SearchState()

		data class RestaurantsFound(
			val searchedLocation: SearchedLocation?,
			val restaurantSearchResults: List<RestaurantSearchResult>
		) : SearchState()

		data class NoRestaurantsFound(val searchedLocation: SearchedLocation?) : SearchState()

		data class FilteredRestaurantsFound(
			val searchedLocation: SearchedLocation?,
			val restaurantSearchResults: List<RestaurantSearchResult>
		) : SearchState()

		data class NoFilteredRestaurantsFound(val searchedLocation: SearchedLocation? = null) : SearchState()
	}

	sealed class Event {
		data class MissingItems(val items: List<String>) : Event()
		object Reset : Event()
	}

    val searchState = MutableLiveData<SearchState>()
    val events = SingleLiveEvent<Event>()
    val isFilterVisible = MutableLiveData(false)

    private var isSearching = false
    private var isFilterApplied = false
    private var userLocation: Location? = null
    private var searchedLocation: SearchedLocation? = null
    /**
     * Holds the latest search result after the filter has been applied, not the full unfiltered
     * list.
     */
    private var restaurants = listOf<Restaurant>()

    private suspend fun onSearchResult(result: RestaurantSearch.Result) {
        when (result) {
            is RestaurantSearch.Result.Error -> {
                // An error result carries no location, so the empty state is published with null.
                setError(null)
                searchState.value = SearchState.NoRestaurantsFound(null)
            }
            is RestaurantSearch.Result.NoResults -> {
                setError(null)
                searchState.value = SearchState.NoRestaurantsFound(result.location)
            }
            is RestaurantSearch.Result.Success -> {
                // Loading is shown before the profile fetch; forceUpdate = false lets the
                // repository answer without a forced refresh.
                showLoading()
                val userProfile = userRepository.getUserProfile(forceUpdate = false)
                // Each restaurant is changed in place. isFavorite is true only when its storeId is
                // non-null and equals the profile's favoriteStoreId; a null profile gives false.
                result.restaurants.forEach { restaurant ->
                    restaurant.isFavorite = restaurant.storeId?.let { it == userProfile?.favoriteStoreId } ?: false
                    val restaurantLatitude = restaurant.location.latitude
                    val restaurantLongitude = restaurant.location.longitude
                    val userLatitude = userLocation?.latitude
                    val userLongitude = userLocation?.longitude
                    // Distances are shown in miles unless the locale uses the metric system
                    val useMiles = !localeHelper.usesMetricSystem()
                    restaurant.distanceText = if (userLatitude != null && userLongitude != null) {
                        // The cast selects the provider-string constructor rather than the one
                        // that copies another Location.
                        val restaurantPosition = Location(null as String?).apply {
                            latitude = restaurantLatitude
                            longitude = restaurantLongitude
                        }
                        val userPosition = Location(null as String?).apply {
                            latitude = userLatitude
                            longitude = userLongitude
                        }
                        // distanceTo gives meters as a Float. For example, 3218.68 m divided by
                        // 1609.34 gives "2.00 Mi", and divided by 1000 it gives 3.21868, rounded
                        // half-up to "3.22 Km".
                        val distance = userPosition.distanceTo(restaurantPosition)
                        if (useMiles)
                            (distance / 1609.34f).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString() + " Mi"
                        else
                            (distance / 1000).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString() + " Km"
                    } else {
                        // Without a full user latitude and longitude, no distance text is shown.
                        null
                    }
                }
                restaurants = result.restaurants
                // When the filter is on, only restaurants with matchesFilter are kept. If none
                // match, the state is NoRestaurantsFound, not a filtered variant.
                restaurants = if (isFilterApplied)
                    restaurants.filter { it.matchesFilter }
                else
                    restaurants

                if (restaurants.isEmpty())
                    searchState.value = SearchState.NoRestaurantsFound(result.location)
                else
                    searchState.value = SearchState.RestaurantsFound(
                        result.location,
                        restaurants.toSearchResults()
                    )
            }
        }
    }

    /**
     * Each restaurant's local time is the current instant moved to its whole-hour UTC offset, with
     * 0 when the offset is missing. For example, 18:00Z with an offset of -5 becomes 13:00.
     */
    private fun List<Restaurant>.toSearchResults() = map { restaurant ->
        RestaurantSearchResult(
            restaurantInformation = restaurant,
            localTime = dateTimeProvider.now().toOffsetDateTime()
                .withOffsetSameInstant(ZoneOffset.ofHours(restaurant.utcOffset ?: 0))
                .toLocalDateTime()
        )
    }

    /**
     * The annotation silences lint's location-permission check for this method.
     */
    @SuppressLint("MissingPermission")
    fun searchWithUserLocation() {
        viewModelScope.launch {
            // Exceptions from the search or from processing its result both reach onFailure.
            runCatching {
                val result =  restaurantSearch.search(radiusMiles = 25)
                onSearchResult(result)
            }.onFailure { t ->
                handleError(t)
                // After any failure the empty state has no location, the same as an Error result.
                searchState.value = SearchState.NoRestaurantsFound(null)
            }
        }
    }
}

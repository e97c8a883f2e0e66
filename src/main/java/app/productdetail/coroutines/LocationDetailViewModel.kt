/*
 * Backs the restaurant detail screen. On construction it reads the restaurant from saved state
 * and, in one pass against a single current time, derives the display model, the sign-in flag and
 * the hour groups. It publishes them as state and then launches a background job. Amenities reach
 * the screen separately through hoursFlow once loadAmenities runs. startOrder and
 * changeFavoriteLocation wrap their repository calls in showLoading and hideLoading and turn
 * failures into showError instead of letting them escape.
 */
package app.productdetail.coroutines

import androidx.compose.foundation.m0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.analytics.UserProfileSync
import app.analytics3.AnalyticsBridge
import app.base.BaseViewModel
import app.common2.CaseDispatcher
import app.dispatch7.TypedDispatcher
import app.livedata.SingleEventLiveData
import app.menu.MenuRepository
import app.settings3.AppPreferences
import app.sorting.SpecialsComparator
import app.ui.deals.ImmutableCollections
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.production.R
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.compose3.SnackbarMessage
import sg.SingleLiveEvent

class LocationDetailViewModel(
    activityViewState: SingleEventLiveData,
    savedStateHandle: SavedStateHandle,
    private val restaurantRepository: AmenitiesRepository,
    private val userRepository: AccountRepository,
    private val sharedPrefsManager: AppPreferences,
    val cartRepository: CartRepository,
    private val zoneHelper: AnalyticsBridge,
    private val menuRepository: MenuRepository,
    private val analyticsTracker: TypedDispatcher,
    private val restaurantDisplayMapper: RestaurantDisplayMapper,
    private val configProvider: UserProfileSync,
    caseDispatcher: CaseDispatcher,
) : BaseViewModel(activityViewState) {
    /** The analytics bridge under the name the detail's link callback reads (LambdaAdapter kind 16). */
    val eventLogger: AnalyticsBridge get() = zoneHelper
    /**
     * Holds Amenity values, not hours; it starts empty and only loadAmenities in this class
     * replaces it.
     */
    private val hoursStateFlow = MutableStateFlow<ImmutableList<Amenity>>(persistentListOf())
    val hoursFlow = hoursStateFlow.asStateFlow()
    val snackbarState = SingleLiveEvent<SnackbarMessage>()
    /**
     * Read once; a missing key yields false.
     */
    private val createDineInCart: Boolean =
        MutableStateFlow(savedStateHandle.get<Boolean>("keyCreateDineInCart")).value ?: false
    /**
     * Set before the init block, which reads it, because property initializers and init blocks run
     * in declaration order. A missing key makes !! throw, so the screen must be opened with a
     * restaurant under keyDetailRestaurant.
     */
    val restaurant: Restaurant = savedStateHandle.get<Restaurant>("keyDetailRestaurant")!!
    private val _state: MutableStateFlow<LocationDetailState>

    val state: StateFlow<LocationDetailState>

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }


    init {
        // One timestamp serves every isCurrentDay flag and the specials sort, so all groups agree
        // on which day is today.
        val time = caseDispatcher.nowDateTime()
        val model = restaurantDisplayMapper.toDisplayModel(
            savedStateHandle.get<Restaurant>("keyDetailRestaurant")!!)
        // Signed in means userState holds a non-null user at this moment.
        val isLoggedIn = userRepository.userState.value != null
        // Opening hours of every calendar, followed by the store specials
        val hoursStatePartialLoaded = buildList {
            val calendars = restaurant.calendars
            if (calendars != null) {
                addAll(calendars.map { calendar ->
                    val calendarTypeDisplay = calendar.calendarType.titleRes
                    val openHoursList = calendar.hours
                    // Renders, for example, a 10:30 start and a 22:00 end as "10:30 AM - 10:00
                    // PM"; the AM/PM text follows the default locale.
                    val formatter = DateTimeFormatter.ofPattern("h:mm a")
                    val dayHoursList = openHoursList.map { openHours ->
                        val weekday = openHours.weekday
                        val startTime = openHours.start
                        val endTime = openHours.end
                        val hours = "${formatter.format(startTime)} - ${formatter.format(endTime)}"
                        // Compared per calendar, so each calendar marks its own rows whose weekday
                        // matches today.
                        val isCurrentDay = openHours.weekday == time.dayOfWeek
                        DayHour(weekday, hours, isCurrentDay)
                    }
                    RestaurantHours(calendarTypeDisplay, ArrayList(dayHoursList))
                })
            }
            val restaurantSpecials = restaurant.specials
            if (restaurantSpecials != null) {
                val specials = restaurantSpecials
                    .sortedWith(SpecialsComparator(this@LocationDetailViewModel, time))
                    .map { openSpecials ->
                        val specialDay = openSpecials.dayOfWeek
                        // A special without a description shows an empty string in its hours slot.
                        val description = openSpecials.description ?: ""
                        DayHour(
                            day = specialDay,
                            hoursRange = description,
                            isCurrentDay = specialDay == time.dayOfWeek,
                        )
                    }
                // Appended after all calendar groups, so the specials group is always last; it
                // appears, possibly empty, whenever specials is non-null.
                add(RestaurantHours(R.string.location_detail_store_specials, ArrayList(specials)))
            }
        }
        val hoursState = ImmutableCollections.toImmutableList(hoursStatePartialLoaded)
        val firstHoursModel =
            LocationDetailState(restaurantDisplayModel = model,
                userIsLoggedIn = isLoggedIn,
                restaurant = restaurant,
                restaurantHours = hoursState)

        val initialState = firstHoursModel
        // _state is assigned before the launch below, so the job starts with a state already
        // published.
        _state = MutableStateFlow(initialState)
        state = _state.asStateFlow()

        viewModelScope.launch(block = m0_2(this, null, 27))
    }

    /**
     * Loads the amenity definitions the detail screen lists (hoursFlow); a failure is reported and the list
     * stays empty.
     */
    suspend fun loadAmenities() {
        try {
            hoursStateFlow.value = restaurantRepository.fetchAmenities().toImmutableList()
        } catch (e: Throwable) {
            // The failure is reported instead of rethrown, and hoursFlow keeps its previous value,
            // which is the empty list before any success.
            Insights.reportThrowable(e, LoadAmenitiesError.LOAD_AMENITIES)
        }
    }

    /**
     * The detail's start-order button: the order moves to this restaurant as the map's select does (a pickup cart
     * there, or the bag moved there; MenuRepository.findMissingProducts), then [onStarted] runs; a failure shows
     * the error.
     */
    fun startOrder(onStarted: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            // runCatching keeps any failure inside the coroutine, so hideLoading runs on both
            // outcomes; onStarted runs before hideLoading.
            runCatching { menuRepository.findMissingProducts(restaurant.restaurantId) }
                .onFailure { showError(it) }
                .onSuccess { onStarted() }
            hideLoading()
        }
    }

    /** Raised once an order has moved to this location (the detail's start-order button), so the screen leaves. */
    val orderStarted = SingleLiveEvent<Unit>()

    /**
     * The detail's favorite mark, confirmed: the signed-in user's favorite store becomes [restaurant] (the profile's
     * UpdateUser with the restaurant's location id, as the profile's favorite store does); a failure shows the error.
     */
    suspend fun changeFavoriteLocation(restaurant: Restaurant) {
        // A signed-out user or a restaurant without a location id returns before showLoading, so
        // nothing visible happens.
        val user = userRepository.userState.value ?: return
        val locationId = restaurant.locationId ?: return
        showLoading()
        // Sends a copy of the current user in which only favoriteStoreNumbers changes, to the
        // location id.
        runCatching { userRepository.updateProfile(user.copy(favoriteStoreNumbers = locationId)) }
            .onFailure { showError(it) }
        hideLoading()
    }
}

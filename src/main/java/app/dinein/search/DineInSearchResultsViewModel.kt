/*
 * Holds the state of the dine-in search results screen and the actions taken on its results.
 * Screen state comes from combining the search location and the highlighted restaurant through
 * NearbyRestaurantsSearchLambda, which also writes back the loading flag, the raw restaurant list
 * and queued events. The UI reads viewState, loading and events, then calls markEventHandled for
 * each event it consumes; the launch and highlight methods act on the last results.
 */
package app.dinein.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.analytics.TaggedTask
import app.auth.RestaurantLocator
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.SearchLocationState
import app.dispatch7.TypedDispatcher
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location3.NearbyRestaurantChecker
import app.runtime.FeatureHelper
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import hs.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for the dine in search results screen.
 */
class DineInSearchResultsViewModel(
  activityViewState: SingleEventLiveData,
  savedStateHandle: SavedStateHandle,
  nearbyLocationSearchUseCase: RestaurantLocator,
  restaurantRepository: RestaurantDisplayMapper,
  internal val userLocationService: NearbyRestaurantChecker,
  internal val radarAdapter: RadarSearchClient,
  private val tracker: TypedDispatcher,
  private val sessionManager: FeatureHelper,
  private val searchLocationFlow: TaggedTask,
  private val selectedRestaurantFlow: TaggedTask,
  private val cartRepository: CartRepository
) :
  BaseViewModel(activityViewState) {
  /**
   * Written both here and by the search transform, which sets it true around each search.
   */
  internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

  val loading: StateFlow<Boolean> = loadingState.asStateFlow()

  /**
   * Raw dine-in restaurants from the last search, set by the transform; launchPickUp resolves ids
   * against it.
   */
  internal var restaurants: List<Restaurant> = emptyList()


  private val selectedRestaurant: MutableStateFlow<RestaurantDisplayModel?> =
    MutableStateFlow<RestaurantDisplayModel?>(null)

  /**
   * Seeded from the navigation argument stored under "searchLocation".
   */
  private val searchLocationState =
    MutableStateFlow(savedStateHandle.get<SearchLocation?>("searchLocation"))

  private val eventsState: MutableStateFlow<List<Event>> = MutableStateFlow(emptyList())
  val events: StateFlow<List<Event>> = eventsState.asStateFlow()

  /**
   * The last either results or error state. Should always produce a value
   */
  val viewState: StateFlow<SearchLocationState> = combine(
    searchLocationState,
    selectedRestaurant,
    NearbyRestaurantsSearchLambda(this, nearbyLocationSearchUseCase, restaurantRepository)
  ).stateIn(
    scope = viewModelScope,
    started = BaseViewModel.sharingStarted,
    initialValue = ResultsWithLocationState(
      null,
      userLocationService.hasLocationPermission(),
      areFiltersApplied = false,
      restaurants = emptyList(),
      highlightedRestaurant = null
    )
  )

  /**
   * Drops every queued event whose id matches, so two events sharing an id are removed together.
   */
  fun markEventHandled(event: Event) {
    eventsState.update { list -> list.filter { it.eventId != event.eventId } }
  }
  internal fun addEvent(event: Event) {
    // Mutates the passed event to give it a fresh id before queuing, which is what
    // markEventHandled later matches on.
    event.eventId = sessionManager.randomId()
    eventsState.update { list -> list + event }
  }

  /** The dine-in sheet's cart creator (carts.ApiClient): the graph sets it as it builds this view model. */
  internal var dineInCartCreator: carts.ApiClient? = null

  /**
   * Creates the dine-in cart at [restaurantId] (one of the results); the created cart or the failure is queued as
   * an event.
   */
  fun launchDineIn(restaurantId: String) {
    // Does nothing until the graph has set a cart creator.
    val creator = dineInCartCreator ?: return
    viewModelScope.launch {
      // Loading is shown for the whole cart creation; a success queues DineInCartCreated and a
      // failure queues Error with its throwable.
      loadingState.update { true }
      when (val result = creator.createCart(restaurantId)) {
        is app.dinein.CreationSuccess -> addEvent(DineInCartCreated())
        is app.dinein.CreationError -> addEvent(Error(result.throwable))
      }
      loadingState.update { false }
    }
  }

  /** Opens the detail of the result [restaurantId], to order there another way. */
  fun launchPickUp(restaurantId: String) {
    // Looks up the raw list rather than the display models; an id not in the last results queues
    // no event.
    restaurants.firstOrNull { it.restaurantId == restaurantId }?.let { addEvent(LocationDetailRequested(it)) }
  }

  /** Highlights the result [restaurantId]; the screen's state follows. */
  fun setNewDefaultRestaurantId(restaurantId: String) {
    // Only acts while results are shown; an unknown id sets the highlight to null. Setting the
    // same model again does not emit, because a StateFlow skips equal values, so no new search
    // runs.
    val results = viewState.value as? ResultsWithLocationState ?: return
    selectedRestaurant.update { results.restaurants.firstOrNull { it.restaurantId == restaurantId } }
  }

  private companion object {
    const val DEFAULT_VERSION = 0
  }

}

package app.checkout.errors

import `as`.AuthSession
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.compose.lambda.SelectionStateFlow
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import app.auth.RaldaNoUseCase
import app.livedata.ActivityViewState
import hs.BaseViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagRepository2
import app.runtime.EventIdGenerator
import app.tasks2.SelectRestaurantJob
import app.account.CartRepository
import app.ordertime.getAvailableTimes
import app.store2.CartResultSuccess

internal class DispatchRestaurantViewModel(
    activityViewState: ActivityViewState,
    savedStateHandle: SavedStateHandle,
    private val scheduleCartUseCase: CartCreationUseCase,
    private val deliveryCartUseCase: CartCreationUseCase,
    private val raldaNoUseCase: RaldaNoUseCase,
    private val eventIdGenerator: EventIdGenerator,
    private val authSession: AuthSession,
    private val secondaryAuthSession: AuthSession,
    private val activeCartChecker: q_2,
    private val cartRepository: CartRepository,
    featureFlagRepository: FeatureFlagRepository2,
) : BaseViewModel(activityViewState) {

    // Arguments arrive either as a typed route or as plain saved-state keys.
    private val route: DispatchRestaurantRoute? = runCatching {
        // toRoute throws when the saved state does not fit the route, so this falls back to null
        // and the plain keys below.
        savedStateHandle.toRoute<DispatchRestaurantRoute>(DispatchRestaurantRoute.typeMap)
    }.getOrNull()

    private val dispatchDisplayState = MutableStateFlow(false)

    /**
     * The plain saved-state key wins over the route; with neither present, construction throws.
     */
    val dispatchAddress: DispatchAddressModel = runCatching { savedStateHandle.get<DispatchAddressModel>("dispatchAddress") }.getOrNull()
        ?: route?.dispatchAddress
        ?: throw IllegalStateException("No dispatch address provided")
    val recentAddress: UserDispatchAddressModel? = runCatching { savedStateHandle.get<UserDispatchAddressModel>("recentAddress") }.getOrNull()
        ?: route?.recentAddress

    /**
     * With a route the list is fixed at construction; otherwise it follows the saved-state key and
     * starts empty.
     */
    private val dispatchRestaurants: StateFlow<Array<RestaurantDisplayModel>> =
        route?.let { MutableStateFlow(it.restaurants.toTypedArray()) }
            ?: savedStateHandle.getStateFlow("dispatchRestaurants", emptyArray<RestaurantDisplayModel>())

    /**
     * Shows disabled with empty lists until the combined flows first emit.
     */
    val selectionState: StateFlow<DispatchRestaurantSelectionState> = combine(
        SelectionStateFlow(10, dispatchRestaurants, this),
        dispatchDisplayState,
    ) { state, enabled ->
        DispatchRestaurantSelectionState(enabled, state.foodAndTreatRestaurants, state.treatOnlyRestaurants)
    }.stateIn(
        viewModelScope,
        BaseViewModel.sharingStarted,
        DispatchRestaurantSelectionState(false, persistentListOf(), persistentListOf())
    )

    /**
     * Queued until consumed; consumeEvent removes by id, so each event needs the id postEvent
     * gives it.
     */
    private val pendingEvents = MutableStateFlow<List<ErrorMessageHolder>>(emptyList())
    val events: StateFlow<List<ErrorMessageHolder>> = pendingEvents.asStateFlow()

    val isScheduledDeliveryEnabled: Boolean = featureFlagRepository.isEnabled(FeatureFlag.ScheduledDeliveryEnabled)

    fun consumeEvent(event: ErrorMessageHolder) {
        // Drops every queued event sharing this id; an id not in the queue changes nothing.
        pendingEvents.update { events -> events.filter { it.message != event.message } }
    }

    @Suppress("UNCHECKED_CAST")
    fun createCart(restaurant: RestaurantDisplayModel, availableOrderTimes: List<*>?, isScheduleAhead: Boolean) {
        viewModelScope.launch(
            block = { createDispatchCart(restaurant, availableOrderTimes, isScheduleAhead) }
        )
    }

    /**
     * Delivery now at [restaurant]: with a cart in progress a confirmation event is posted first;
     * otherwise the delivery cart is created at once, without order times.
     */
    fun onRestaurantSelected(restaurant: RestaurantDisplayModel) {
        if (activeCartChecker.g()) {
            postEvent(NewCartCreationConfirmationNeeded(restaurant, false))
            return
        }
        createCart(restaurant, null, false)
    }

    @Suppress("UNCHECKED_CAST")
    fun onScheduleAhead(restaurant: RestaurantDisplayModel) {
        // When this check passes, a confirmation event is posted and the selection job is not
        // launched.
        if (activeCartChecker.g()) {
            postEvent(NewCartCreationConfirmationNeeded(restaurant, true))
            return
        }
        viewModelScope.launch(
            block = SelectRestaurantJob(this, restaurant, null, 13) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Creates the delivery cart at [restaurant] for the saved or searched address, with the schedule use case
     * when ordering ahead; a scheduled cart then posts [ScheduleDeliveryCartCreationSuccess] with the order
     * times, a cart for now [DeliveryCartCreationSuccess]. Failures are logged by the use case.
     */
    internal suspend fun createDispatchCart(restaurant: RestaurantDisplayModel, availableOrderTimes: List<*>?, isScheduleAhead: Boolean) {
        val useCase = if (isScheduleAhead) scheduleCartUseCase else deliveryCartUseCase
        // A saved address goes by its id; an address searched for gets a new basket for its street, city and zip.
        val result = if (recentAddress == null) {
            useCase.safeResolveDispatch(restaurant.restaurantId, dispatchAddress, restaurant.country)
        } else {
            useCase.createDispatchCart(restaurant.restaurantId, recentAddress.id, restaurant.country)
        }
        if (result == CartResultSuccess) {
            // The guest picked this restaurant knowingly: the menu asks for no confirmation of it.
            raldaNoUseCase()
            // Scheduling ahead offers the days and times the restaurant delivers on (AvailableOrderTimes for the new cart).
            val orderTimes = if (isScheduleAhead) availableOrderTimes ?: runCatching { cartRepository.getAvailableTimes(null) }.getOrNull() else null
            postEvent(if (isScheduleAhead) ScheduleDeliveryCartCreationSuccess(restaurant, orderTimes) else DeliveryCartCreationSuccess(restaurant))
        }
    }

    fun postEvent(event: ErrorMessageHolder) {
        // Overwrites any earlier id before queueing, so re-posting an event gives it a fresh id.
        event.message = eventIdGenerator.randomId()
        pendingEvents.update { it + event }
    }
}

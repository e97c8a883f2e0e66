/*
 * Backs the manual fire confirmation screen, starting from the order saved under CHECKOUT_ORDER.
 * It combines once-loaded checkout data with the tracked in-progress order, the order state, the
 * firing state and a busy flag. Each combination is mapped through ManualFireStateLambda into a
 * view state. The order state is replaced when the tracker reports a changed copy of the same
 * order, or when a fetch reports it canceled. Fire clicks pass through one handler that allows a
 * single fire at a time.
 */
package app.checkout

import app.camera.work.ManualFireRouter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import app.livedata.SingleEventLiveData
import hs.BaseViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.featureflags.FeatureFlagRepository
import app.runtime.FeatureHelper
import locationdispatch.LocationDispatchHolder
import app.common2.CaseDispatcher
import app.store2.StoreOpenStatus
import app.geofence2.OrderFiringManager
import app.analytics3.AnalyticsTracker
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.getRestaurant
import app.account.DispatchRepository
import app.account.InProgressOrderTracker
import app.account.LiveDispatchOrderRepository

class ManualFireViewModel(
    savedStateHandle: SavedStateHandle,
    activityViewState: SingleEventLiveData,
    private val restaurantRepository: AmenitiesRepository,
    private val userRepository: AccountRepository,
    val dispatchRepository: DispatchRepository,
    private val resolver: CaseDispatcher,
    private val manualFireOrderRepository: OrderFiringManager,
    private val featureHelper: FeatureHelper,
    private val dqFirebaseAnalytics: AnalyticsTracker,
    val restaurantDisplayMapper: RestaurantDisplayMapper,
    private val inProgressOrderRepository: InProgressOrderTracker,
    val liveDispatchOrderRepository: LiveDispatchOrderRepository,
    val preferencesRepository: LocationDispatchHolder,
    val featureFlagRepository: FeatureFlagRepository,
    private val checkoutRouter: ManualFireRouter
) : BaseViewModel(activityViewState) {

    /**
     * The !! throws when the saved order is missing, so the view model cannot be built without it.
     */
    private val orderState = MutableStateFlow(savedStateHandle.get<Order>("CHECKOUT_ORDER")!!)
    private val fireInProgress = MutableStateFlow(false)
    private val manualFireOptions = MutableStateFlow(emptyList<StoreOpenStatus>())
    val optionsFlow = manualFireOptions.asStateFlow()
    /**
     * A function reference handed into every built view state, so the screen can call back with an
     * order id.
     */
    val fireClickHandler: (String) -> Unit = ::onManualFireClick

    private lateinit var restaurant: Restaurant

    /**
     * Always reads the latest order state, so it reflects updates from the tracker and from
     * cancelOrder.
     */
    val order: Order
        get() = orderState.value

    /**
     * combine emits only after every one of the five flows has emitted once. Until then the screen
     * sees the initial value below, with empty fields and no manual fire button.
     * WhileSubscribed(5000) keeps the upstream alive five seconds after the last subscriber
     * leaves, so a brief gap does not reload the user and restaurant.
     */
    val uiState: StateFlow<CheckoutConfirmationViewState> =
        combine(
            // Loads the user, restaurant and store time shown on the confirmation
            flow {
                emit(
                    CheckoutConfirmationInitialState(
                        userRepository.getCurrentUser(),
                        restaurantRepository.getRestaurant(order),
                        LocalDateTime.now()
                    )
                )
            },
            inProgressOrderRepository.inProgressOrder,
            orderState,
            manualFireOrderRepository.firingState,
            fireInProgress,
            ManualFireStateLambda(this)::invoke
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CheckoutConfirmationViewState(
                user = null,
                restaurant = null,
                restaurantDisplayModel = null,
                order = order,
                currentStoreTime = null,
                radarState = null,
                readyDate = "",
                readyTime = "",
                fireClickHandler = {},
                showManualFire = false,
                dataUpdating = false,
                supportContacts = null,
                dispatchOrderInfo = null
            )
        )

    init {
        // The shown order follows the tracker (the combined pending-order state above): when the tracked order,
        // loaded again after a fire or a status change, is this order, it replaces the one the screen opened with.
        viewModelScope.launch {
            // Orders with another id, and copies equal to the current one, leave the state
            // unchanged.
            inProgressOrderRepository.inProgressOrder.collect { tracked ->
                tracked.order?.takeIf { it.orderId == order.orderId && it != order }?.let { orderState.value = it }
            }
        }
    }

    /**
     * The confirmation's check on each resume (CheckoutConfirmationFragment.onResume), as the
     * listed CancelOrderCoroutine.CancelOrder does it: the order is fetched again (GetOrder) and
     * shown as canceled only when the server reports it canceled; a failed fetch is logged and
     * changes nothing.
     */
    suspend fun cancelOrder() {
        try {
            val loaded = userRepository.getOrderByNumber(order.orderId)
            // A null result, or any status other than CANCELED, keeps the current order.
            if (loaded?.status == app.parcel.JobStatus.CANCELED) {
                // Only the status changes on the local copy, so other fields stay as last known.
                orderState.value = order.copy(status = app.parcel.JobStatus.CANCELED)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops, instead of being logged
            // like a failure.
            throw e
        } catch (e: Exception) {
            app.netstate.Insights.logException(e)
        }
    }

    private fun onManualFireClick(orderId: String) {
        // A click while a fire runs is dropped. The same flag reaches the view state as
        // dataUpdating.
        if (fireInProgress.value) return
        fireInProgress.value = true
        viewModelScope.launch {
            try {
                manualFireOrderRepository.fireOrder(orderId)
            } finally {
                fireInProgress.value = false
            }
        }
    }
}

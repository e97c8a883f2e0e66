package app.account

import app.auth.RadarManualFireHandler
import app.common2.DateTimeProvider
import app.geofence2.OrderReadyTimeProvider2
import app.geofence2.PickupStatus
import app.geofence2.PickupStatusReady
import app.netstate.Insights
import app.settings3.ComposeUtils
import app.settings3.SharedPreferenceManager
import app.store2.DispatchOrderInfo
import app.ui.deals.isTerminal
import com.selnonex.dairyqueen.common.domain.order.Order
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Tracks the most recent in-progress order, taken from the order history and the stored guest order id.
 */
class InProgressOrderTracker(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val userRepository: UserRepository,
    private val clock: DateTimeProvider,
    private val radarOrderTimeService: OrderReadyTimeProvider2,
    private val liveDispatchOrderRepository: LiveDispatchOrderRepository,
    radarUseCase: RadarManualFireHandler,
    applicationScope: CoroutineScope
) {
    private val pendingOrderState = MutableStateFlow<Order?>(null)
    private val trackedOrderState = MutableStateFlow<List<Order>?>(null)

    /**
     * Merges the pending order with radar and dispatch updates. States rejected by isActiveOrder
     * are dropped, so subscribers keep the previous value.
     */
    val trackedOrders: StateFlow<InProgressOrderState> = combine(
        pendingOrderState,
        radarUseCase.statusFlow,
        liveDispatchOrderRepository.orderFlow
    ) { pendingOrder, radarStatus, dispatchOrderInfo ->
        InProgressOrderState(
            order = pendingOrder,
            radarState = radarStatus,
            dispatchOrderInfo = dispatchOrderInfo
        )
    }
        .map { state ->
            if (isActiveOrder(state.order, state.dispatchOrderInfo)) {
                null
            } else {
                state
            }
        }
        .filterNotNull()
        .stateIn(applicationScope, SharingStarted.Eagerly, InProgressOrderState(null, null, null))

    init {
        // The combined-state collector (the listed MultiStepSuspendLambda's kind 3 over CombinedState): the tracked
        // order is loaded again when a dine-in order is at the location or no longer waits on Radar (fired with
        // "I'm here"), while a Radar-eligible order waits, and when an active delivery's dispatch state changes it.
        applicationScope.launch {
            combine(pendingOrderState, radarUseCase.statusFlow, liveDispatchOrderRepository.orderFlow, ::CombinedState)
                .collect { state ->
                    val order = state.order
                    val pickupStatus = state.pickupStatus
                    if (order?.isDineIn == true && (pickupStatus is PickupStatus.ATLocation || pickupStatus is PickupStatus.NotApplicable) ||
                        isRadarEligible(order, pickupStatus)
                    ) {
                        refresh()
                    }
                    if (isActiveOrder(order, state.pickupTime)) refresh()
                }
        }
    }

    /** The tracked state under the names the main, recent-orders and dashboard screens read. */
    val trackedOrderFlow: StateFlow<InProgressOrderState> get() = trackedOrders
    val inProgressOrder: StateFlow<InProgressOrderState> get() = trackedOrders

    /** The in-progress orders last loaded; null until the first load. */
    fun getTrackedOrderState(): StateFlow<List<Order>?> = trackedOrderState

    /** The preferences the guest order id is kept in, for the order placement flow. */
    val preferences: SharedPreferenceManager get() = sharedPreferenceManager

    /** Picks the order to track again, after a radar or dispatch update. */
    suspend fun refresh() = pickOrderToTrack()

    suspend fun pickOrderToTrack() {
        val inProgressOrders = loadGuestOrders()
        // Retries the swap if another caller changes the value between the read and the set.
        while (!trackedOrderState.compareAndSet(trackedOrderState.value, inProgressOrders)) {
            // retry until the tracked list has been replaced
        }

        // track the most recent order if the user has more than one order in progress
        val pickedOrder = inProgressOrders.maxWithOrNull(compareBy { it.timePlaced })
        // Null when there is no history and no guest order, including after load failures. The
        // stored guest id is then cleared.
        if (pickedOrder == null) {
            clearGuestOrder()
            return
        }

        if (pickedOrder.isManualFire) {
            val radarBaseTime = radarOrderTimeService.resolveOrderTime(pickedOrder)
            // True while the base time plus 30 minutes is now or later. For example, base 12:00
            // and now 12:20 gives 12:30, so the order is tracked. A null base time never
            // qualifies.
            val radarWindowPassed = isTimeReached(radarBaseTime?.plusMinutes(30))
            if (radarWindowPassed) {
                pendingOrderState.value = pickedOrder
                return
            }
        }

        // Active dispatch and dine-in orders are tracked whatever their time. Other active orders
        // are tracked only while readyTime is now or later.
        val dispatchOrder = pickedOrder.isActive && pickedOrder.isDispatch
        val dineInOrder = pickedOrder.isActive && pickedOrder.isDineIn
        val todayOrder = pickedOrder.isActive && isTimeReached(pickedOrder.readyTime)
        when {
            dispatchOrder -> pendingOrderState.value = pickedOrder
            dineInOrder -> pendingOrderState.value = pickedOrder
            todayOrder -> pendingOrderState.value = pickedOrder
            else -> clearGuestOrder()
        }
    }

    private fun clearGuestOrder() {
        ComposeUtils.putPreference(sharedPreferenceManager.sharedPreferences, GUEST_ORDER_ID_PREFERENCE_KEY, null)
        pendingOrderState.value = null
    }

    private suspend fun loadGuestOrders(): List<Order> {
        // A failure is logged and counts as empty history, so the guest order is still considered.
        val orderHistory = runCatching { userRepository.getOrderHistory() }
            .getOrElse {
                Insights.log(it, { "Failed to load order history" })
                emptyList()
            }

        val guestOrder = sharedPreferenceManager.sharedPreferences
            .getString(GUEST_ORDER_ID_PREFERENCE_KEY, null)
            ?.takeUnless { it.isBlank() }
            ?.let { orderNumber ->
                runCatching {
                    userRepository.getOrderByNumber(orderNumber)
                }.onFailure { Insights.log(it, { "Failed to load guest order" }) }.getOrNull()
            }

        // There is no deduplication: the guest order is appended even if the history already holds
        // it.
        return (orderHistory.orEmpty().toMutableList().apply {
            guestOrder?.let { currentOrder -> add(currentOrder) }
        })
    }

    private fun isActiveOrder(order: Order?, dispatchOrderInfo: DispatchOrderInfo?): Boolean {
        // Only dispatch orders can be filtered out of trackedOrders.
        if (order?.isDispatch != true) return false

        return dispatchOrderInfo.isTerminal ||
                order.buildStatusSummary().isTerminal ||
                liveDispatchOrderRepository.isOrderCompleted(order)
    }

    private fun isRadarEligible(order: Order?, radarStatus: PickupStatus?): Boolean {
        if (order?.isManualFire != true) return false

        if (isTimeReached(order.readyTime)) {
            return false
        }

        return radarStatus is PickupStatusReady || radarStatus == null
    }

    /**
     * Null is never reached. The result is true when the time is now or later than now.
     */
    private fun isTimeReached(time: LocalDateTime?): Boolean {
        val currentTime = clock.nowDateTime()
        return time != null && (time.isAfter(currentTime) || time.isEqual(currentTime))
    }

    companion object {
        /** The eligibility and activity checks for the combined-state collector. */
        fun isRadarEligible(tracker: InProgressOrderTracker, order: Order?, radarStatus: PickupStatus?): Boolean =
            tracker.isRadarEligible(order, radarStatus)

        fun isActiveOrder(tracker: InProgressOrderTracker, order: Order?, dispatchOrderInfo: DispatchOrderInfo?): Boolean =
            tracker.isActiveOrder(order, dispatchOrderInfo)

        /**
         * Renaming this key stops earlier stored guest ids from being read.
         */
        const val GUEST_ORDER_ID_PREFERENCE_KEY = "guestInProgressOrderId"
    }
}

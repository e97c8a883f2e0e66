/*
 * Starts a Radar trip for a manual-fire order, and fires the order directly if the trip cannot
 * start or the setup throws. submitManualFireOrder builds trip and stop-tracking options from the
 * estimated ready time, then waits on Radar's start callback. On success it schedules a fallback
 * runnable on the main looper, hands the order to the geofence receiver and records it as not yet
 * fired. A collector launched in init watches trip, fallback and fire state, and on each change
 * runs handleFallbackCheck, which may switch an ASAP cart to manual fire. statusFlow separately
 * turns trip and fire state into a pickup status.
 */
package app.auth

import android.os.Handler
import android.os.Looper
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.analytics3.AnalyticsTracker
import app.cart3.Cart
import app.cart3.DeliveryMode
import app.cart3.InProgressCart
import app.cart3.TimeMode
import app.common2.CaseDispatcher
import app.config3.RemoteConfigRepository
import remoteconfig.RemoteConfigClient
import app.dispatch.notifications.NotificationService
import app.fallback.FallbackRunnable
import app.geofence2.ApproachingEvent
import app.geofence2.CartRestaurantRepository
import app.geofence2.ColorScheme
import app.geofence2.DealsAnalyticsService
import app.geofence2.GeofenceEventTracker
import app.geofence2.PickupStatus
import app.geofence2.PickupStatusReady
import app.geofence2.SessionRegistry
import app.geofence2.OrderFiringManager
import app.geofence2.OrderReadyTimeProvider
import app.geofence2.OrderStatusLogger
import app.geofence2.RadarLog
import app.geofence2.RadarSearchClient
import app.geofence2.TripStartFailed
import app.geofence2.TripStartResult
import app.geofence2.TripStarted
import app.location3.NearbyRestaurantChecker
import app.netstate.Insights
import app.radar.TripStartCallback
import com.braze.Braze
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import io.radar.sdk.Radar
import io.radar.sdk.RadarTrackingOptions
import io.radar.sdk.RadarTripOptions
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.time.toKotlinDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class RadarManualFireHandler(
    private val userLocationService: NearbyRestaurantChecker,
    private val cartRepository: CartRepository,
    private val restaurantRepository: AmenitiesRepository,
    private val radarReceiver: GeofenceEventTracker,
    private val clock: CaseDispatcher,
    private val braze: Braze,
    private val notificationService: NotificationService,
    private val radarAdapter: RadarSearchClient,
    coroutineDispatcher: CoroutineDispatcher,
    private val radarOrderTimeService: OrderReadyTimeProvider,
    private val remoteConfigService: RemoteConfigRepository,
    private val userRepository: AccountRepository,
    private val manualFireOrderRepository: OrderFiringManager,
    private val firebaseAnalytics: AnalyticsTracker
) {
    /**
     * Fallback state that feeds radarUpdates. Because a StateFlow skips values equal to its
     * current one, resetting it to FallbackIdle while already idle emits nothing and triggers no
     * fallback check.
     */
    private val orderStateFlow = MutableStateFlow<Any?>(FallbackIdle)

    /**
     * The pickup state of the in-progress order: none before a trip, ready while the trip runs
     * or the guest approaches, at the location inside the geofence, and not applicable once the
     * order was fired by hand or the guest left.
     */
    val statusFlow: Flow<PickupStatus?> = combine(
        radarReceiver.tripState,
        manualFireOrderRepository.orderState
    ) { tripEvent, firingState ->
        when {
            // This check comes first, so a manual fire reports NotApplicable whatever the trip
            // event is.
            firingState.wasManuallyFired -> PickupStatus.NotApplicable
            tripEvent == SessionRegistry || tripEvent == ApproachingEvent -> PickupStatusReady
            tripEvent == ColorScheme -> PickupStatus.ATLocation
            tripEvent == CartRestaurantRepository -> PickupStatus.NotApplicable
            else -> null
        }
    }

    // Radar trip state, fallback state and manual fire state combined into one stream
    val radarUpdates = combine(
        combine(radarReceiver.tripState, orderStateFlow) { tripState, fallbackState ->
            tripState to fallbackState
        },
        manualFireOrderRepository.orderState
    ) { trackingState, orderState ->
        trackingState to orderState
    }.onEach {
        // combine emits only after all three sources have emitted once, and then on every change
        // to any of them. Cart changes are not among the sources, so editing the cart alone never
        // runs this check.
        handleFallbackCheck()
    }

    /**
     * A new Handler is created on the main looper for each scheduled fallback.
     */
    private var fallbackHandler: Handler? = null
    /**
     * This holds the pending fallback so the next scheduleFallbackEvent can remove it before
     * posting a new one.
     */
    var fallbackRunnable: FallbackRunnable? = null
    /**
     * This is set only by calculateEstimatedMinutes and read when logging the trip start, so it is
     * null if that method never ran.
     */
    var estimatedMinutes: Int? = null
    /**
     * hh with a is a 12-hour clock with an AM/PM marker. This pattern is used for logs and for the
     * trip metadata.
     */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mma")

    init {
        CoroutineScope(coroutineDispatcher).launch {
            // radarUpdates is cold, and its onEach side effect runs only while this collection is
            // active.
            radarUpdates.collect()
        }
    }

    suspend fun submitManualFireOrder(order: Order) {
        runCatching {
            // Orders that are not manual-fire return at once, with no trip and no analytics event.
            if (order.isManualFire) {
                val restaurant = restaurantRepository.fetchRestaurant(order.restaurantId)
                // A null estimate throws here, and onFailure below then fires the order through
                // startRadarTracking.
                val readyTime = radarOrderTimeService.estimateReadyTime(order)!!
                val approachingThreshold = radarOrderTimeService.approachingThresholdFor(order)
                val tripOptions = buildTripOptions(
                    order, restaurant, readyTime, approachingThreshold, radarAdapter.routeMode
                )
                val stopOptions = buildStopTrackingOptions(readyTime, clock.now())

                val tripResult = suspendCancellableCoroutine<TripStartResult> { continuation ->
                    try {
                        // A synchronous throw from startTrip resumes the coroutine with that
                        // failure, which rethrows at the suspension point and lands in onFailure.
                        Radar.startTrip(tripOptions, stopOptions, TripStartCallback(continuation))
                    } catch (e: Throwable) {
                        continuation.resumeWith(Result.failure(e))
                    }
                }

                when (tripResult) {
                    // Radar could not start the trip, so the order is fired through Olo instead
                    is TripStartFailed -> startRadarTracking(order)
                    TripStarted -> {
                        // The fallback is armed before the notification and receiver steps, so it
                        // stays scheduled even if a later step throws.
                        scheduleFallbackEvent(radarOrderTimeService.fallbackTime(order))

                        try {
                            notificationService.createLiveUpdatesChannel(order)
                        } catch (e: Throwable) {
                            // A notification failure is only logged, so the trip setup continues.
                            Insights.logError(e, { "Failed to show order notification" })
                        }

                        radarReceiver.beginOrder(order, restaurant.externalId)

                        val orderOloId = order.oloId
                        // The flag is stored per order, under the order's Olo id.
                        manualFireOrderRepository.orderPreferences.putString(orderOloId, "FALSE")
                        manualFireOrderRepository.manualFireState.update {
                            // This writes the same not-fired flag into the shared state, for the
                            // same Olo id.
                            it.copy(false, orderOloId)
                        }
                    }
                }

                // This logs both outcomes, using whatever estimatedMinutes last held.
                firebaseAnalytics.logRadarStartTrip(
                    tripResult, order, restaurant.externalId, estimatedMinutes
                )
            }
        }.onFailure {
            Insights.logError(it, { "Failed to start Radar trip" })
            startRadarTracking(order)
        }
    }

    fun buildStopTrackingOptions(
        readyTime: LocalDateTime,
        currentTime: LocalDateTime
    ): RadarTrackingOptions {
        // copy() is needed so that setting stopTrackingAfter does not change the shared CONTINUOUS
        // preset. For example, a ready time of 6:15 PM stops tracking at 6:45 PM in the device's
        // zone.
        val options = RadarTrackingOptions.CONTINUOUS.copy()
        val thirtyMinsLater = readyTime.plusMinutes(30)
        val date = Date.from(
            thirtyMinsLater.atZone(ZoneId.systemDefault()).toInstant()
        )

        val formattedTime = timeFormatter.format(thirtyMinsLater)
        RadarLog.log(
            "Stop tracking time is $formattedTime", currentTime
        )

        options.stopTrackingAfter = date
        return options
    }

    /**
     * As the call in submitManualFireOrder shows, the parameter radarAdapter carries the
     * approaching threshold and clock carries the route mode. Both shadow the class fields of the
     * same names.
     */
    fun buildTripOptions(
        order: Order,
        restaurant: Restaurant,
        readyTime: LocalDateTime,
        radarAdapter: Int,
        clock: Radar.RadarRouteMode
    ): RadarTripOptions {
        val orderId = order.oloId
        val storeId = restaurant.externalId

        val externalData = JSONObject().apply {
            put("Order ID", order.id)
            put("Olo ID", order.oloId)
            put("Order Time Placed", order.timePlaced.format(timeFormatter))
            // The metadata records the order's own ready time, while the destination date below
            // uses the estimated readyTime argument.
            put("Order Ready Time", order.readyTime.format(timeFormatter))
            put("Order Radar ID", order.radarId)
            put("App Version", "4.10.0 (9450)")
        }

        val destinationDate = Date.from(
            readyTime.atZone(ZoneId.systemDefault()).toInstant()
        )

        return RadarTripOptions(
            orderId,
            externalData,
            "dairyqueen",
            storeId,
            clock,
            destinationDate,
            radarAdapter,
            false
        )
    }

    suspend fun handleFallbackCheck() {
        // This requires a cart, a Radar-eligible store, location permission, and an ASAP or
        // MANUAL_FIRE time mode.
        if (!shouldFireManualOrder()) return
        val inProgress = currentCart()
        val isManualFire = inProgress?.cart?.timeMode == TimeMode.MANUAL_FIRE

        // Only an ASAP cart gets updated. Once it becomes MANUAL_FIRE, later emissions skip the
        // update, so the change is applied once.
        if (!isManualFire && currentCart()?.cart?.needsUpdate() == true) {
            runCatching {
                // A failed update is logged and not retried until the next state emission.
                cartRepository.updateCartManually()
            }.onFailure { Insights.logError(it, { "Failed to update cart" }) }
        }
    }

    /**
     * Returns the travel time to the restaurant plus a buffer when it is at least the cart's
     * ready time, otherwise the cart's ready time.
     */
    suspend fun calculateEstimatedMinutes(): Int? {
        val cart = currentCart() ?: return null
        val freshness = userLocationService.fetchNearbyRestaurants(cart.restaurant)

        return freshness.also {
            estimatedMinutes = it?.toInt()
        }?.let {
            // With readyMinutes 10, a travel value of 14 gives 17 and a value of 6 gives 10. A
            // null value also gives 10. estimatedMinutes keeps the raw travel value as an Int.
            if (it >= cart.cart.readyMinutes) it.toInt() + 3 else cart.cart.readyMinutes
        } ?: cart.cart.readyMinutes
    }

    fun currentCart(): InProgressCart? = cartRepository.cartState.value

    /** Whether Radar applies to the current cart's restaurant, either for all stores or listed stores. */
    fun isRadarEligible(): Boolean {
        val cart = currentCart() ?: return false
        val validRestaurant = cart.restaurant.radarEnabled == true
        val validPickupState =
            currentCart()!!.cart.isElvetro() || currentCart()!!.cart.isDriveThru()

        // Returns false for elvetro or drive-thru carts, and when radarEnabled is false or null.
        if (!validRestaurant || validPickupState) return false

        val globalRadarEnabled =
            remoteConfigService.config.getBoolean("radar_all_stores")

        // With radar_all_stores false, the restaurant id must appear in the remote store list. For
        // example, a store missing from that list is not eligible.
        return globalRadarEnabled || remoteConfigService.radarStoreIds()
            .contains(currentCart()!!.restaurant.id)
    }

    fun shouldFireManualOrder(): Boolean {
        val cart = currentCart() ?: return false
        // ASAP carts count here as well as MANUAL_FIRE, so an ASAP cart can reach
        // handleFallbackCheck and be converted.
        val isManualFire = cart.cart.timeMode == TimeMode.ASAP ||
            currentCart()!!.cart.timeMode == TimeMode.MANUAL_FIRE
        val validCartState =
            userLocationService.hasLocationPermission() && isManualFire

        return validCartState && isRadarEligible()
    }

    suspend fun startRadarTracking(order: Order) {
        val now = radarReceiver.clock.now()
        RadarLog.logEvent(OrderStatusLogger.Start, now)
        // The receiver's current event becomes Start before the fire attempt, whether or not that
        // attempt succeeds.
        radarReceiver.currentEvent.value = OrderStatusLogger.Start

        runCatching {
            // check throws when fireOrder returns anything other than SUCCESS, which routes to
            // onFailure. Errors are logged and never rethrown to the caller.
            check(manualFireOrderRepository.fireOrder(order.radarId) == DealsAnalyticsService.SUCCESS)
        }.onFailure {
            RadarLog.log("Unable to manually fire Radar order where start trip failed", clock.now())
            Insights.logError(it, { "Failed to manually fire order" })
        }.onSuccess {
            RadarLog.log("Radar is tracking: " + Radar.isTracking(), clock.now())
            RadarLog.log("Submitted Manual Fire Order via Olo", clock.now())
        }
    }

    fun completeRadarTrip() {
        Radar.completeTrip()
        Radar.stopTracking()
        // Resetting to idle emits through radarUpdates only if the state was not already idle.
        // This method does not remove a pending fallbackRunnable.
        orderStateFlow.value = FallbackIdle
    }

    fun scheduleFallbackEvent(targetTime: LocalDateTime) {
        // This removes the previous runnable first, so at most one fallback this handler scheduled
        // stays pending.
        fallbackRunnable?.let {
            fallbackHandler?.removeCallbacks(it)
        }

        orderStateFlow.value = FallbackIdle
        val delay =
            Duration.between(clock.now(), targetTime)

        val minutes = delay?.toKotlinDuration()?.inWholeMinutes
        val formatted = timeFormatter.format(targetTime)

        RadarLog.log(
            "Updating order fallback event in $minutes mins at $formatted",
            clock.now()
        )

        fallbackHandler = Handler(Looper.getMainLooper())
        fallbackRunnable = FallbackRunnable(this)

        if (delay != null) {
            fallbackHandler?.postDelayed(fallbackRunnable!!, delay.toMillis())
        }
    }
}

/** The order's reference as Radar and the manual fire know it. */
private val Order.radarId: String
    get() = orderExtId

/** The restaurant's store number, the Radar geofence's external id. */
private val Restaurant.externalId: String
    get() = storeNo

/**
 * isRadarEligible matches this id against the remote store list.
 */
private val Restaurant.id: String
    get() = restaurantId

/** Whether the restaurant takes manually fired orders, the ones Radar tracks. */
private val Restaurant.radarEnabled: Boolean?
    get() = supportsManualFire

/** The cart's preparation lead time in minutes. */
private val Cart.readyMinutes: Int
    get() = leadTimeEstimateMinutes

/**
 * isRadarEligible rejects carts with this delivery mode.
 */
private fun Cart.isElvetro(): Boolean = deliveryMode == DeliveryMode.ELVETRO

/**
 * isRadarEligible also rejects drive-thru carts.
 */
private fun Cart.isDriveThru(): Boolean = deliveryMode == DeliveryMode.DRIVE_THRU

/**
 * An ASAP cart, which becomes a manual-fire order at a Radar store (ProgressUpdater reads the manual-fire state the
 * fallback check leaves; the check's failure type is RadarUseCaseSetCartManualFire).
 */
private fun Cart.needsUpdate(): Boolean = timeMode == TimeMode.ASAP

/** Makes the cart a manual-fire order (SetCartManualFire), which waits for the guest's "I'm here". */
private suspend fun CartRepository.updateCartManually() = setCartManualFire()

/** The remote config values (radar_all_stores). */
private val RemoteConfigRepository.config: RemoteConfigClient
    get() = remoteConfig

/** The restaurant ids Radar is on for. */
private fun RemoteConfigRepository.radarStoreIds(): List<String> = getRadarStores()

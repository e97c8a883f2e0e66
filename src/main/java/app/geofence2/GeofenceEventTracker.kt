/*
 * Records geofence events for the in-progress order, whose Olo id and store number are read from
 * AppPreferences, and publishes the latest event through a state flow. recordEvent keeps a list of
 * events per order id, ignores repeats, and sends the approaching, entered and exited events to
 * analytics with a UTC timestamp. beginOrder must store the order's id before it records
 * SessionRegistry, because recordEvent reads the id back from preferences. isCurrentOrder matches
 * an incoming state against that same stored id.
 */
package app.geofence2

import app.analytics3.AnalyticsTracker
import app.netstate.Insights
import app.session2.ResponseState
import app.settings3.AppPreferences
import app.common2.CaseDispatcher
import app.ui2.UiEvent
import com.selnonex.dairyqueen.common.domain.order.Order
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks geofence events of the in-progress order and logs each of them once to analytics.
 */
class GeofenceEventTracker(
    val sharedPreferenceManager: AppPreferences,
    val firebaseAnalytics: AnalyticsTracker,
    private val session: CaseDispatcher
) : UiEvent() {
    /**
     * Starts at IdleGeofenceEvent until beginOrder sets it to SessionRegistry.
     */
    val firingState: MutableStateFlow<GeofenceEvent> = MutableStateFlow(IdleGeofenceEvent)
    /**
     * Points to the same flow instance, so a write through either name is seen through both.
     */
    val firingStateRef = firingState;
    /** The latest trip event, under the names the manual-fire handler reads and sets. */
    val tripState: MutableStateFlow<GeofenceEvent> get() = firingState
    val currentEvent: MutableStateFlow<GeofenceEvent> get() = firingState
    /** The clock the trip events are stamped with. */
    val clock: CaseDispatcher get() = session
    /**
     * Maps each order id to the events recorded for it, in the order they arrived.
     */
    val eventsByOrder = HashMap<String, List<GeofenceEvent>>()

    /**
     * A blank order id records nothing. An event already in the order's list returns early, so
     * each event is logged at most once per order.
     */
    fun recordEvent(event: GeofenceEvent) {
        val orderId = sharedPreferenceManager.inProgressOrderOloId
        // Read by raw key, so a missing value becomes an empty store number.
        val storeNumber = sharedPreferenceManager.sharedPreferences.getString("inProgressOrderStoreNumber", "") ?: ""

        if (orderId.isBlank()) {
            return;
        }

        if (eventsByOrder.containsKey(orderId)) {
            // Repeats are found by equality. For example, a second ApproachingEvent for order "A"
            // returns here after the first one stored [ApproachingEvent].
            if (eventsByOrder.get(orderId)?.contains(event) == true) {
                return
            }
        }

        val events = eventsByOrder.get(orderId)
        // plus builds a new list and does not change the stored one.
        eventsByOrder.put(orderId, if (events != null) events.plus(event) else listOf(event))
        // Events other than these three, such as SessionRegistry, are stored but not logged.
        if (event == ApproachingEvent) {
            // At offset zero the X pattern prints "Z" as the zone suffix.
            val time = firebaseAnalytics.clock.nowDateTime().atOffset(ZoneOffset.UTC)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
            // If formatting fails, the error is reported and the event is still logged with a null
            // timestamp.
            val timestamp = try {
                time.format(formatter)
            } catch (throwable: Throwable) {
                Insights.error(throwable) {}
                null
            }
            firebaseAnalytics.logEvent(
                "approaching_event",
                Pair("transaction_id", orderId),
                Pair("store_number", storeNumber),
                Pair("event_timestamp", timestamp)
            )
        }
        else if (event == ColorScheme) {
            val time = firebaseAnalytics.clock.nowDateTime().atOffset(ZoneOffset.UTC)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
            val timestamp = try {
                time.format(formatter)
            } catch (throwable: Throwable) {
                Insights.error(throwable) {}
                null
            }
            firebaseAnalytics.logEvent(
                "entered_geofence",
                Pair("transaction_id", orderId),
                Pair("store_number", storeNumber),
                Pair("event_timestamp", timestamp)
            )
        }
        else if (event == CartRestaurantRepository) {
            val time = firebaseAnalytics.clock.nowDateTime().atOffset(ZoneOffset.UTC)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
            val timestamp = try {
                time.format(formatter)
            } catch (throwable: Throwable) {
                Insights.error(throwable) {}
                null
            }
            firebaseAnalytics.logEvent(
                "exited_geofence",
                Pair("transaction_id", orderId),
                Pair("store_number", storeNumber),
                Pair("event_timestamp", timestamp)
            )
        }
    }

    fun isCurrentOrder(
        event: ResponseState?
    ): Boolean {
        // True only when both ids are non-blank and equal. A null event gives false.
        return if (event != null && !(event.externalId as String).isBlank() && !sharedPreferenceManager.inProgressOrderOloId.isBlank()) event.externalId == sharedPreferenceManager.inProgressOrderOloId else false;
    }

    fun beginOrder(
        order: Order,
        storeNumber: String?
    ) {
        sharedPreferenceManager.inProgressOrderOloId = order.oloId
        // A null store number keeps whatever store number was stored before.
        if (storeNumber != null) {
            sharedPreferenceManager.inProgressOrderStoreNumber = storeNumber
        }
        // Records SessionRegistry against the new id, which stops any later SessionRegistry for
        // this order. It is stored but not logged.
        recordEvent(SessionRegistry);
        firingState.value = SessionRegistry;
    }
}

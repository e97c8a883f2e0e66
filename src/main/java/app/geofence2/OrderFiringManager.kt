/*
 * Keeps a state flow of whether the in-progress order was fired by hand, restoring it from
 * preferences at construction. fireOrder fetches and builds the order, saves a "TRUE" flag under
 * its Olo id, and then publishes a fired state. Any fetch or build failure returns FAILURE and
 * leaves both the flow and the preferences unchanged. FiredOrderPreferences writes the same
 * per-order flags.
 */
package app.geofence2

import app.account.LocaleProviderImpl
import app.auth3.MfaRepository
import app.common2.CaseDispatcher
import app.netstate.Insights
import app.orders.OrderRendererUtils
import app.settings3.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OrderFiringManager(
    private val orderApi: MfaRepository,
    private val session: CaseDispatcher,
    val storeProvider: LocaleProviderImpl,
    val preferences: AppPreferences
) {
    val firingState: MutableStateFlow<OrderFiringState>
    /**
     * Set to the same instance as firingState in init.
     */
    val firingStateRef: MutableStateFlow<OrderFiringState>
    /** The same flow under the names the manual-fire handler reads and updates. */
    val orderState: MutableStateFlow<OrderFiringState> get() = firingState
    val manualFireState: MutableStateFlow<OrderFiringState> get() = firingState
    /** The stored fired flags per Olo id. */
    val orderPreferences = FiredOrderPreferences(preferences)

    init {
        // Used as is when no order is in progress, which gives an empty id and not fired.
        var initialState = OrderFiringState(
            wasManuallyFired = false,
            orderOloId = ""
        )

        val oloId = preferences.inProgressOrderOloId
        if (!oloId.isEmpty()) {
            val firedOrders = preferences.radarManuallyFiredOrders
            // Only the exact value "TRUE" counts. A missing entry or "FALSE" restores false with
            // the same id.
            if (firedOrders.containsKey(oloId) && firedOrders.get(oloId) == "TRUE") {
                initialState = OrderFiringState(true, oloId)
            } else {
                initialState = OrderFiringState(false, oloId)
            }
        }
        firingState = MutableStateFlow(initialState)
        firingStateRef = firingState
    }

    /**
     * Fetches the order for [orderId] and, if that succeeds, marks it as manually fired
     * and publishes it through [firingState].
     */
    suspend fun fireOrder(orderId: String): DealsAnalyticsService {
        val response = try {
            // Errors thrown here are reported and end in FAILURE.
            orderApi.fetchChallenge(orderId)
        } catch (throwable: Throwable) {
            Insights.error(throwable) {}
            return DealsAnalyticsService.FAILURE
        }

        val order = try {
            OrderRendererUtils.buildOrder(
                response.unwrapOrThrow()!!,
                storeProvider.getRestaurantCountry(),
                session.nowDateTime()
            )
        } catch (throwable: Throwable) {
            Insights.error(throwable) {}
            return DealsAnalyticsService.FAILURE
        }

        // The flag is keyed by the built order's oloId, not by the orderId argument.
        val inProgressOrderOloId = order.oloId
        // Saved before publishing, so a manager built later restores the fired state in init.
        preferences.putRadarManuallyFiredOrder(inProgressOrderOloId, "TRUE")
        // Replaces the whole state, whatever order it held before.
        firingState.update {
            OrderFiringState(
                wasManuallyFired = true,
                orderOloId = inProgressOrderOloId
            )
        }
        return DealsAnalyticsService.SUCCESS
    }
}

/** The fired flag of each order, "TRUE" when fired by hand, "FALSE" when handed to Radar. */
class FiredOrderPreferences(private val preferences: AppPreferences) {
    /**
     * Stores the value exactly as given.
     */
    fun putString(orderOloId: String, value: String) {
        preferences.putRadarManuallyFiredOrder(orderOloId, value)
    }
}

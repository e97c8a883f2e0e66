/*
 * Builds the analytics payload for a manually fired order. Each time the context is read, it turns
 * the login, order, timing and store details held by the data class into a flat JSON object. Every
 * field is nullable and each one has a fallback, so the payload always carries all ten keys.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class OrderManuallyFiredEvent(
    val loginStatus: String?,
    val pickupDetails: String?,
    val radarOrderId: String?,
    val orderId: String?,
    val timePlaced: String?,
    val pickupTime: String?,
    val rewardPoints: Int?,
    val timeMode: String?,
    val storeNumber: String?,
    val storeLocation: String?
): AnalyticsEvent, ContextEvent {
    override fun getContext(): JsonObject = context
    /**
     * Missing strings become "None" and missing points become 0. The time fields are sent as the
     * strings given, with no parsing or formatting. JvmName avoids a JVM signature clash with
     * getContext.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "login_status" to JsonPrimitives.ofString(loginStatus ?: "None"),
                "pickup_details" to JsonPrimitives.ofString(pickupDetails ?: "None"),
                "radar_order_id" to JsonPrimitives.ofString(radarOrderId ?: "None"),
                "order_id" to JsonPrimitives.ofString(orderId ?: "None"),
                "time_placed" to JsonPrimitives.ofString(timePlaced ?: "None"),
                "pickup_time" to JsonPrimitives.ofString(pickupTime ?: "None"),
                "reward_points" to JsonPrimitives.ofInt(rewardPoints ?: 0),
                "time_mode" to JsonPrimitives.ofString(timeMode ?: "None"),
                "store_number" to JsonPrimitives.ofString(storeNumber ?: "None"),
                "store_location" to JsonPrimitives.ofString(storeLocation ?: "None")
            )
        )
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Order Manually Fired"
}

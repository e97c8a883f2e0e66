/*
 * Describes an order-completion error analytics event, combining user and system error messages
 * with store, session and favorite-order details in a JSON context.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.asJsonPrimitive
import app.ui2.toJsonBoolean
import kotlinx.serialization.json.JsonObject

data class PurchaseErrorEvent(
    val userErrorMessage: String?,
    val systemErrorMessage: String?,
    val pickupDetails: String?,
    val storeNumber: String?,
    val storeLocation: String?,
    val loginStatus: String,
    val rewardPoints: Int?,
    val timeMode: String?,
    val containsFavoriteOrder: Boolean
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    /**
     * Same constant for every instance; JvmName keeps this getter apart from the getDeviceId
     * override.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String = "Order Completed Error Received"
    override fun getContext(): JsonObject = context
    /**
     * Rebuilt on each getContext call. Null strings become "None", and a null rewardPoints becomes
     * 0, so a missing balance reads as zero. loginStatus is non-null and goes in directly, and the
     * flag goes through toJsonBoolean rather than asJsonPrimitive.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "error_message" to (userErrorMessage ?: "None").asJsonPrimitive(),
                "system_error_message" to (systemErrorMessage ?: "None").asJsonPrimitive(),
                "store_number" to (storeNumber ?: "None").asJsonPrimitive(),
                "store_location" to (storeLocation ?: "None").asJsonPrimitive(),
                "pickup_details" to (pickupDetails ?: "None").asJsonPrimitive(),
                "login_status" to loginStatus.asJsonPrimitive(),
                "reward_points" to (rewardPoints ?: 0).asJsonPrimitive(),
                "time_mode" to (timeMode ?: "None").asJsonPrimitive(),
                "contains_favorite_order" to containsFavoriteOrder.toJsonBoolean()
            )
        )
}

/*
 * Describes an order-unfavorited analytics event: a constant label and a two-key JSON context.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.asJsonPrimitive
import kotlinx.serialization.json.JsonObject

data class FavoriteOrderDeletedEvent(
    val favoriteOrderId: String?,
    val favoriteOrderName: String?,
): AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String = "Order Unfavorited"
    override fun getContext(): JsonObject = context
    /**
     * Rebuilt on each getContext call; a null id or name is sent as the string "None", so both
     * keys are always present.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "favorite_order_id" to (favoriteOrderId ?: "None").asJsonPrimitive(),
                "favorite_order_name" to (favoriteOrderName ?: "None").asJsonPrimitive(),
            )
        )
}

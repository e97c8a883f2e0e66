/*
 * Describes a product-removed analytics event, turning product, store and session fields into a
 * ten-key JSON context.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.asJsonPrimitive
import kotlinx.serialization.json.JsonObject

data class ProductRemovedEvent(
    val loginStatus: String?,
    val pickupDetails: String?,
    val productId: String?,
    val productCategory: String?,
    val productName: String?,
    val rewardPoints: Int?,
    val storeLocation: String?,
    val storeNumber: String?,
    val timeMode: String?,
    val isDigitalExclusive: Boolean,
): AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    /**
     * JvmName avoids a JVM signature clash between this getter and the getDeviceId override; the
     * value never varies between instances.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String = "Product Removed"
    override fun getContext(): JsonObject = context
    /**
     * Rebuilt on each getContext call, with keys kept in the written order by mapOf. A null
     * rewardPoints becomes 0, so an absent value and a zero balance look alike. Null strings
     * become "None", so all ten keys are always present.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "login_status" to (loginStatus ?: "None").asJsonPrimitive(),
                "reward_points" to (rewardPoints ?: 0).asJsonPrimitive(),
                "store_number" to (storeNumber ?: "None").asJsonPrimitive(),
                "store_location" to (storeLocation ?: "None").asJsonPrimitive(),
                "pickup_details" to (pickupDetails ?: "None").asJsonPrimitive(),
                "product_id" to (productId ?: "None").asJsonPrimitive(),
                "category" to (productCategory ?: "None").asJsonPrimitive(),
                "name" to (productName ?: "None").asJsonPrimitive(),
                "time_mode" to (timeMode ?: "None").asJsonPrimitive(),
                "is_digital_exclusive" to isDigitalExclusive.asJsonPrimitive(),
            )
        )
}

/*
 * Models an error that arrives when checkout starts as an immutable analytics event and flattens
 * its fields into a JSON context. getContext builds a new object on each call, so equal events
 * give equal JSON. Absent text is sent as "None" and absent points as 0, so every key it writes
 * always carries a value.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class BeginCheckoutErrorEvent(
    val errorMessage: String,
    val systemErrorMessage: String?,
    val cartId: String?,
    val currency: String?,
    val value: Float?,
    val pickupTime: String?,
    val pickupDetails: String?,
    val promotionId: String?,
    val promotionType: String?,
    val promotionName: String?,
    val promotionOccasion: String?,
    val promotionProductCategory: String?,
    val storeNumber: String?,
    val storeLocation: String?,
    val userPoints: Int?,
    val loginStatus: String?,
    val timeMode: String?,
    val containsFavoriteOrder: Boolean,
) : AnalyticsEvent, ContextEvent {
    /**
     * Returns the same fixed label for every instance, whatever the fields hold.
     */
    override fun getDeviceId(): String {
        return "Checkout Started Error Received"
    }

    override fun getContext(): JsonObject {
        return buildJsonObject {
            put("pickup_details", pickupDetails ?: "None")
            // errorMessage is non-null, so unlike the other text keys it never falls back to
            // "None".
            put("error_message", errorMessage)
            put("system_error_message", systemErrorMessage ?: "None")
            put("promotion_id", promotionId ?: "None")
            put("promotion_name", promotionName ?: "None")
            put("promotion_occasion", promotionOccasion ?: "None")
            put("promotion_product_category", promotionProductCategory ?: "None")
            put("store_location", storeLocation ?: "None")
            put("store_number", storeNumber ?: "None")
            put("login_status", loginStatus ?: "None")
            // Null points go out as the number 0, so unknown points and zero points look the same
            // to a consumer.
            put("reward_points", userPoints ?: 0)
            put("time_mode", timeMode ?: "None")
            put("contains_favorite_order", containsFavoriteOrder)
        }
    }
}

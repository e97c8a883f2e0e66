/*
 * Reports a cart view in two shapes from one data class: getContext builds a JSON object anew on
 * each call, while getExtras returns a Bundle built once when the object is constructed. Because
 * items is a mutable ArrayList, changes to it after construction show up in the context but not in
 * the extras. getName and getDeviceId each return a fixed string.
 */
package app.analytics

import android.os.Bundle
import app.analytics.events.ProductListItem
import app.analytics3.AnalyticsEvent
import app.analytics3.BundledEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import app.ui.deals.BundleFactory
import app.ui2.JsonBooleans
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

data class ViewCartEvent(
    val items: ArrayList<ProductListItem>,
    val currency: String?,
    val value: Float?,
    val cartId: String?,
    val timeMode: String?,
    val pickupTime: String?,
    val pickupDetails: String?,
    val promotionId: String?,
    val promotionName: String?,
    val promotionType: String?,
    val promotionOccasion: String?,
    val subtotal: Double?,
    val loginStatus: String,
    val rewardPoints: Int?,
    val storeLocation: String?,
    val storeNo: String?,
    val containsFavoriteOrder: Boolean
) : AnalyticsEvent, BundledEvent, ContextEvent {
    override fun getName(): String = name
    @get:JvmName("getNameValue") val name
        get() = "view_cart"

    override fun getContext(): JsonObject = context
    /**
     * Each missing optional string becomes None and each missing number becomes 0;
     * containsFavoriteOrder goes through JsonBooleans instead of JsonPrimitives, and products use
     * each item's cartProductJson.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(mapOf(
            "products" to JsonArray(items.map { it.cartProductJson }),
            "promotion_id" to JsonPrimitives.fromString(promotionId ?: "None"),
            "promotion_name" to JsonPrimitives.fromString(promotionName ?: "None"),
            "promotion_type" to JsonPrimitives.fromString(promotionType ?: "None"),
            "promotion_occasion" to JsonPrimitives.fromString(promotionOccasion ?: "None"),
            "pickup_details" to JsonPrimitives.fromString(pickupDetails ?: "None"),
            "pickup_time" to JsonPrimitives.fromString(pickupTime ?: "None"),
            "subtotal" to JsonPrimitives.fromNumber(subtotal ?: 0.0),
            "login_status" to JsonPrimitives.fromString(loginStatus),
            "reward_points" to JsonPrimitives.fromNumber(rewardPoints ?: 0),
            "platform" to JsonPrimitives.fromString("Android"),
            "store_number" to JsonPrimitives.fromString(storeNo ?: "None"),
            "store_location" to JsonPrimitives.fromString(storeLocation ?: "None"),
            "cart_id" to JsonPrimitives.fromString(cartId ?: "None"),
            "time_mode" to JsonPrimitives.fromString(timeMode ?: "None"),
            "contains_favorite_order" to JsonBooleans.toJson(containsFavoriteOrder)
        ))

    override fun getExtras(): Bundle = extras
    /**
     * Null handling differs from the context: time_mode falls back to an empty string,
     * pickup_details to the text null and reward_points to 0, while the other nullable values
     * reach BundleFactory as they are. Promotion fields, subtotal and containsFavoriteOrder are
     * left out of the bundle, and currency and value appear only here.
     */
    @get:JvmName("getExtrasValue") val extras: Bundle = BundleFactory.fromPairs(
        "items" to items.map { it.bundle },
        "currency" to currency,
        "value" to value,
        "cart_id" to cartId,
        "time_mode" to (timeMode ?: ""),
        "pickup_time" to pickupTime,
        "pickup_details" to (pickupDetails ?: "null"),
        "login_status" to loginStatus,
        "store_location" to storeLocation,
        "store_number" to storeNo,
        "reward_points" to (rewardPoints ?: 0)
    )

    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Cart Viewed"
}

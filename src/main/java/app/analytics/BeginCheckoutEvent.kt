/*
 * Describes a checkout start as two payloads. One is an Android Bundle built once at construction
 * from a subset of the fields and returned by getExtras. The other is a JSON context rebuilt on
 * every getContext call from the store, promotion, pickup, money, product and user fields. The
 * items list feeds both: each ProductListItem becomes a Bundle in an array and a JSON element in
 * "products". Null fields get different fallbacks in each payload ("", "Unknown" or "null" in the
 * Bundle, "None" or zero in JSON), while some pass through as null.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.events.ProductListItem
import app.analytics3.AnalyticsEvent
import app.analytics3.BundledEvent
import app.analytics3.ContextEvent
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Because bundle is declared in the body and not in the constructor, the generated equals,
 * hashCode, copy and toString cover only the constructor fields.
 */
data class BeginCheckoutEvent(
    val items: ArrayList<ProductListItem>,
    val cartId: String?,
    val currency: String?,
    val value: Float?,
    val revenue: Float?,
    val tipPercent: String?,
    val tipAmount: Float?,
    val discount: Double?,
    val deliveryFees: Double?,
    val subtotal: Double?,
    val timeMode: String?,
    val pickupTime: String?,
    val pickupDetails: String?,
    val containsFavoriteOrder: Boolean,

    val rewardId: String?,
    val promotionId: String?,
    val promotionName: String?,
    val promotionType: String?,
    val promotionOccasion: String?,
    val promotionExpirationDate: String?,
    val promotionProductCategory: String?,

    val storeNumber: String?,
    val storeLocation: String?,
    val loginStatus: String,
    val userPoints: Int?
) : AnalyticsEvent, BundledEvent, ContextEvent {

    // Built once when the event is created
    val bundle: Bundle = bundleOf(
        "items" to items.map { it.toBundle() }.toTypedArray(),
        "cart_id" to cartId,
        "currency" to currency,
        "value" to value,
        "tip_percent" to (tipPercent ?: "Unknown"),
        "tip_amount" to tipAmount,
        "time_mode" to (timeMode ?: ""),
        "pickup_time" to pickupTime,
        "pickup_details" to (pickupDetails ?: "null"),
        "promotion_id" to (rewardId ?: ""),
        "promotion_type" to (promotionType ?: "")
    )

    /**
     * Event name reported to the analytics layer; it is fixed for every instance.
     */
    override fun getName(): String = "begin_checkout"
    override fun getDeviceId(): String = "Checkout Started"

    /**
     * Each call builds a new JsonObject, so the same field values can be serialized more than
     * once.
     */
    override fun getContext(): JsonObject = buildJsonObject {
        put("store_number", storeNumber ?: "None")
        put("store_location", storeLocation ?: "None")

        // The cart id is reported under "order_id" with no fallback, so a null cartId becomes a
        // JSON null.
        put("order_id", cartId)

        put("promotion_id", promotionId ?: "None")
        put("promotion_name", promotionName ?: "None")
        put("promotion_type", promotionType ?: "None")
        put("promotion_occasion", promotionOccasion ?: "None")
        // The expiration date and pickup time have no fallback and go out as JSON null when
        // absent, unlike the sibling promotion keys.
        put("promotion_expiration_date", promotionExpirationDate)
        put("promotion_product_category", promotionProductCategory ?: "None")

        put("pickup_details", pickupDetails ?: "None")
        put("pickup_time", pickupTime)

        // Missing money values default to zero, so a null revenue and a real zero cannot be told
        // apart downstream.
        put("revenue", revenue ?: 0.0F)
        put("subtotal", subtotal ?: 0.0F)
        put("currency", currency ?: "None")
        put("delivery_fees", deliveryFees ?: 0.0)
        put("discount", discount ?: 0.0)

        // Products are serialized in list order through each item's own toJson.
        put("products", JsonArray(items.map { it.toJson() }))

        put("login_status", loginStatus)
        put("reward_points", userPoints ?: 0)
        put("time_mode", timeMode ?: "None")
        put("contains_favorite_order", containsFavoriteOrder)
    }

    /**
     * Returns the Bundle built at construction, not a fresh copy per call.
     */
    override fun getExtras(): Bundle = bundle
}

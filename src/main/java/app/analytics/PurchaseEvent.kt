/*
 * Packages one completed order as an analytics event with two payloads built from the same fields.
 * getContext returns a JSON object covering the order, store, promotion, loyalty and products, and
 * getExtras returns a smaller Android Bundle. getName and getDeviceId return fixed labels. The
 * JSON is rebuilt on every read, while the Bundle is made once when the event is constructed.
 */
package app.analytics

import android.os.Bundle
import app.ui.deals.BundleFactory
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.analytics.events.ProductListItem
import app.analytics3.AnalyticsEvent
import app.analytics3.BundledEvent
import app.analytics3.ContextEvent

/**
 * As a data class, equality, hashCode and copy cover only these constructor fields, not the labels
 * and payloads declared in the body; copy runs the constructor again and so builds a new Bundle.
 */
data class PurchaseEvent(
    val transactionId: String,
    val cartId: String?,
    val tax: Float,
    val currency: String?,
    val value: Float,
    val revenue: Float?,
    val subtotal: Float,
    val tipPercent: String?,
    val tipAmount: Float,
    val deliveryFees: Float,
    val discount: Float,
    val items: List<ProductListItem>,
    val orderItemQuantity: Int,
    val timeMode: String?,
    val tableNumber: String?,
    val pickupDetails: String?,
    val pickupTime: String?,
    val paymentType: String,
    val timePlaced: String?,
    val dayPart: String,
    val dayOfWeek: String?,
    val containsFavoriteOrder: Boolean,
    val storeNumber: String?,
    val storeLocation: String?,
    val coupon: String?,
    val loyaltyPointsRedeemed: Int?,
    val promotionId: String?,
    val promotionName: String?,
    val promotionType: String?,
    val promotionOccasion: String?,
    val promotionExpirationDate: String?,
    val promotionProductCategory: String?,
    val loyaltyId: String?,
    val loginStatus: String,
    val rewardPoints: Int?
) : AnalyticsEvent, BundledEvent, ContextEvent {
    override fun getName(): String = name
    /**
     * JvmName renames this getter so it does not compile to getName() and clash with the override
     * above; eventName, context and extras follow the same pattern for their own interface
     * methods.
     */
    @get:JvmName("getNameValue") val name = "purchase"

    override fun getDeviceId(): String = eventName
    /**
     * Returned by getDeviceId and the same for every purchase.
     */
    @get:JvmName("getDeviceIdValue") val eventName = "Order Completed"

    override fun getContext(): JsonObject = context
    /**
     * This property has only a getter, so each call rebuilds the whole map and reruns toJson on
     * every item.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() {
            // Nullable strings fall back to None and nullable counts to 0, so a null
            // loyaltyPointsRedeemed is sent as 0. The keys promotion_expiration_date, pickup_time,
            // time_mode, time_placed and revenue have no fallback and pass a null straight to
            // JsonPrimitive.
            return JsonObject(
                mapOf(
                    "store_number" to JsonPrimitive(storeNumber ?: "None"),
                    "store_location" to JsonPrimitive(storeLocation ?: "None"),
                    "order_id" to JsonPrimitive(transactionId),
                    "cart_id" to JsonPrimitive(cartId ?: "None"),
                    "loyalty_id" to JsonPrimitive(loyaltyId ?: "None"),
                    "loyalty_points_redeemed" to JsonPrimitive(loyaltyPointsRedeemed ?: 0),
                    "promotion_id" to JsonPrimitive(promotionId ?: "None"),
                    "promotion_name" to JsonPrimitive(promotionName ?: "None"),
                    "promotion_type" to JsonPrimitive(promotionType ?: "None"),
                    "promotion_occasion" to JsonPrimitive(promotionOccasion ?: "None"),
                    "promotion_expiration_date" to JsonPrimitive(promotionExpirationDate),
                    "promotion_product_category" to JsonPrimitive(promotionProductCategory ?: "None"),
                    "pickup_details" to JsonPrimitive(pickupDetails ?: "None"),
                    "pickup_time" to JsonPrimitive(pickupTime),
                    "day_of_week" to JsonPrimitive(dayOfWeek ?: "None"),
                    "time_mode" to JsonPrimitive(timeMode),
                    "time_placed" to JsonPrimitive(timePlaced),
                    "daypart" to JsonPrimitive(dayPart),
                    "payment_type" to JsonPrimitive(paymentType),
                    "table_number" to JsonPrimitive(tableNumber ?: "None"),
                    "revenue" to JsonPrimitive(revenue),
                    "subtotal" to JsonPrimitive(subtotal),
                    "currency" to JsonPrimitive(currency ?: "None"),
                    "tax" to JsonPrimitive(tax),
                    "tip_amount" to JsonPrimitive(tipAmount),
                    "tip_percent" to JsonPrimitive(tipPercent ?: "None"),
                    // A zero fee is sent as an integer rather than a float
                    "delivery_fees" to if (deliveryFees == 0F) JsonPrimitive(0) else JsonPrimitive(deliveryFees),
                    "discount" to JsonPrimitive(discount),
                    "order_item_quantity" to JsonPrimitive(orderItemQuantity),
                    "products" to JsonArray(items.map { it.toJson() }),
                    "login_status" to JsonPrimitive(loginStatus),
                    "reward_points" to JsonPrimitive(rewardPoints ?: 0),
                    "contains_favorite_order" to JsonPrimitive(containsFavoriteOrder)
                )
            )
        }
    override fun getExtras(): Bundle = extras
    /**
     * Fallbacks here differ from the JSON: a null tipPercent becomes Other and a null timeMode an
     * empty string. Currency, coupon, pickup_details and pickup_time reach BundleFactory.create
     * unchanged, and items become an array of per-item bundles.
     */
    @get:JvmName("getExtrasValue") val extras: Bundle = BundleFactory.create(
        "transaction_id" to transactionId,
        "tax" to tax,
        "currency" to currency,
        "value" to value,
        "coupon" to coupon,
        "tip_percent" to (tipPercent ?: "Other"),
        "tip_amount" to tipAmount,
        "items" to items.map { it.toBundle() }.toTypedArray(),
        "time_mode" to timeMode.orEmpty(),
        "pickup_details" to pickupDetails,
        "pickup_time" to pickupTime,
        "payment_type" to paymentType
    )
}

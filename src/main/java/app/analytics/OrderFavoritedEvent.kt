/*
 * Describes an order being marked as a favorite, as a context event. getContext rebuilds a JSON
 * object from the fields on each call, turning the product list into an array of each item's
 * productJson, and getDeviceId returns a fixed string.
 */
package app.analytics

import app.analytics.events.ProductListItem
import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

data class OrderFavoritedEvent(
    val products: ArrayList<ProductListItem>,
    val orderId: String?,
    val orderName: String?,
    val subtotal: Double?,
    val loginStatus: String
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Order Favorited"
    override fun getContext(): JsonObject = context
    /**
     * A missing id or name becomes None, and a missing subtotal becomes 0.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(mapOf(
            "products" to JsonArray(products.map { it.productJson }),
            "favorite_order_id" to JsonPrimitives.fromString(orderId ?: "None"),
            "favorite_order_name" to JsonPrimitives.fromString(orderName ?: "None"),
            "subtotal" to JsonPrimitives.fromNumber(subtotal ?: 0),
            "login_status" to JsonPrimitives.fromString(loginStatus)
        ))
}

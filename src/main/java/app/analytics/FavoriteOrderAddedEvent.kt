/*
 * Describes a favorite-order-added analytics event as a constant label plus a JSON context of
 * cart, order, store and timing fields.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.analytics.events.ProductListItem
import app.serialization.asJsonPrimitive
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

data class FavoriteOrderAddedEvent(
    val cartId: String?,
    val products: ArrayList<ProductListItem>,
    val orderId: String?,
    val orderName: String?,
    val pickupDetails: String?,
    val storeNo: String?,
    val storeLocation: String?,
    val subtotal: Double,
    val timeMode: String?,
    val loginStatus: String,
): AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    /**
     * JvmName keeps this getter from clashing with the getDeviceId override on the JVM; every
     * instance returns the same constant.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String = "Favorite Order Added"
    override fun getContext(): JsonObject = context
    /**
     * Rebuilt on every read, so it reflects later changes to the mutable products list. Each item
     * is rendered by toDetailedJson in list order, and an empty list gives an empty array. Null
     * strings become "None", while subtotal and loginStatus go in as given.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "cart_id" to (cartId ?: "None").asJsonPrimitive(),
                "products" to JsonArray(products.map { it.toDetailedJson() }),
                "favorite_order_id" to (orderId ?: "None").asJsonPrimitive(),
                "favorite_order_name" to (orderName ?: "None").asJsonPrimitive(),
                "pickup_details" to (pickupDetails ?: "None").asJsonPrimitive(),
                "store_number" to (storeNo ?: "None").asJsonPrimitive(),
                "store_location" to (storeLocation ?: "None").asJsonPrimitive(),
                "subtotal" to subtotal.asJsonPrimitive(),
                "time_mode" to (timeMode ?: "None").asJsonPrimitive(),
                "login_status" to loginStatus.asJsonPrimitive(),
            )
        )
}

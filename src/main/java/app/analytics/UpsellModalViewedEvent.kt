/*
 * Describes the analytics event sent when the upsell modal is shown. It holds the store, pickup
 * and user details plus the model and experiment identifiers. The context JSON serialises each
 * ProductListItem through its own toJson into a products array, in list order. Only some missing
 * values get defaults: pickup details and store number and location become "None", and user points
 * become 0. The rest pass through unchanged.
 */
package app.analytics

import app.analytics.events.ProductListItem
import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

data class UpsellModalViewedEvent(
    val storeNumber: String?,
    val storeLocation: String?,
    val storeMenuType: Int?,
    val productListItem: List<ProductListItem>,
    val loginStatus: String,
    val userPoints: Int?,
    val pickupDetails: String?,
    val pickupTime: String?,
    val requestHash: String?,
    val modelVersion: String?,
    val amplitudeFlagKey: String?,
    val amplitudeVariant: String?,
    val modelSuffix: String?,
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    /**
     * Returns one fixed event name for every instance; the JvmName annotation avoids a getter
     * clash with getDeviceId.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Upsell Modal Viewed"

    override fun getContext(): JsonObject = context
    /**
     * An empty productListItem gives an empty products array. modelVersion, requestHash,
     * storeMenuType and the amplitude and model-suffix fields may be null, and they have no
     * fallback, unlike the "None" and 0 keys.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "products" to JsonArray(productListItem.map { it.toJson() }),
                "pickup_details" to JsonPrimitives.string(pickupDetails ?: "None"),
                "pickup_time" to JsonPrimitives.string(pickupTime),
                "login_status" to JsonPrimitives.string(loginStatus),
                "user_points" to JsonPrimitives.number(userPoints ?: 0),
                "model_version" to JsonPrimitives.string(modelVersion),
                "request_hash" to JsonPrimitives.string(requestHash),
                "store_number" to JsonPrimitives.string(storeNumber ?: "None"),
                "store_location" to JsonPrimitives.string(storeLocation ?: "None"),
                "store_menu_type" to JsonPrimitives.number(storeMenuType),
                "amplitude_flag_key" to JsonPrimitives.string(amplitudeFlagKey),
                "amplitude_variant" to JsonPrimitives.string(amplitudeVariant),
                "model_suffix" to JsonPrimitives.string(modelSuffix),
            )
        )
}

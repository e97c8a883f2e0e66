/*
 * Reports a failed add-to-cart as an analytics event carrying both the user-facing and the system
 * error message, plus product, store and user details. It implements only AnalyticsEvent and
 * ContextEvent, so it exposes a fixed label and a JSON context and has no Bundle of extras.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

/**
 * This is a plain class, not a data class, so two events with equal fields are still unequal and
 * there is no copy method.
 */
class ProductAddedErrorEvent(
    val pickupDetails: String?,
    val errorMessage: String,
    val systemErrorMessage: String,
    val productId: String?,
    val itemName: String,
    val storeNumber: String?,
    val storeLocation: String?,
    val loginStatus: String,
    val rewardPoints: Int?,
    val timeMode: String?,
    val isUpsell: Boolean
) : AnalyticsEvent, ContextEvent {
    /**
     * The JvmName keeps the property getter from clashing with this override on the JVM, and the
     * label is a fixed string.
     */
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Product Added Error Received"
    /**
     * The context is rebuilt on each read. Nullable strings fall back to "None" and null points
     * fall back to 0, so a guest with no store sends store_number "None" and reward_points 0. Both
     * error messages are non-null and are sent as given.
     */
    override fun getContext(): JsonObject = context
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "pickup_details" to JsonPrimitives.fromString(pickupDetails ?: "None"),
                "error_message" to JsonPrimitives.fromString(errorMessage),
                "system_error_message" to JsonPrimitives.fromString(systemErrorMessage),
                "product_id" to JsonPrimitives.fromString(productId ?: "None"),
                "name" to JsonPrimitives.fromString(itemName),
                "store_location" to JsonPrimitives.fromString(storeLocation ?: "None"),
                "store_number" to JsonPrimitives.fromString(storeNumber ?: "None"),
                "login_status" to JsonPrimitives.fromString(loginStatus),
                "reward_points" to JsonPrimitives.fromNumber(rewardPoints ?: 0),
                "time_mode" to JsonPrimitives.fromString(timeMode ?: "None"),
                "is_upsell" to JsonPrimitives.fromBoolean(isUpsell)
            )
        )
}

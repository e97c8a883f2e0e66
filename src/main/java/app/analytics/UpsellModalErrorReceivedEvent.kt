/*
 * Describes the analytics event sent when the upsell modal reports an error. It carries a fixed
 * event name and a context JSON with eight keys. Unlike the order-again error event, nullable
 * fields are handed to JsonPrimitives as they are, with no "None" or 0 fallback.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class UpsellModalErrorReceivedEvent(
    val errorMessage: String,
    val loginStatus: String,
    val pickupDetails: String?,
    val rewardPoints: Int?,
    val storeNumber: String?,
    val storeLocation: String?,
    val storeMenuType: Int?,
    val systemErrorMessage: String,
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    /**
     * This is the same constant for every instance; JvmName keeps this getter from clashing with
     * the getDeviceId override.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Upsell Modal Error Received"

    override fun getContext(): JsonObject = context
    /**
     * This is rebuilt on every access. pickupDetails, storeNumber, storeLocation, rewardPoints and
     * storeMenuType may be null here, so any null handling is left to JsonPrimitives.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "error_message" to JsonPrimitives.string(errorMessage),
                "login_status" to JsonPrimitives.string(loginStatus),
                "pickup_details" to JsonPrimitives.string(pickupDetails),
                "reward_points" to JsonPrimitives.number(rewardPoints),
                "store_number" to JsonPrimitives.string(storeNumber),
                "store_location" to JsonPrimitives.string(storeLocation),
                "store_menu_type" to JsonPrimitives.number(storeMenuType),
                "system_error_message" to JsonPrimitives.string(systemErrorMessage),
            )
        )
}

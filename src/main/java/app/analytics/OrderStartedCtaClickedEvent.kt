/*
 * Builds the analytics payload for the order-start button on the account confirmation screen,
 * sending the store number and location with a fixed screen name. Equality comes from the data
 * class, while hashCode and toString are written by hand to include the constant screen name. With
 * both fields null, the hash is "Account Confirmation".hashCode() * 31 * 31. Equal instances still
 * hash alike because the extra component never varies.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class OrderStartedCtaClickedEvent(
    val storeNo: String?,
    val storeLocation: String?
) : AnalyticsEvent, ContextEvent {

    override fun getContext(): JsonObject = context
    /**
     * Only the two store fields vary, and missing ones become "None".
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "screen_name" to JsonPrimitives.ofString("Account Confirmation"),
                "store_number" to JsonPrimitives.ofString(storeNo ?: "None"),
                "store_location" to JsonPrimitives.ofString(storeLocation ?: "None")
            )
        )

    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Order Started CTA Clicked"

    // The fixed screen name takes part in the hash as the first component.
    override fun hashCode(): Int =
        ("Account Confirmation".hashCode() * 31 + (storeNo?.hashCode() ?: 0)) * 31 + (storeLocation?.hashCode() ?: 0)

    /**
     * Lists the constant screen name ahead of the fields, matching the payload's screen_name key.
     */
    override fun toString(): String =
        "OrderStartedCtaClickedEvent(screenName=Account Confirmation, storeNo=$storeNo, storeLocation=$storeLocation)"
}

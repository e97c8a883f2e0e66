/*
 * Records the choice of a store as an analytics event and writes it as a flat JSON context, with a
 * fixed label from getDeviceId.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class SelectedLocationEvent(
    val storeNumber: String,
    val storeLocation: String?,
    val storeCountry: String?,
    val storeState: String,
    val loginStatus: String?,
    val pickupDetails: String?,
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String {
        return "Selected Location"
    }

    override fun getContext(): JsonObject {
        return buildJsonObject {
            // storeNumber and storeState are non-null and go out unchanged, while the four
            // nullable fields fall back to "None".
            put("store_number", storeNumber)
            put("store_location", storeLocation ?: "None")
            put("store_country", storeCountry ?: "None")
            put("store_state", storeState)
            put("login_status", loginStatus ?: "None")
            put("pickup_details", pickupDetails ?: "None")
        }
    }
}

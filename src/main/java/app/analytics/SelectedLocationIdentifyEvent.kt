/*
 * Sends the user's currently selected location as user traits. getUserId returns the external id,
 * which may be null, and getProperties maps store code, zip, country and state, replacing a null
 * store code or country with "None".
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.UserTraitsEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class SelectedLocationIdentifyEvent(
    val userExternalId: String?,
    val storeNo: String?,
    val zipCode: String,
    val country: String?,
    val state: String
) : AnalyticsEvent, UserTraitsEvent {

    override fun getUserId(): String? = userExternalId

    override fun getProperties(): JsonObject = buildJsonObject {
        put("user_current_store_code", storeNo ?: "None")
        put("user_current_zip", zipCode)
        put("user_current_country", country ?: "None")
        put("user_current_state", state)
    }
}

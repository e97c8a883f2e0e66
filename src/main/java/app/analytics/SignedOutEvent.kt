/*
 * Records a sign-out with the user's country and state, and always tags the platform as Android.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class SignedOutEvent(
    val userCountry: String,
    val userState: String) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Signed Out"
    /**
     * Built fresh on every read from the two constructor values plus a constant platform entry.
     */
    override fun getContext(): JsonObject = context
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(mapOf(
            "user_country" to JsonPrimitives.fromString(userCountry),
            "user_state" to JsonPrimitives.fromString(userState),
            "platform" to JsonPrimitives.fromString("Android")))
}

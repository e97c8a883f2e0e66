package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class SignedOutEvent(
    val userCountry: String,
    val userState: String) : AnalyticsEvent, ContextEvent {
    override val deviceId: String
        get() = "Signed Out"
    /**
     * platform is always "Android"; only country and state vary.
     */
    override val context: JsonObject
        get() = JsonObject(mapOf(
            "user_country" to JsonPrimitives.fromString(userCountry),
            "user_state" to JsonPrimitives.fromString(userState),
            "platform" to JsonPrimitives.fromString("Android")))
}

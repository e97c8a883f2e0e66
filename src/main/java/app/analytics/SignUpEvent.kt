/*
 * Builds the analytics payload for a completed sign-up: each read of the context property
 * assembles a new JSON object from the constructor fields, adding a fixed platform value and the
 * promotions as an array.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Analytics event for a completed sign up.
 */
data class SignUpEvent(
    val signUpMethod: String,
    val userCountry: String,
    val userState: String?,
    val loyaltySignupDate: String?,
    val promotions: List<String>
): AnalyticsEvent, ContextEvent {

    override fun getContext(): JsonObject = context
    /**
     * Renamed on the JVM because the property's default getter would clash with the getContext
     * override above.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() {

            // Each promotion becomes one array element, in list order; an empty list yields an
            // empty array.
            val creativeNames = JsonArray(promotions.map { promo ->
                JsonPrimitive(promo)
            })

            // Null state or signup date still emits its key, with a JSON null value.
            return JsonObject(mapOf<String, JsonElement>(
                "method" to JsonPrimitive(signUpMethod),
                "user_country" to JsonPrimitive(userCountry),
                "user_state" to JsonPrimitive(userState),
                "loyalty_signup_date"  to JsonPrimitive(loyaltySignupDate),
                "platform"  to JsonPrimitive("Android"),
                "promotions_available" to creativeNames
            ))
        }

    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Complete Registration"
}

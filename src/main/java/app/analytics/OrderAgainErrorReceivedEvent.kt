/*
 * Describes the analytics event for a failed order-again attempt. getDeviceId returns a fixed
 * event name, and getContext builds a JSON object from the four fields. A missing login status
 * becomes "None" and missing reward points become 0. hashCode and toString are written by hand,
 * while equals is still the one generated for the data class.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class OrderAgainErrorReceivedEvent(
    val rewardPoints: Int?,
    val errorMessage: String,
    val loginStatus: String?,
    val systemErrorMessage: String,
) : AnalyticsEvent, ContextEvent {
    /**
     * The event name comes from the deviceId property; a property and an override with the same
     * JVM getter name would clash, so the property's getter is renamed with JvmName.
     */
    override fun getDeviceId(): String = deviceId
    /**
     * Returns the same constant event name for every instance, whatever the field values are.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Order Again Error Received"

    override fun getContext(): JsonObject = context
    /**
     * The JSON object is rebuilt on each access, and every key is always present; for example,
     * loginStatus null and rewardPoints null give "None" and 0.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "login_status" to JsonPrimitives.string(loginStatus ?: "None"),
                "reward_points" to JsonPrimitives.number(rewardPoints ?: 0),
                "error_message" to JsonPrimitives.string(errorMessage),
                "system_error_message" to JsonPrimitives.string(systemErrorMessage),
            )
        )

    // Hashed and printed with errorMessage first, unlike the constructor order.
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, so the result equals ((e*31 + l)*31 + r)*31 + s, with
        // any null field adding 0.
        var result = errorMessage.hashCode()
        result = result * 31 + (loginStatus?.hashCode() ?: 0)
        result = result * 31 + (rewardPoints?.hashCode() ?: 0)
        return result * 31 + systemErrorMessage.hashCode()
    }

    /**
     * The output lists fields in the same order as the hash, so it reads differently from the
     * constructor signature.
     */
    override fun toString(): String =
        "OrderAgainErrorReceivedEvent(errorMessage=$errorMessage, loginStatus=$loginStatus, " +
            "rewardPoints=$rewardPoints, systemErrorMessage=$systemErrorMessage)"
}

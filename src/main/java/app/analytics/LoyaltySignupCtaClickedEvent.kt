/*
 * Describes a tap on the loyalty sign-up prompt at checkout as a tracking event. Its context holds
 * the fixed screen name "Checkout" and the earnable points as a JSON number.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics.core.TrackEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

data class LoyaltySignupCtaClickedEvent(
    val earnablePoints: Long?,
): AnalyticsEvent, TrackEvent {

    override fun getDeviceId(): String = deviceId
    /**
     * JvmName renames the property getters so they don't clash on the JVM with the overridden
     * getDeviceId and getContext methods. getDeviceId returns the fixed event name string.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Loyalty Signup CTA Clicked"

    override fun getContext(): JsonObject = context
    @get:JvmName("getContextValue") val context: JsonObject
        get() =
            JsonObject(
                mapOf(
                    "screen_name" to JsonPrimitives.ofString("Checkout"),
                    "earnable_rewards_points" to JsonPrimitives.ofNumber(earnablePoints),
                ),
            )

    // The screen name is always "Checkout" and takes part in the hash and the string form.
    override fun hashCode(): Int = 31 * "Checkout".hashCode() + (earnablePoints?.hashCode() ?: 0)

    override fun toString(): String =
        "LoyaltySignupCtaClickedEvent(screenName=Checkout, earnablePoints=$earnablePoints)"
}

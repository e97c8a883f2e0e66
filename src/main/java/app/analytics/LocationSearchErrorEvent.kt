/*
 * Describes a location-search error analytics event whose context carries user and system error
 * messages, search method and login status.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.asJsonPrimitive
import kotlinx.serialization.json.JsonObject

/**
 * A plain class rather than a data class, so two instances with equal fields are compared by
 * identity.
 */
class LocationSearchErrorEvent(
    val errorMessage: String?,
    val systemErrorMessage: String,
    val loginStatus: String?,
    val searchMethod: String?
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String = "Location Search Error Received"
    override fun getContext(): JsonObject = context
    /**
     * Unlike the other events here, nullable fields reach asJsonPrimitive unchanged, with no
     * "None" fallback.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "error_message" to errorMessage.asJsonPrimitive(),
                "system_error_message" to systemErrorMessage.asJsonPrimitive(),
                "search_method" to searchMethod.asJsonPrimitive(),
                "login_status" to loginStatus.asJsonPrimitive()
            )
        )
}

/*
 * Identifies a user for analytics by external id, with an always-empty properties object.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics.core.IdentifyEvent
import kotlinx.serialization.json.JsonObject

class UserIdentifiedEvent(val userExternalId: String): AnalyticsEvent, IdentifyEvent {

    override fun getUserId(): String = userId
    /**
     * JvmName keeps this getter from clashing with getUserId on the JVM.
     */
    @get:JvmName("getUserIdValue") val userId: String
        get() = userExternalId

    override fun getProperties(): JsonObject = properties
    @get:JvmName("getPropertiesValue") val properties: JsonObject
        get() = JsonObject(emptyMap())
}

/*
 * Reports sign-in and loyalty sign-up errors as one class switched by type. Type 0 yields the
 * sign-in name and context, and any other value yields the loyalty sign-up name and context. Both
 * contexts fix login_status to "Guest" and reward_points to 0, and replace a missing store
 * location or number with "None".
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class LoginErrorEvent(
    val type: Int,
    val systemErrorMessage: String?,
    val errorMessage: String?,
    val method: String?,
    val storeLocation: String?,
    val storeNumber: String?
) : AnalyticsEvent, ContextEvent {

    init {
        // Only the loyalty sign-up variant (type 1) accepts a missing system error message
        if (type != 1 && systemErrorMessage == null) {
            // Fails at construction: for example, type 0 with a null systemErrorMessage throws
            // here, while type 1 with a null one constructs normally.
            throw NullPointerException("Parameter specified as non-null is null: systemErrorMessage")
        }
    }

    override fun getDeviceId(): String = when (type) {
        0 -> "Signed In Error Received"
        else -> "Loyalty Signup Error Received"
    }

    /**
     * Builds a new JSON object per call, and the type check matches getDeviceId, so name and
     * context stay paired.
     */
    override fun getContext(): JsonObject = when (type) {
        0 -> buildJsonObject {
            put("error_message", errorMessage)
            put("login_status", "Guest")
            put("method", method)
            put("reward_points", 0)
            put("store_location", storeLocation ?: "None")
            put("store_number", storeNumber ?: "None")
            put("system_error_message", systemErrorMessage)
        }

        else -> buildJsonObject {
            put("error_message", systemErrorMessage)
            put("login_status", "Guest")
            put("method", method)
            put("reward_points", 0)
            put("store_location", storeLocation ?: "None")
            put("store_number", storeNumber ?: "None")
            // Only this variant gives the key a "None" fallback.
            put("system_error_message", errorMessage ?: "None")
        }
    }
}

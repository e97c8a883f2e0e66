/*
 * Describes a failed reward application as an analytics event whose only payload is a JSON
 * context. Unlike the purchase event, it has no Bundle and no getName. getDeviceId returns the
 * fixed event label, and getContext returns the attribute map.
 */
package app.analytics

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent

class RewardAppliedErrorEvent(
    val errorMessage: String,
    val systemErrorMessage: String,
    val loginStatus: String,
    val promotionId: String,
    val promotionName: String,
    val promotionProductCategory: String?,
    val rewardPoints: Int?,
    val storeNumber: String?,
    val storeLocation: String?
) : AnalyticsEvent, ContextEvent {
    override fun getDeviceId(): String = eventName
    @get:JvmName("getDeviceIdValue") val eventName: String = "Reward Applied Error Received"
    override fun getContext(): JsonObject = context
    /**
     * Recomputed on each read. The platform key is always Android. The nullable category and store
     * fields fall back to None and a null rewardPoints to 0, while the other keys copy non-null
     * constructor values.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() {
            return JsonObject(
                mapOf(
                    "error_message" to JsonPrimitive(errorMessage),
                    "system_error_message" to JsonPrimitive(systemErrorMessage),
                    "login_status" to JsonPrimitive(loginStatus),
                    "platform" to JsonPrimitive("Android"),
                    "promotion_id" to JsonPrimitive(promotionId),
                    "promotion_name" to JsonPrimitive(promotionName),
                    "promotion_product_category" to JsonPrimitive(promotionProductCategory ?: "None"),
                    "reward_points" to JsonPrimitive(rewardPoints ?: 0),
                    "store_number" to JsonPrimitive(storeNumber ?: "None"),
                    "store_location" to JsonPrimitive(storeLocation ?: "None")
                )
            )
        }
}

/*
 * Builds the analytics payload for a deal that was applied. The constructor holds the deal, store
 * and login details, and the context getter maps them to a flat JSON object on each read, with the
 * platform always "Android". Its keys match the error variant without the two error messages.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import java.time.LocalDateTime
import kotlinx.serialization.json.JsonObject

class DealAppliedEvent constructor(
    val loginStatus: String?,
    val promotionId: String,
    val promotionName: String,
    val promotionExpirationDate: LocalDateTime?,
    val promotionProductCategory: String?,
    val promotionOccasion: String?,
    val rewardPoints: Int?,
    val storeNumber: String?,
    val storeLocation: String?,
    val method: String?
) : AnalyticsEvent, ContextEvent {

    override fun getContext(): JsonObject = context
    /**
     * JvmName moves the JVM getter to getContextValue so it does not collide with getContext.
     * Optional deal and store fields fall back to "None" and rewardPoints to 0, so null points and
     * zero points give the same payload. Login status and method are passed unchanged.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "login_status" to JsonPrimitives.ofString(loginStatus),
                "method" to JsonPrimitives.ofString(method),
                "platform" to JsonPrimitives.ofString("Android"),
                "promotion_id" to JsonPrimitives.ofString(promotionId),
                "promotion_name" to JsonPrimitives.ofString(promotionName),
                "promotion_expiration_date" to JsonPrimitives.ofString(promotionExpirationDate?.toString() ?: "None"),
                "promotion_product_category" to JsonPrimitives.ofString(promotionProductCategory ?: "None"),
                "promotion_occasion" to JsonPrimitives.ofString(promotionOccasion ?: "None"),
                "reward_points" to JsonPrimitives.ofInt(rewardPoints ?: 0),
                "store_number" to JsonPrimitives.ofString(storeNumber ?: "None"),
                "store_location" to JsonPrimitives.ofString(storeLocation ?: "None")
            )
        )

    override fun getDeviceId(): String = deviceId
    /**
     * Constant string, identical for every instance and independent of the fields.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Deal Applied"
}

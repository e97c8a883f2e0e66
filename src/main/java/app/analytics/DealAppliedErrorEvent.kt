/*
 * Builds the analytics payload sent when applying a deal fails. The constructor captures the error
 * texts along with the deal, store and login details, and the context getter turns them into a
 * flat JSON object on each read. The payload carries the same promotion and store keys as the
 * deal-applied event, plus the two error messages, and always reports the platform as "Android".
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import java.time.LocalDateTime
import kotlinx.serialization.json.JsonObject

class DealAppliedErrorEvent constructor(
    val errorMessage: String?,
    val systemErrorMessage: String?,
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
     * Rebuilt on every read because the getter has no backing field. JvmName renames the JVM
     * getter so it does not clash with the getContext override. The error texts, login status and
     * method go in as given, while missing deal and store fields become "None" and missing points
     * become 0.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "error_message" to JsonPrimitives.ofString(errorMessage),
                "system_error_message" to JsonPrimitives.ofString(systemErrorMessage),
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
     * Fixed string, the same for every instance and independent of the fields.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Deal Applied Error Received"
}

/*
 * Builds the analytics payload for viewing a deal's details. A second constructor takes the deal
 * factory's names and order, with loginStatus before rewardPoints and dealType mapped to
 * promotionOccasion, and forwards them to the primary one. The context getter then builds a fresh
 * JSON object from the fields on every read. Unlike the deal-applied events, a missing expiration
 * is sent as JSON null rather than the string "None".
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import java.time.LocalDateTime
import java.util.Date
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

data class DealDetailViewedEvent(
    val promotionId: String?,
    val promotionName: String?,
    val promotionExpirationDate: Date?,
    val promotionExpirationLocalDate: LocalDateTime?,
    val promotionProductCategory: String?,
    val promotionOccasion: String?,
    val storeNumber: String?,
    val storeLocation: String?,
    val rewardPoints: Int?,
    val loginStatus: String,
) : AnalyticsEvent, ContextEvent {
    /** The event of a deal as the deal factory names its values (the deal's type is its occasion). */
    constructor(
        dealId: String?,
        dealName: String?,
        expirationDate: Date?,
        expirationDateTime: LocalDateTime?,
        category: String?,
        dealType: String?,
        storeNumber: String?,
        storeLocation: String?,
        loginStatus: String,
        rewardPoints: Int?,
    ) : this(dealId, dealName, expirationDate, expirationDateTime, category, dealType, storeNumber, storeLocation, rewardPoints, loginStatus)

    override fun getContext(): JsonObject = context
    /**
     * The expiration key is read from promotionExpirationLocalDate as its ISO-8601 text from
     * LocalDateTime.toString. When that field is null, the key is still present but holds
     * JsonNull. Every other nullable string falls back to "None" and rewardPoints falls back to 0,
     * while loginStatus is non-null by type.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "store_number" to JsonPrimitives.ofString(storeNumber ?: "None"),
                "store_location" to JsonPrimitives.ofString(storeLocation ?: "None"),
                "login_status" to JsonPrimitives.ofString(loginStatus),
                "reward_points" to JsonPrimitives.ofInt(rewardPoints ?: 0),
                "promotion_id" to JsonPrimitives.ofString(promotionId ?: "None"),
                "promotion_name" to JsonPrimitives.ofString(promotionName ?: "None"),
                "promotion_expiration_date" to (promotionExpirationLocalDate?.let { JsonPrimitives.ofString(it.toString()) } ?: JsonNull),
                "promotion_product_category" to JsonPrimitives.ofString(promotionProductCategory ?: "None"),
                "promotion_occasion" to JsonPrimitives.ofString(promotionOccasion ?: "None")
            )
        )
    override fun getDeviceId(): String = deviceId
    /**
     * Fixed string, the same for every instance.
     */
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Deal Detail Viewed"
}

/*
 * Models a viewed reward detail as an analytics event and writes its fields into a JSON context.
 * The secondary constructor takes the same values in another order and forwards each to its
 * matching property, so both constructors build equal events from equal inputs. getContext builds
 * a fresh object per call, mapping absent text to "None" and absent points to 0.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import java.time.LocalDateTime
import java.util.Date
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class RewardDetailViewedEvent(
    val promotionId: String?,
    val promotionName: String?,
    val promotionExpirationDate: Date?,
    val promotionExpirationLocalDate: LocalDateTime?,
    val promotionProductCategory: String?,
    val storeNumber: String?,
    val storeLocation: String?,
    val rewardPoints: Int?,
    val loginStatus: String
) : AnalyticsEvent, ContextEvent {
    /** The event of a reward as the deal factory names its values. */
    constructor(
        rewardId: String?,
        rewardName: String?,
        expirationDate: Date?,
        category: String?,
        expirationDateTime: LocalDateTime?,
        storeLocation: String?,
        storeNumber: String?,
        loginStatus: String,
        rewardPoints: Int?,
    ) : this(rewardId, rewardName, expirationDate, expirationDateTime, category, storeNumber, storeLocation, rewardPoints, loginStatus)


    /**
     * Fixed label, the same for every instance.
     */
    override fun getDeviceId(): String {
        return "Reward Detail Viewed"
    }

    override fun getContext(): JsonObject {
        return buildJsonObject {
            put("store_number", storeNumber ?: "None")
            put("store_location", storeLocation ?: "None")
            // loginStatus is non-null, so it is written as given with no "None" fallback.
            put("login_status", loginStatus)
            put("reward_points", rewardPoints ?: 0)
            put("promotion_id", promotionId ?: "None")
            put("promotion_name", promotionName ?: "None")
            // Of the two expiry values, only the LocalDateTime one is written, as its ISO-8601
            // text with date and time joined by "T".
            put("promotion_product_category", promotionProductCategory ?: "None")
            // A missing date is sent as JSON null
            put("promotion_expiration_date", promotionExpirationLocalDate?.toString())
        }
    }
}

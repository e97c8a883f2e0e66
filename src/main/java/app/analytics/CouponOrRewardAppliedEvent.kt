/*
 * Models two analytics events in one class, a coupon-applied error and an applied reward, told
 * apart by variant, which each constructor sets. The reward constructor moves its arguments into
 * fields named for the coupon event, and the context getter's reward branch reads them back under
 * reward keys, so constructor and getter must change together. getDeviceId returns a fixed string
 * per variant, and both getters rebuild their value on each call.
 */
package app.analytics

import app.analytics3.AnalyticsEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import kotlinx.serialization.json.JsonObject

class CouponOrRewardAppliedEvent : AnalyticsEvent, ContextEvent {
    override fun getContext(): JsonObject = context
    /**
     * Any variant other than 0 takes the reward branch; there, for example, login_status is read
     * from errorMessage because the reward constructor stored its loginStatus argument in that
     * slot.
     */
    @get:JvmName("getContextValue") val context: JsonObject
        get() =
            when (variant) {
                // Coupon branch: reward_points falls back to 0 and store_number to None, while the
                // other fields are passed as stored.
                0 -> JsonObject(mapOf(
                    "login_status" to JsonPrimitives.fromString(loginStatus),
                    "error_message" to JsonPrimitives.fromString(errorMessage),
                    "system_error_message" to JsonPrimitives.fromString(systemErrorMessage),
                    "platform" to JsonPrimitives.fromString("Android"),
                    "promotion_id" to JsonPrimitives.fromString(promotionId),
                    "promotion_name" to JsonPrimitives.fromString(promotionName),
                    "reward_points" to JsonPrimitives.fromNumber(rewardPoints ?: 0),
                    "store_number" to JsonPrimitives.fromString(storeNumber ?: "None")
                ))
                else -> JsonObject(mapOf(
                    "login_status" to JsonPrimitives.fromString(errorMessage),
                    "platform" to JsonPrimitives.fromString("Android"),
                    "promotion_id" to JsonPrimitives.fromString(systemErrorMessage),
                    "promotion_name" to JsonPrimitives.fromString(loginStatus),
                    "promotion_product_category" to JsonPrimitives.fromString(promotionId ?: "None"),
                    "reward_points" to JsonPrimitives.fromNumber(rewardPoints ?: 0),
                    "store_number" to JsonPrimitives.fromString(promotionName ?: "None"),
                    "store_location" to JsonPrimitives.fromString(storeNumber ?: "None")
                ))
            }

    /**
     * Variant 0 yields the coupon error string and any other value the reward string.
     */
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = when (variant) {
            0 -> "Coupon Applied Error Received"
            else -> "Reward Applied"
        }

    // Fields are named after the coupon error event; the reward event stores its values in the same slots.
    val loginStatus: String?
    val errorMessage: String?
    val systemErrorMessage: String?
    val promotionId: String?
    val promotionName: String?
    val rewardPoints: Int?
    val storeNumber: String?

    // 0 for a coupon error, 1 for an applied reward
    val variant: Int
    /**
     * Coupon error constructor: each argument lands in the field of the same name. The two
     * overloads differ in their fifth parameter, String? here and Int? in the other, which is how
     * a call picks one.
     */
    constructor(
        errorMessage: String?,
        systemErrorMessage: String?,
        loginStatus: String?,
        promotionId: String?,
        promotionName: String?,
        rewardPoints: Int?,
        storeNumber: String?
    ) {
        this.loginStatus = loginStatus
        this.errorMessage = errorMessage
        this.systemErrorMessage = systemErrorMessage
        this.promotionId = promotionId
        this.promotionName = promotionName
        this.rewardPoints = rewardPoints
        this.storeNumber = storeNumber
        // Variant decides the branch in both getters.
        variant = 0
    }

    /**
     * Reward constructor: arguments shift into differently named slots, such as promotionName into
     * loginStatus and storeLocation into storeNumber, matching the reward branch of context.
     */
    constructor(
        loginStatus: String?,
        promotionId: String,
        promotionName: String,
        promotionProductCategory: String?,
        rewardPoints: Int?,
        storeNumber: String?,
        storeLocation: String?
    ) {
        this.loginStatus = promotionName
        this.errorMessage = loginStatus
        this.systemErrorMessage = promotionId
        this.promotionId = promotionProductCategory
        this.promotionName = storeNumber
        this.rewardPoints = rewardPoints
        this.storeNumber = storeLocation
        variant = 1
    }

}

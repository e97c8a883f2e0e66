/*
 * Carries the details of one coupon application and renders them as a JSON context object, while
 * getDeviceId returns a fixed event label. getContext reads only the final fields set in the
 * constructor and fills defaults where optional values are missing.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.JsonObject;

import app.serialization.JsonPrimitives;
import app.analytics3.AnalyticsEvent;
import app.analytics3.ContextEvent;

public final class CouponAppliedEvent implements AnalyticsEvent, ContextEvent {
    public final String loginStatus;
    public final String promotionId;
    public final String promotionName;
    public final Integer rewardPoints;
    public final String storeLocation;
    public final String storeNumber;

    /**
     * The argument order differs from the field order: reward points come first, and store number
     * comes before store location.
     */
    public CouponAppliedEvent(Integer num, String loginStatus, String promotionId, String promotionName, String storeNumber, String storeLocation) {
        this.loginStatus = loginStatus;
        this.promotionId = promotionId;
        this.promotionName = promotionName;
        this.rewardPoints = num;
        this.storeNumber = storeNumber;
        this.storeLocation = storeLocation;
    }

    @Override
    public final JsonObject getContext() {
        Pair[] pairArr = new Pair[8];
        pairArr[0] = new Pair<>("login_status", JsonPrimitives.fromString(this.loginStatus));
        pairArr[1] = new Pair<>("platform", JsonPrimitives.fromString("Android"));
        pairArr[2] = new Pair<>("promotion_id", JsonPrimitives.fromString(this.promotionId));
        pairArr[3] = new Pair<>("promotion_name", JsonPrimitives.fromString(this.promotionName));
        // The expiration date is always the literal None, because no field feeds it.
        pairArr[4] = new Pair<>("promotion_expiration_date", JsonPrimitives.fromString("None"));
        Integer num = this.rewardPoints;
        // Null reward points become 0; for example, a null points value is reported as
        // reward_points 0.
        pairArr[5] = new Pair<>("reward_points", JsonPrimitives.fromNumber(num != null ? num.intValue() : 0));
        String str = this.storeNumber;
        // A null store number or store location falls back to None, but login status and both
        // promotion fields pass through unchanged.
        if (str == null) {
            str = "None";
        }
        pairArr[6] = new Pair<>("store_number", JsonPrimitives.fromString(str));
        pairArr[7] = new Pair<>("store_location", JsonPrimitives.fromString(this.storeLocation != null ? this.storeLocation : "None"));
        // The eight keys are distinct, so every pair survives, and Kotlin mapOf keeps them in
        // insertion order.
        return new JsonObject(MapsKt.mapOf(pairArr));
    }

    @Override
    public final String getDeviceId() {
        return "Coupon Applied";
    }
}

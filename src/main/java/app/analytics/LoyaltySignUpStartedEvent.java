/*
 * Records the start of a loyalty sign-up, with its method, login status and reward points.
 * getContext renders these as a four-entry JSON object that also carries the platform, and
 * getDeviceId returns a constant label.
 */
package app.analytics;

import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.JsonObject;

import app.serialization.JsonPrimitives;
import app.analytics3.AnalyticsEvent;
import app.analytics3.ContextEvent;
import tracking.LoyaltyEvent;

public final class LoyaltySignUpStartedEvent implements AnalyticsEvent, LoyaltyEvent, ContextEvent {
    public final String loginStatus;
    public final SignUpMethod method;
    public final Integer rewardPoints;

    public LoyaltySignUpStartedEvent(SignUpMethod signUpMethod, String str, Integer num) {
        this.method = signUpMethod;
        this.loginStatus = str;
        this.rewardPoints = num;
    }

    @Override
    public final JsonObject getContext() {
        Pair[] pairArr = new Pair[4];
        // This dereferences method, so a null SignUpMethod makes getContext throw
        // NullPointerException; the constructor does not check for it.
        pairArr[0] = new Pair<>("method", JsonPrimitives.fromString(this.method.displayName));
        pairArr[1] = new Pair<>("login_status", JsonPrimitives.fromString(this.loginStatus));
        Integer num = this.rewardPoints;
        // Null reward points are reported as 0, while login status passes through as given.
        pairArr[2] = new Pair<>("reward_points", JsonPrimitives.fromNumber(num != null ? num.intValue() : 0));
        pairArr[3] = new Pair<>("platform", JsonPrimitives.fromString("Android"));
        return new JsonObject(MapsKt.mapOf(pairArr));
    }

    @Override
    public final String getDeviceId() {
        return "Loyalty Signup Started";
    }
}

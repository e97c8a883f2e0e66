/*
 * Analytics event type whose INSTANCE carries the name CartRemoveRewardError and 28 into
 * AnalyticsEventType; its printed form is RemoveReward.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class RemoveRewardError extends AnalyticsEventType {
    public static final RemoveRewardError INSTANCE = new RemoveRewardError("CartRemoveRewardError", 28);

    public RemoveRewardError(String s, int i) {
        super(s, i);
    }

    /**
     * Any RemoveRewardError equals any other one, since only the class is checked.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoveRewardError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 818842817;
    }

    public final String toString() {
        return "RemoveReward";
    }
}

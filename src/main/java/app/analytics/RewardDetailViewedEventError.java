/*
 * Holds a singleton AnalyticsEventType for the reward-detail-viewed case, constructed with its
 * name and 0. Equality is by class only, and hashCode is a constant.
 */
package app.analytics;

public final class RewardDetailViewedEventError extends AnalyticsEventType {
    public static final RewardDetailViewedEventError INSTANCE = new RewardDetailViewedEventError("LogRewardDetailViewedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardDetailViewedEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 179549968;
    }

    @Override
    public final String toString() {
        // Returns the name passed to super without its final Error.
        return "LogRewardDetailViewedEvent";
    }

    public RewardDetailViewedEventError(String str, int i) {
        super(str, i);
    }
}

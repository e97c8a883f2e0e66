/*
 * Keeps one AnalyticsEventType instance, created from a name string and the integer 0. Any two
 * instances of this class compare equal, and their hash is constant.
 */
package app.analytics;

public final class RewardAppliedErrorEventError extends AnalyticsEventType {
    public static final RewardAppliedErrorEventError INSTANCE = new RewardAppliedErrorEventError("LogRewardAppliedErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardAppliedErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1415375610;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name with the final Error suffix removed.
        return "LogRewardAppliedErrorEvent";
    }

    public RewardAppliedErrorEventError(String str, int i) {
        super(str, i);
    }
}

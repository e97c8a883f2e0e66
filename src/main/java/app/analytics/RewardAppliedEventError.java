/*
 * Provides a shared AnalyticsEventType instance built with a name string and 0. equals accepts any
 * instance of this class, and the hash never changes.
 */
package app.analytics;

public final class RewardAppliedEventError extends AnalyticsEventType {
    public static final RewardAppliedEventError INSTANCE = new RewardAppliedEventError("LogRewardAppliedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardAppliedEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1366759406;
    }

    @Override
    public final String toString() {
        // The label is the constructor's name minus its trailing Error.
        return "LogRewardAppliedEvent";
    }

    public RewardAppliedEventError(String str, int i) {
        super(str, i);
    }
}

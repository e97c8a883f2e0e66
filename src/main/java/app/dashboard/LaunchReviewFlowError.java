/*
 * Singleton analytics event type that gives AnalyticsEventType its full name and a number, while
 * toString yields the short form LaunchReviewFlow.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class LaunchReviewFlowError extends AnalyticsEventType {
    public static final LaunchReviewFlowError INSTANCE = new LaunchReviewFlowError("DashboardFragmentLaunchReviewFlowError", 15);

    /**
     * Equality checks only the type, so all instances are equal and hash to the same constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchReviewFlowError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1143798133;
    }

    @Override
    public final String toString() {
        return "LaunchReviewFlow";
    }

    public LaunchReviewFlowError(String str, int i) {
        super(str, i);
    }
}

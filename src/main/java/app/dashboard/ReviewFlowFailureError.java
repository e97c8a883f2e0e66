/*
 * Singleton analytics event type that gives AnalyticsEventType its full name and a number, while
 * toString returns the short form ReviewFlowFailure.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class ReviewFlowFailureError extends AnalyticsEventType {
    public static final ReviewFlowFailureError INSTANCE = new ReviewFlowFailureError("DashboardFragmentReviewFlowFailureError", 15);

    /**
     * Only the type is compared, so all instances are equal and share the fixed hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewFlowFailureError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1259946808;
    }

    @Override
    public final String toString() {
        return "ReviewFlowFailure";
    }

    public ReviewFlowFailureError(String str, int i) {
        super(str, i);
    }
}

/*
 * Singleton analytics event type that passes its full event name and a number to
 * AnalyticsEventType, while toString reports the shorter name CheckLocationFarAway.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class CheckLocationFarAwayError extends AnalyticsEventType {
    public static final CheckLocationFarAwayError INSTANCE = new CheckLocationFarAwayError("DashboardCheckLocationFarAwayError", 16);

    /**
     * Any instance equals any other, which matches the constant hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckLocationFarAwayError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 337416810;
    }

    @Override
    public final String toString() {
        return "CheckLocationFarAway";
    }

    public CheckLocationFarAwayError(String str, int i) {
        super(str, i);
    }
}

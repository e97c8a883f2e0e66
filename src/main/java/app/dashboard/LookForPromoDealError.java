/*
 * Singleton analytics event type that passes its full name and a number to AnalyticsEventType,
 * while toString gives the short form LookForPromoDeal.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class LookForPromoDealError extends AnalyticsEventType {
    public static final LookForPromoDealError INSTANCE = new LookForPromoDealError("DashboardLookForPromoDealError", 16);

    /**
     * All instances compare equal because only the class is checked, and all share one fixed hash
     * code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookForPromoDealError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1221508109;
    }

    @Override
    public final String toString() {
        return "LookForPromoDeal";
    }

    public LookForPromoDealError(String str, int i) {
        super(str, i);
    }
}

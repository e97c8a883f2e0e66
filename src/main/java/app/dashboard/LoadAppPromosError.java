/*
 * Singleton analytics event type: the full name and a number go to the superclass, and toString
 * returns LoadAppPromos.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class LoadAppPromosError extends AnalyticsEventType {
    public static final LoadAppPromosError INSTANCE = new LoadAppPromosError("DashboardLoadAppPromosError", 16);

    /**
     * Any two instances are equal because only the type is compared, matching the fixed hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadAppPromosError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 494267229;
    }

    @Override
    public final String toString() {
        return "LoadAppPromos";
    }

    public LoadAppPromosError(String str, int i) {
        super(str, i);
    }
}

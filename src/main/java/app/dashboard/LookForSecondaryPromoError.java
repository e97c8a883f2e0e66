/*
 * Singleton analytics event type that hands its full name and a number to the superclass, while
 * toString returns the shorter LookForSecondaryPromo.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class LookForSecondaryPromoError extends AnalyticsEventType {
    public static final LookForSecondaryPromoError INSTANCE = new LookForSecondaryPromoError("DashboardLookForSecondaryPromoError", 16);

    /**
     * Equality tests only the type, so every instance is equal to every other, which matches the
     * constant hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookForSecondaryPromoError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -66622173;
    }

    @Override
    public final String toString() {
        return "LookForSecondaryPromo";
    }

    public LookForSecondaryPromoError(String str, int i) {
        super(str, i);
    }
}

/*
 * Singleton analytics event type whose full name and number go to the superclass, while toString
 * returns the short form LookForProduct.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class LookForProductError extends AnalyticsEventType {
    public static final LookForProductError INSTANCE = new LookForProductError("DashboardLookForProductError", 16);

    /**
     * Equality depends on the type alone, in step with the constant hash code below.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookForProductError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 271092935;
    }

    @Override
    public final String toString() {
        return "LookForProduct";
    }

    public LookForProductError(String str, int i) {
        super(str, i);
    }
}

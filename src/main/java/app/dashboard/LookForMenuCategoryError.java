/*
 * Singleton analytics event type that passes its full name and a number to AnalyticsEventType,
 * while toString reports the short form LookForMenuCategory.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class LookForMenuCategoryError extends AnalyticsEventType {
    public static final LookForMenuCategoryError INSTANCE = new LookForMenuCategoryError("DashboardLookForMenuCategoryError", 16);

    /**
     * Compares by type only, so every instance is equal to every other and shares one hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookForMenuCategoryError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1838428507;
    }

    @Override
    public final String toString() {
        return "LookForMenuCategory";
    }

    public LookForMenuCategoryError(String str, int i) {
        super(str, i);
    }
}

/*
 * Singleton analytics event type named IdWithBundleAndNavOptionsSafeNavigationError in its base
 * class, with the number 10, while toString returns the shorter IdWithBundleAndNavOptions. equals
 * accepts any instance of this class and hashCode returns one constant. A separately built
 * instance is therefore indistinguishable from ID_WITH_BUNDLE_AND_NAV_OPTIONS_NAVIGATION.
 */
package navigationerror;

import app.analytics.AnalyticsEventType;

public final class IdWithBundleAndNavOptionsNavigationError extends AnalyticsEventType {

    public static final IdWithBundleAndNavOptionsNavigationError ID_WITH_BUNDLE_AND_NAV_OPTIONS_NAVIGATION;

    static {
        IdWithBundleAndNavOptionsNavigationError idWithBundleAndNavOptionsNavigationError = new IdWithBundleAndNavOptionsNavigationError("IdWithBundleAndNavOptionsSafeNavigationError", 10);
        ID_WITH_BUNDLE_AND_NAV_OPTIONS_NAVIGATION = idWithBundleAndNavOptionsNavigationError;
    }

    public IdWithBundleAndNavOptionsNavigationError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "IdWithBundleAndNavOptions";
    }

    @Override
    public int hashCode() {
        return 1428375990;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IdWithBundleAndNavOptionsNavigationError)) {
            return false;
        } else {
            return true;
        }
    }
}

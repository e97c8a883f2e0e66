/*
 * Singleton analytics event type named IdWithBundleSafeNavigationError in its base class, with the
 * number 10, while toString returns IdWithBundle. Equality checks only the class and the hash is
 * constant, so any instance, including one from the public constructor, equals
 * ID_WITH_BUNDLE_NAVIGATION.
 */
package navigationerror;

import app.analytics.AnalyticsEventType;

public final class IdWithBundleNavigationError extends AnalyticsEventType {

    public static final IdWithBundleNavigationError ID_WITH_BUNDLE_NAVIGATION;

    static {
        IdWithBundleNavigationError idWithBundleNavigationError = new IdWithBundleNavigationError("IdWithBundleSafeNavigationError", 10);
        ID_WITH_BUNDLE_NAVIGATION = idWithBundleNavigationError;
    }

    public IdWithBundleNavigationError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "IdWithBundle";
    }

    @Override
    public int hashCode() {
        return 182245596;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IdWithBundleNavigationError)) {
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Singleton analytics event type named NavDirectionsSafeNavigationError in its base class, with
 * the number 10, while toString returns NavDirections. equals accepts any instance of this class
 * and hashCode is one constant, so a freshly built instance still equals
 * NAV_DIRECTIONS_NAVIGATION.
 */
package navigationerror;

import app.analytics.AnalyticsEventType;

public final class NavDirectionsNavigationError extends AnalyticsEventType {

    public static final NavDirectionsNavigationError NAV_DIRECTIONS_NAVIGATION;

    static {
        NavDirectionsNavigationError navDirectionsNavigationError = new NavDirectionsNavigationError("NavDirectionsSafeNavigationError", 10);
        NAV_DIRECTIONS_NAVIGATION = navDirectionsNavigationError;
    }

    public NavDirectionsNavigationError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "NavDirections";
    }

    @Override
    public int hashCode() {
        return 1749121278;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavDirectionsNavigationError)) {
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Singleton analytics event type, built with the name "DealsDetailLocationPermissionsError" and
 * ordinal 24. All its instances compare equal and share one fixed hash.
 */
package app.deals.detail;

import app.analytics.AnalyticsEventType;

public final class DealsDetailLocationPermissionsError extends AnalyticsEventType {
    public static final DealsDetailLocationPermissionsError INSTANCE = new DealsDetailLocationPermissionsError("DealsDetailLocationPermissionsError", 24);

    /**
     * Equality is decided by type alone, so separately built instances still match, as the
     * constant hashCode requires.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealsDetailLocationPermissionsError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 2079608507;
    }

    public final String toString() {
        return "LocationPermissions";
    }

    public DealsDetailLocationPermissionsError(String name, int ordinal) {
        super(name, ordinal);
    }
}

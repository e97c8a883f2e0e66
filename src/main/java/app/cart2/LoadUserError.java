/*
 * Single analytics event type INSTANCE, constructed with the name CartLoadUserError and 28;
 * toString yields LoadUser.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class LoadUserError extends AnalyticsEventType {
    public static final LoadUserError INSTANCE = new LoadUserError("CartLoadUserError", 28);

    public LoadUserError(String s, int i) {
        super(s, i);
    }

    /**
     * Equal to itself and to every other LoadUserError, as the class has no fields.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoadUserError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 224670911;
    }

    public final String toString() {
        return "LoadUser";
    }
}

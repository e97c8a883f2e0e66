/*
 * Holds one reusable analytics event type, INSTANCE, created with the name CartCheckFarAwayError
 * and the number 28.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class CheckFarAwayError extends AnalyticsEventType {
    public static final CheckFarAwayError INSTANCE = new CheckFarAwayError("CartCheckFarAwayError", 28);

    public CheckFarAwayError(String s, int i) {
        super(s, i);
    }

    /**
     * True for the same object or any CheckFarAwayError, since the class has no fields to compare.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CheckFarAwayError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 574407787;
    }

    public final String toString() {
        return "CheckFarAway";
    }
}

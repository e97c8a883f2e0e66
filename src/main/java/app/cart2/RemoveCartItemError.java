/*
 * Analytics event type kept as one INSTANCE, made from the name CartRemoveCartItemError and the
 * number 28.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class RemoveCartItemError extends AnalyticsEventType {
    public static final RemoveCartItemError INSTANCE = new RemoveCartItemError("CartRemoveCartItemError", 28);

    public RemoveCartItemError(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoveCartItemError)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A constant hash works here because equals ignores everything except the class of the other
     * object.
     */
    public final int hashCode() {
        return 1174731621;
    }

    public final String toString() {
        return "RemoveCartItem";
    }
}

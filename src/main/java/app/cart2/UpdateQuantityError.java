/*
 * One shared analytics event type, INSTANCE, passing the name CartUpdateQuantityError and the
 * number 28 to its parent.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class UpdateQuantityError extends AnalyticsEventType {
    public static final UpdateQuantityError INSTANCE = new UpdateQuantityError("CartUpdateQuantityError", 28);

    public UpdateQuantityError(String s, int i) {
        super(s, i);
    }

    /**
     * Returns true for the same reference or any other UpdateQuantityError; nothing else is
     * compared.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateQuantityError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1946832670;
    }

    public final String toString() {
        return "UpdateQuantity";
    }
}

/*
 * Supplies a shared AnalyticsEventType, INSTANCE, built with the name
 * "CheckoutConfirmationCancelOrderError" and code 2, and compares instances by class alone.
 */
package app.checkout;

import app.analytics.AnalyticsEventType;

public final class CancelOrderError extends AnalyticsEventType {

    public static final CancelOrderError INSTANCE = new CancelOrderError("CheckoutConfirmationCancelOrderError", 2);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelOrderError)) {
            return false;
        }
        // Any other instance of this class is equal, whatever name or code its constructor got, so
        // hashCode returns one constant to match.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1898983068;
    }

    @Override
    public final String toString() {
        return "CancelOrderError";
    }

    public CancelOrderError(String name, int code) {
        super(name, code);
    }
}

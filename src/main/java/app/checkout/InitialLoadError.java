/*
 * Supplies a shared AnalyticsEventType, INSTANCE, built with the name
 * "CheckoutConfirmationInitialLoadError" and code 2, and compares instances by class alone.
 */
package app.checkout;

import app.analytics.AnalyticsEventType;

public final class InitialLoadError extends AnalyticsEventType {

    public static final InitialLoadError INSTANCE = new InitialLoadError("CheckoutConfirmationInitialLoadError", 2);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialLoadError)) {
            return false;
        }
        // Any other instance of this class is equal, whatever name or code its constructor got, so
        // hashCode returns one constant to match.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1502958842;
    }

    @Override
    public final String toString() {
        return "InitialLoadError";
    }

    public InitialLoadError(String name, int code) {
        super(name, code);
    }
}

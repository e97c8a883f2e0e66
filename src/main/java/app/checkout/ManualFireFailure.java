/*
 * Supplies a shared AnalyticsEventType, INSTANCE, built with the name
 * "CheckoutConfirmationManualFireFailure" and code 2, and compares instances by class alone.
 */
package app.checkout;

import app.analytics.AnalyticsEventType;

public final class ManualFireFailure extends AnalyticsEventType {

    public static final ManualFireFailure INSTANCE = new ManualFireFailure("CheckoutConfirmationManualFireFailure", 2);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualFireFailure)) {
            return false;
        }
        // Any other instance of this class is equal, whatever name or code its constructor got, so
        // hashCode returns one constant to match.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1675050662;
    }

    @Override
    public final String toString() {
        return "ManualFireFailure";
    }

    public ManualFireFailure(String name, int code) {
        super(name, code);
    }
}

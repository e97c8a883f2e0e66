/*
 * Exposes one shared AnalyticsEventType instance, built from a name string and 0. Every instance
 * of the class is equal to every other and hashes the same.
 */
package app.analytics;

public final class PurchaseEventError extends AnalyticsEventType {
    public static final PurchaseEventError INSTANCE = new PurchaseEventError("LogPurchaseEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -819979469;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name minus its final Error.
        return "LogPurchaseEvent";
    }

    public PurchaseEventError(String str, int i) {
        super(str, i);
    }
}

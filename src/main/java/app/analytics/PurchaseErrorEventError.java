/*
 * Holds a singleton AnalyticsEventType for the purchase error case, constructed with its name and
 * 0. equals checks only the class, and hashCode is a constant.
 */
package app.analytics;

public final class PurchaseErrorEventError extends AnalyticsEventType {
    public static final PurchaseErrorEventError INSTANCE = new PurchaseErrorEventError("LogPurchaseErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 966624377;
    }

    @Override
    public final String toString() {
        // The label drops the trailing Error of the constructor's name.
        return "LogPurchaseErrorEvent";
    }

    public PurchaseErrorEventError(String str, int i) {
        super(str, i);
    }
}

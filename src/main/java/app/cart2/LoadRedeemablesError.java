/*
 * Shared analytics event type for the cart, built as INSTANCE from the name
 * CartLoadRedeemablesError and the number 28.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class LoadRedeemablesError extends AnalyticsEventType {
    public static final LoadRedeemablesError INSTANCE = new LoadRedeemablesError("CartLoadRedeemablesError", 28);

    public LoadRedeemablesError(String s, int i) {
        super(s, i);
    }

    /**
     * Class-only equality: any LoadRedeemablesError equals any other, which keeps the constant
     * hash valid.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoadRedeemablesError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1053918519;
    }

    public final String toString() {
        return "LoadRedeemables";
    }
}

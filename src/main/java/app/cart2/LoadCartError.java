/*
 * Analytics event type created once as INSTANCE, passing the name CartLoadCartError and 28 to
 * AnalyticsEventType.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class LoadCartError extends AnalyticsEventType {
    public static final LoadCartError INSTANCE = new LoadCartError("CartLoadCartError", 28);

    public LoadCartError(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoadCartError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 224117780;
    }

    /**
     * A short label, not the name given to the parent constructor.
     */
    public final String toString() {
        return "LoadCart";
    }
}

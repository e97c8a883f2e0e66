/*
 * Analytics event type INSTANCE, built from the name CartReorderLoadCartError and 27; equality is
 * by class, with a fixed hash.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class ReorderLoadCartError extends AnalyticsEventType {
    public static final ReorderLoadCartError INSTANCE = new ReorderLoadCartError("CartReorderLoadCartError", 27);

    public ReorderLoadCartError(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReorderLoadCartError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1233724935;
    }

    /**
     * The printed label differs from both the class name and the name given to the constructor.
     */
    public final String toString() {
        return "LoadCartError";
    }
}

/*
 * Reorder analytics event type, shared as INSTANCE and built from the name CartReorderReorderError
 * with 27, not the 28 used by the Cart error types.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class ReorderError extends AnalyticsEventType {
    public static final ReorderError INSTANCE = new ReorderError("CartReorderReorderError", 27);

    public ReorderError(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReorderError)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fixed hash, paired with class-only equality.
     */
    public final int hashCode() {
        return -701539978;
    }

    public final String toString() {
        return "ReorderError";
    }
}

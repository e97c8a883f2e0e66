/*
 * Singleton analytics event type, built with the name "DealsDetailRemoveDealError" and ordinal 24.
 * All its instances compare equal and share one fixed hash.
 */
package app.deals.detail;

import app.analytics.AnalyticsEventType;

public final class DealsDetailRemoveDealError extends AnalyticsEventType {
    public static final DealsDetailRemoveDealError INSTANCE = new DealsDetailRemoveDealError("DealsDetailRemoveDealError", 24);

    /**
     * Any instance of this class equals any other, which agrees with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealsDetailRemoveDealError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -236060572;
    }

    public final String toString() {
        return "RemoveDeal";
    }

    public DealsDetailRemoveDealError(String name, int ordinal) {
        super(name, ordinal);
    }
}

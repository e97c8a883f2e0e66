/*
 * Singleton analytics event type, built with the name "DealsDetailLocationApiError" and ordinal
 * 24. All its instances compare equal and share one fixed hash.
 */
package app.deals.detail;

import app.analytics.AnalyticsEventType;

public final class DealsDetailLocationApiError extends AnalyticsEventType {
    public static final DealsDetailLocationApiError INSTANCE = new DealsDetailLocationApiError("DealsDetailLocationApiError", 24);

    /**
     * Any instance of this class equals any other, which agrees with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealsDetailLocationApiError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 2143288145;
    }

    public final String toString() {
        return "LocationApi";
    }

    public DealsDetailLocationApiError(String name, int ordinal) {
        super(name, ordinal);
    }
}

/*
 * Singleton analytics event type, built with the name "DealsDetailApplyDealError" and ordinal 24.
 * All its instances compare equal and share one fixed hash.
 */
package app.deals.detail;

import app.analytics.AnalyticsEventType;

public final class DealsDetailApplyDealError extends AnalyticsEventType {
    public static final DealsDetailApplyDealError INSTANCE = new DealsDetailApplyDealError("DealsDetailApplyDealError", 24);

    /**
     * Equality is decided by type alone, which agrees with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealsDetailApplyDealError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1621596454;
    }

    public final String toString() {
        return "ApplyDeal";
    }

    public DealsDetailApplyDealError(String name, int ordinal) {
        super(name, ordinal);
    }
}

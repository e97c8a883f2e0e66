/*
 * Singleton analytics event type, built with the name "BrazePromoRepositoryLogImpressionEvent" and
 * ordinal 23. All its instances compare equal and share one fixed hash.
 */
package app.braze;

import app.analytics.AnalyticsEventType;

public final class BrazePromoLogImpressionEvent extends AnalyticsEventType {
    public static final BrazePromoLogImpressionEvent INSTANCE = new BrazePromoLogImpressionEvent("BrazePromoRepositoryLogImpressionEvent", 23);

    /**
     * Equality is decided by type alone, so two separately built instances still match, as the
     * constant hashCode requires.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrazePromoLogImpressionEvent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1258978460;
    }

    public final String toString() {
        return "LogImpressionEvent";
    }

    public BrazePromoLogImpressionEvent(String name, int ordinal) {
        super(name, ordinal);
    }
}

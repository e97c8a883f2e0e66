/*
 * Singleton analytics event type, built with the name "BrazePromoRepositoryLogClickEvent" and
 * ordinal 23. All its instances compare equal and share one fixed hash.
 */
package app.braze;

import app.analytics.AnalyticsEventType;

public final class BrazePromoLogClickEvent extends AnalyticsEventType {
    public static final BrazePromoLogClickEvent INSTANCE = new BrazePromoLogClickEvent("BrazePromoRepositoryLogClickEvent", 23);

    /**
     * Any instance of this class equals any other, which agrees with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrazePromoLogClickEvent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1795352441;
    }

    public final String toString() {
        return "LogClickEvent";
    }

    public BrazePromoLogClickEvent(String name, int ordinal) {
        super(name, ordinal);
    }
}

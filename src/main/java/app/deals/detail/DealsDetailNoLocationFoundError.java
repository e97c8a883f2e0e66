/*
 * Singleton analytics event type, built with the name "DealsDetailNoLocationFoundError" and
 * ordinal 24. All its instances compare equal and share one fixed hash.
 */
package app.deals.detail;

import app.analytics.AnalyticsEventType;

public final class DealsDetailNoLocationFoundError extends AnalyticsEventType {
    public static final DealsDetailNoLocationFoundError INSTANCE = new DealsDetailNoLocationFoundError("DealsDetailNoLocationFoundError", 24);

    /**
     * Equality is decided by type alone, so separately built instances still match the constant
     * hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealsDetailNoLocationFoundError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -468119624;
    }

    public final String toString() {
        return "NoLocationFound";
    }

    public DealsDetailNoLocationFoundError(String name, int ordinal) {
        super(name, ordinal);
    }
}

/*
 * Singleton analytics event type, built with the name "DealsDetailMissingMembershipId" and ordinal
 * 24. All its instances compare equal and share one fixed hash.
 */
package app.deals.detail;

import app.analytics.AnalyticsEventType;

public final class DealsDetailMissingMembershipError extends AnalyticsEventType {
    public static final DealsDetailMissingMembershipError INSTANCE = new DealsDetailMissingMembershipError("DealsDetailMissingMembershipId", 24);

    /**
     * Equality is decided by type alone, so separately built instances still match the constant
     * hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealsDetailMissingMembershipError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -516512445;
    }

    public final String toString() {
        return "MissingMembershipId";
    }

    public DealsDetailMissingMembershipError(String name, int ordinal) {
        super(name, ordinal);
    }
}

/*
 * Singleton error kind for a failed deal-detail-viewed event log.
 */
package app.analytics;

public final class DealDetailViewedEventError extends AnalyticsEventType {
    public static final DealDetailViewedEventError instance = new DealDetailViewedEventError("LogDealDetailViewedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Equality is by class only, so a second instance built with another label still equals
        // the shared one.
        return this == obj || (obj instanceof DealDetailViewedEventError);
    }

    @Override
    public final int hashCode() {
        return -2037061133;
    }

    @Override
    public final String toString() {
        return "LogDealDetailViewedEvent";
    }

    public DealDetailViewedEventError(String label, int index) {
        super(label, index);
    }
}

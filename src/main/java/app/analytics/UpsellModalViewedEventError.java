/*
 * Error kind reported when logging an upsell-modal-viewed event fails.
 */
package app.analytics;

public final class UpsellModalViewedEventError extends AnalyticsEventType {
    public static final UpsellModalViewedEventError instance = new UpsellModalViewedEventError("LogUpsellModalViewedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Only the class is compared, so label and index never affect equality, which matches the
        // constant hash code.
        return this == obj || (obj instanceof UpsellModalViewedEventError);
    }

    @Override
    public final int hashCode() {
        return -200442692;
    }

    @Override
    public final String toString() {
        return "LogUpsellModalViewedEvent";
    }

    public UpsellModalViewedEventError(String label, int index) {
        super(label, index);
    }
}

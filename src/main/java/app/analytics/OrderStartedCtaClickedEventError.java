/*
 * Error kind reported when an order-started CTA click fails to log.
 */
package app.analytics;

public final class OrderStartedCtaClickedEventError extends AnalyticsEventType {
    public static final OrderStartedCtaClickedEventError instance = new OrderStartedCtaClickedEventError("LogOrderStartedCtaClickedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Class-only equality makes every instance interchangeable with the shared one, whatever
        // label it carries; the fixed hash code keeps this consistent.
        return this == obj || (obj instanceof OrderStartedCtaClickedEventError);
    }

    @Override
    public final int hashCode() {
        return 28035754;
    }

    @Override
    public final String toString() {
        return "LogOrderStartedCtaClickedEvent";
    }

    public OrderStartedCtaClickedEventError(String label, int index) {
        super(label, index);
    }
}

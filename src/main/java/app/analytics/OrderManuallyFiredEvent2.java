/*
 * Error kind for a failed manually-fired order event log, shared through the static instance.
 */
package app.analytics;

public final class OrderManuallyFiredEvent2 extends AnalyticsEventType {
    /**
     * Unlike most labels in this package, this one has no Error suffix, so getErrorSubpackage and
     * toString both give LogOrderManuallyFiredEvent.
     */
    public static final OrderManuallyFiredEvent2 instance = new OrderManuallyFiredEvent2("LogOrderManuallyFiredEvent", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OrderManuallyFiredEvent2);
    }

    @Override
    public final int hashCode() {
        return 2091154183;
    }

    @Override
    public final String toString() {
        return "LogOrderManuallyFiredEvent";
    }

    public OrderManuallyFiredEvent2(String label, int index) {
        super(label, index);
    }
}

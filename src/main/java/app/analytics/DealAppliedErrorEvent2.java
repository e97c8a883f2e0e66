/*
 * Error kind for a failed deal-applied error event, shared through the static instance.
 */
package app.analytics;

public final class DealAppliedErrorEvent2 extends AnalyticsEventType {
    public static final DealAppliedErrorEvent2 instance = new DealAppliedErrorEvent2("LogDealAppliedErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Every instance counts as equal regardless of label or index, which the constant hash
        // code matches.
        return this == obj || (obj instanceof DealAppliedErrorEvent2);
    }

    @Override
    public final int hashCode() {
        return -801235491;
    }

    @Override
    public final String toString() {
        return "LogDealAppliedErrorEvent";
    }

    public DealAppliedErrorEvent2(String label, int index) {
        super(label, index);
    }
}

/*
 * Error kind reported when logging a deal-applied event fails.
 */
package app.analytics;

public final class DealAppliedEvent2 extends AnalyticsEventType {
    /**
     * Its label, LogDealAppliedEventError, is what getErrorSubpackage returns; toString gives
     * LogDealAppliedEvent instead.
     */
    public static final DealAppliedEvent2 instance = new DealAppliedEvent2("LogDealAppliedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DealAppliedEvent2);
    }

    @Override
    public final int hashCode() {
        return 1851142991;
    }

    @Override
    public final String toString() {
        return "LogDealAppliedEvent";
    }

    public DealAppliedEvent2(String label, int index) {
        super(label, index);
    }
}

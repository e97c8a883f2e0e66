/*
 * Error kind for a failed upsell-modal error-received event log, exposed as one static instance.
 */
package app.analytics;

public final class UpsellModalErrorReceivedEventError extends AnalyticsEventType {
    /**
     * Label LogUpsellModalErrorReceivedEventError is returned by getErrorSubpackage; toString
     * gives the shorter LogUpsellModalErrorReceivedEvent, and index 0 changes nothing.
     */
    public static final UpsellModalErrorReceivedEventError instance = new UpsellModalErrorReceivedEventError("LogUpsellModalErrorReceivedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UpsellModalErrorReceivedEventError);
    }

    @Override
    public final int hashCode() {
        return -1334602869;
    }

    @Override
    public final String toString() {
        return "LogUpsellModalErrorReceivedEvent";
    }

    public UpsellModalErrorReceivedEventError(String label, int index) {
        super(label, index);
    }
}

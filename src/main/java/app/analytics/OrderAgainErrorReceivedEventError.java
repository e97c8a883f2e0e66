/*
 * Error kind used when an order-again error-received event fails to log.
 */
package app.analytics;

public final class OrderAgainErrorReceivedEventError extends AnalyticsEventType {
    public static final OrderAgainErrorReceivedEventError instance = new OrderAgainErrorReceivedEventError("LogOrderAgainErrorReceivedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OrderAgainErrorReceivedEventError);
    }

    @Override
    public final int hashCode() {
        // A constant hash, so every instance hashes alike, as needed when equals treats all
        // instances of the class as equal.
        return 62102537;
    }

    @Override
    public final String toString() {
        return "LogOrderAgainErrorReceivedEvent";
    }

    public OrderAgainErrorReceivedEventError(String label, int index) {
        super(label, index);
    }
}

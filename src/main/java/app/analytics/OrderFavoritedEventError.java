/*
 * Error kind reported when logging an order-favorited event fails.
 */
package app.analytics;

public final class OrderFavoritedEventError extends AnalyticsEventType {
    /**
     * Its label LogOrderFavoritedEventError feeds getErrorSubpackage; toString returns
     * LogOrderFavoritedEvent, so the two texts differ.
     */
    public static final OrderFavoritedEventError instance = new OrderFavoritedEventError("LogOrderFavoritedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OrderFavoritedEventError);
    }

    @Override
    public final int hashCode() {
        return 1734189498;
    }

    @Override
    public final String toString() {
        return "LogOrderFavoritedEvent";
    }

    public OrderFavoritedEventError(String label, int index) {
        super(label, index);
    }
}

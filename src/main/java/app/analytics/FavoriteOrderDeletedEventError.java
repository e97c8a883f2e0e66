/*
 * Error kind reported when a favorite-order-deleted event cannot be logged.
 */
package app.analytics;

public final class FavoriteOrderDeletedEventError extends AnalyticsEventType {
    public static final FavoriteOrderDeletedEventError instance = new FavoriteOrderDeletedEventError("LogFavoriteOrderDeletedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteOrderDeletedEventError);
    }

    @Override
    public final int hashCode() {
        return 171901005;
    }

    @Override
    public final String toString() {
        // A fixed text without the Error suffix, so it differs from the label
        // LogFavoriteOrderDeletedEventError that getErrorSubpackage returns.
        return "LogFavoriteOrderDeletedEvent";
    }

    public FavoriteOrderDeletedEventError(String label, int index) {
        super(label, index);
    }
}

/*
 * Error kind for a failed favorite-order-added event log, shared via the static instance.
 */
package app.analytics;

public final class FavoriteOrderAddedEventError extends AnalyticsEventType {
    /**
     * getErrorSubpackage yields LogFavoriteOrderAddedEventError from this label, and the index 0
     * has no effect on it.
     */
    public static final FavoriteOrderAddedEventError instance = new FavoriteOrderAddedEventError("LogFavoriteOrderAddedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FavoriteOrderAddedEventError);
    }

    @Override
    public final int hashCode() {
        return 57010886;
    }

    @Override
    public final String toString() {
        return "LogFavoriteOrderAddedEvent";
    }

    public FavoriteOrderAddedEventError(String label, int index) {
        super(label, index);
    }
}

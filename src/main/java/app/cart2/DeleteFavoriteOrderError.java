/*
 * Analytics event type for the cart, exposed as INSTANCE with the name
 * CartDeleteFavoriteOrderError and 28; its toString label drops the Cart prefix and the Error
 * suffix.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class DeleteFavoriteOrderError extends AnalyticsEventType {
    public static final DeleteFavoriteOrderError INSTANCE = new DeleteFavoriteOrderError("CartDeleteFavoriteOrderError", 28);

    public DeleteFavoriteOrderError(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DeleteFavoriteOrderError)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fixed value, since every instance is equal to every other.
     */
    public final int hashCode() {
        return 2016375673;
    }

    public final String toString() {
        return "DeleteFavoriteOrder";
    }
}

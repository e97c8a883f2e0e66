/*
 * Analytics event type held as INSTANCE, constructed with the name CartSaveFavoriteOrderError and
 * 28, and printed as SaveFavoriteOrder.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class SaveFavoriteOrderError extends AnalyticsEventType {
    public static final SaveFavoriteOrderError INSTANCE = new SaveFavoriteOrderError("CartSaveFavoriteOrderError", 28);

    public SaveFavoriteOrderError(String s, int i) {
        super(s, i);
    }

    /**
     * Only the class is compared, so every SaveFavoriteOrderError equals every other one and
     * shares the fixed hash.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SaveFavoriteOrderError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -576558745;
    }

    public final String toString() {
        return "SaveFavoriteOrder";
    }
}

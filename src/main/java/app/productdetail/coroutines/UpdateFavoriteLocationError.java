/*
 * Analytics event type with name LocationDetailUpdateFavoriteLocationError and number 19, exposed
 * as UPDATE_FAVORITE_LOCATION. All instances are equal, hash alike and print
 * UpdateFavoriteLocation.
 */
package app.productdetail.coroutines;

import app.analytics.AnalyticsEventType;

public final class UpdateFavoriteLocationError extends AnalyticsEventType {
    public static final UpdateFavoriteLocationError UPDATE_FAVORITE_LOCATION = new UpdateFavoriteLocationError("LocationDetailUpdateFavoriteLocationError", 19);

    public UpdateFavoriteLocationError(String str, int i) {
        super(str, i);
    }

    /**
     * Equality ignores the constructor arguments, so two instances with different names are still
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UpdateFavoriteLocationError;
    }

    @Override
    public final int hashCode() {
        return -724102808;
    }

    @Override
    public final String toString() {
        return "UpdateFavoriteLocation";
    }
}

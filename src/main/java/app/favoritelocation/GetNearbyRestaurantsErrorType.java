/*
 * DeepLinkMenuState subtype built from an error name and 11. Equality is by type and the hash is
 * constant, so every instance matches GET_NEARBY_RESTAURANTS_ERROR.
 */
package app.favoritelocation;

import app.deeplink.DeepLinkMenuState;

public final class GetNearbyRestaurantsErrorType extends DeepLinkMenuState {
    public static final GetNearbyRestaurantsErrorType GET_NEARBY_RESTAURANTS_ERROR = new GetNearbyRestaurantsErrorType("EditFavoriteLocationGetNearbyRestaurantsError", 11);

    public GetNearbyRestaurantsErrorType(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof GetNearbyRestaurantsErrorType);
    }

    public final int hashCode() {
        return 933325150;
    }

    /**
     * Prints a short label, not the name passed to super.
     */
    public final String toString() {
        return "GetNearbyRestaurants";
    }
}

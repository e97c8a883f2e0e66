/*
 * Singleton DeepLinkMenuState case: the base class receives the prefixed label
 * RecentAddressUseCaseRestaurantIdNullError and the code 25, while toString returns the unprefixed
 * RestaurantIdNull.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

/**
 * The restaurant ID was null.
 */
public final class RecentAddressRestaurantIdNullError extends DeepLinkMenuState {
    public static final RecentAddressRestaurantIdNullError INSTANCE = new RecentAddressRestaurantIdNullError("RecentAddressUseCaseRestaurantIdNullError", 25);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentAddressRestaurantIdNullError)) {
            return false;
        }
        // Every instance of this type equals every other, matching the constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return -62336840;
    }

    @Override
    public final String toString() {
        return "RestaurantIdNull";
    }

    public RecentAddressRestaurantIdNullError(String str, int i) {
        super(str, i);
    }
}

/*
 * Defines one shared DeepLinkMenuState value, built with a long name and the code 20. Equality is
 * by type alone, backed by a constant hash code.
 */
package app.delivery.search;

import app.deeplink.DeepLinkMenuState;

public final class SearchRestaurantsError extends DeepLinkMenuState {
    public static final SearchRestaurantsError searchRestaurants =
            new SearchRestaurantsError("DeliveryAddressSearchSearchRestaurantsError", 20);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SearchRestaurantsError;
    }

    @Override
    public final int hashCode() {
        return 682237162;
    }

    /**
     * Returns a short label that differs from the name passed to the superclass.
     */
    public final String toString() {
        return "SearchRestaurants";
    }

    public SearchRestaurantsError(String name, int code) {
        super(name, code);
    }
}

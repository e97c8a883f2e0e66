/*
 * Singleton screen state for a location error, built on DeepLinkMenuState. Equality depends only
 * on the class and the hash is a constant, so every instance equals LOCATION_ERROR and lands in
 * the same hash bucket.
 */
package app.dinein.search;

import app.deeplink.DeepLinkMenuState;

public final class SearchLocationErrorState extends DeepLinkMenuState {
    public static final SearchLocationErrorState LOCATION_ERROR = new SearchLocationErrorState("DineInSearchResultsLocationError", 12);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof SearchLocationErrorState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -727556859;
    }

    @Override
    public final String toString() {
        return "LocationError";
    }

    public SearchLocationErrorState(String str, int i4) {
        super(str, i4);
    }
}

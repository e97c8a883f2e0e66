/*
 * Singleton screen state for searching with a known location, built on DeepLinkMenuState. Any
 * instance of this class equals SEARCH_LOCATIONS and returns the same constant hash, so
 * comparisons never depend on which copy was built.
 */
package app.dinein.search;

import app.deeplink.DeepLinkMenuState;

public final class SearchWithLocationState extends DeepLinkMenuState {
    public static final SearchWithLocationState SEARCH_LOCATIONS = new SearchWithLocationState("DineInSearchResultsSearchLocations", 12);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof SearchWithLocationState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -375670287;
    }

    @Override
    public final String toString() {
        return "SearchWithLocation";
    }

    public SearchWithLocationState(String str, int i4) {
        super(str, i4);
    }
}

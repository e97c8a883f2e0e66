/*
 * Singleton screen state for an API error, built on DeepLinkMenuState with its own name. Any two
 * instances compare equal and share one constant hash, so a comparison with API_ERROR also matches
 * separately built copies.
 */
package app.dinein.search;

import app.deeplink.DeepLinkMenuState;

public final class SearchApiErrorState extends DeepLinkMenuState {
    public static final SearchApiErrorState API_ERROR = new SearchApiErrorState("DineInSearchResultsApiError", 12);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof SearchApiErrorState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -540586212;
    }

    @Override
    public final String toString() {
        return "ApiError";
    }

    public SearchApiErrorState(String str, int i4) {
        super(str, i4);
    }
}

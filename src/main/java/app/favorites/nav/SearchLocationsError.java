/*
 * Defines an analytics event type with one shared constant, SEARCH_LOCATIONS, built with ordinal
 * 25. Equality checks only the class, so any two instances compare equal and share one fixed hash
 * code.
 */
package app.favorites.nav;

import app.analytics.AnalyticsEventType;

public final class SearchLocationsError extends AnalyticsEventType {

    public static final SearchLocationsError SEARCH_LOCATIONS = new SearchLocationsError("SelectFavoriteLocationSearchLocationsError", 25);

    public SearchLocationsError(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchLocationsError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1339262704;
    }

    @Override
    public String toString() {
        return "SearchLocations";
    }
}

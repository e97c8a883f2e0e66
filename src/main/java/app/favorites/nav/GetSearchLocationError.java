/*
 * Defines an analytics event type with one shared constant, GET_SEARCH_LOCATION, built with
 * ordinal 25. Equality checks only the class, so any two instances compare equal and share one
 * fixed hash code, whatever name or ordinal they carry.
 */
package app.favorites.nav;

import app.analytics.AnalyticsEventType;

public final class GetSearchLocationError extends AnalyticsEventType {

    public static final GetSearchLocationError GET_SEARCH_LOCATION = new GetSearchLocationError("SelectFavoriteLocationGetSearchLocationError", 25);

    public GetSearchLocationError(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSearchLocationError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -863045555;
    }

    @Override
    public String toString() {
        return "GetSearchLocation";
    }
}

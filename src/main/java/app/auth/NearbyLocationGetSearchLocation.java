/*
 * Analytics event type passing "NearbyLocationGetSearchLocation" and category 6 to its superclass,
 * the category shared with the other two category-6 types here; toString drops the prefix to
 * "GetSearchLocation". Equality and the constant hashCode depend only on the class, not on
 * constructor arguments.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class NearbyLocationGetSearchLocation extends AnalyticsEventType {
    public static final NearbyLocationGetSearchLocation GET_SEARCH_LOCATION = new NearbyLocationGetSearchLocation("NearbyLocationGetSearchLocation", 6);

    public NearbyLocationGetSearchLocation(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NearbyLocationGetSearchLocation);
    }

    @Override
    public final int hashCode() {
        return 1745421809;
    }

    @Override
    public final String toString() {
        return "GetSearchLocation";
    }
}

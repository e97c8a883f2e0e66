/*
 * Analytics event type passing the name "GetNearbyRestaurantsFromSearchLocation" and category 6 to
 * AnalyticsEventType, published through a static constant. Equality and hashing depend only on the
 * class, so instances built with other names or categories through the public constructor still
 * compare equal to the constant.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class GetNearbyRestaurantsFromSearchLocation extends AnalyticsEventType {
    public static final GetNearbyRestaurantsFromSearchLocation GET_NEARBY_RESTAURANTS_FROM_SEARCH_LOCATION = new GetNearbyRestaurantsFromSearchLocation("GetNearbyRestaurantsFromSearchLocation", 6);

    public GetNearbyRestaurantsFromSearchLocation(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetNearbyRestaurantsFromSearchLocation);
    }

    @Override
    public final int hashCode() {
        return -477234934;
    }

    @Override
    public final String toString() {
        return "GetNearbyRestaurantsFromSearchLocation";
    }
}

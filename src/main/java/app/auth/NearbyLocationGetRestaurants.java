/*
 * Analytics event type created with the name "NearbyLocationGetRestaurants" and category 6, the
 * same category as GetNearbyRestaurantsFromSearchLocation and NearbyLocationGetSearchLocation;
 * toString returns "GetRestaurantsFromLocation", matching the constant's name rather than the
 * superclass name. Equality is by class only.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class NearbyLocationGetRestaurants extends AnalyticsEventType {
    public static final NearbyLocationGetRestaurants GET_RESTAURANTS_FROM_LOCATION = new NearbyLocationGetRestaurants("NearbyLocationGetRestaurants", 6);

    public NearbyLocationGetRestaurants(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NearbyLocationGetRestaurants);
    }

    @Override
    public final int hashCode() {
        return 1391439745;
    }

    @Override
    public final String toString() {
        return "GetRestaurantsFromLocation";
    }
}

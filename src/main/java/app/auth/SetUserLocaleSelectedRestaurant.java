/*
 * Analytics event type passing "SetUserLocaleUseCaseSelectedRestaurant" and category 8 to
 * AnalyticsEventType, exposed as SELECTED_RESTAURANT; toString returns "SelectedRestaurant". Any
 * two instances compare equal whatever arguments reached the public constructor, which is why a
 * fixed hashCode suffices.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SetUserLocaleSelectedRestaurant extends AnalyticsEventType {
    public static final SetUserLocaleSelectedRestaurant SELECTED_RESTAURANT = new SetUserLocaleSelectedRestaurant("SetUserLocaleUseCaseSelectedRestaurant", 8);

    public SetUserLocaleSelectedRestaurant(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SetUserLocaleSelectedRestaurant);
    }

    @Override
    public final int hashCode() {
        return 922468683;
    }

    @Override
    public final String toString() {
        return "SelectedRestaurant";
    }
}

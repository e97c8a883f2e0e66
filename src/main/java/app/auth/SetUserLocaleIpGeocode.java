/*
 * Analytics event type built with the name "SetUserLocaleUseCaseIPGeocode" and category 8, shared
 * by the three SetUserLocale types; toString returns "IPGeocode", and equality depends on the
 * class alone.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SetUserLocaleIpGeocode extends AnalyticsEventType {
    public static final SetUserLocaleIpGeocode IP_GEOCODE = new SetUserLocaleIpGeocode("SetUserLocaleUseCaseIPGeocode", 8);

    public SetUserLocaleIpGeocode(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SetUserLocaleIpGeocode);
    }

    @Override
    public final int hashCode() {
        return 223007556;
    }

    @Override
    public final String toString() {
        return "IPGeocode";
    }
}

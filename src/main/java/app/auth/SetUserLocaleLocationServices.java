/*
 * Analytics event type constructed with "SetUserLocaleUseCaseLocationServices" and category 8;
 * toString gives "LocationServices". Since equals accepts any instance of the class and ignores
 * name and category, the constant hashCode is consistent with equality.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SetUserLocaleLocationServices extends AnalyticsEventType {
    public static final SetUserLocaleLocationServices LOCATION_SERVICES = new SetUserLocaleLocationServices("SetUserLocaleUseCaseLocationServices", 8);

    public SetUserLocaleLocationServices(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SetUserLocaleLocationServices);
    }

    @Override
    public final int hashCode() {
        return -998726394;
    }

    @Override
    public final String toString() {
        return "LocationServices";
    }
}

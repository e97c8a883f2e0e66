/*
 * Analytics event type built with the name "InitializeCartUseCaseLocationError" and category 5,
 * shared with the other InitializeCart errors; toString returns only "Location", so printing it
 * does not show the full name given to the superclass. Equality ignores name and category.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class InitializeCartLocationError extends AnalyticsEventType {
    public static final InitializeCartLocationError LOCATION_ERROR = new InitializeCartLocationError("InitializeCartUseCaseLocationError", 5);

    public InitializeCartLocationError(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitializeCartLocationError);
    }

    @Override
    public final int hashCode() {
        return -1335573309;
    }

    @Override
    public final String toString() {
        return "Location";
    }
}

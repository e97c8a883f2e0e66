/*
 * Singleton analytics event type registered as "FindLocationMapUserLocationError" with level 4.
 * Equality depends only on class, so any two instances are equal and share one fixed hash, and
 * toString gives the shorter label "UserLocation".
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapUserLocationError extends AnalyticsEventType {
    public static final FindLocationMapUserLocationError INSTANCE = new FindLocationMapUserLocationError("FindLocationMapUserLocationError", 4);

    public FindLocationMapUserLocationError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapUserLocationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 836229809;
    }

    @Override
    public final String toString() {
        return "UserLocation";
    }
}

/*
 * Singleton analytics event type registered as "FindLocationMapSearchWithUserLocationError" with
 * level 4. Equality depends only on class, so any two instances are equal and share one fixed
 * hash, and toString gives the shorter label "SearchWithUserLocation".
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapSearchWithUserLocationError extends AnalyticsEventType {
    public static final FindLocationMapSearchWithUserLocationError INSTANCE = new FindLocationMapSearchWithUserLocationError("FindLocationMapSearchWithUserLocationError", 4);

    public FindLocationMapSearchWithUserLocationError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapSearchWithUserLocationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 645963551;
    }

    @Override
    public final String toString() {
        return "SearchWithUserLocation";
    }
}

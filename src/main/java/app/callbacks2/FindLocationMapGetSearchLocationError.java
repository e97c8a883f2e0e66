/*
 * Singleton analytics event type registered as "FindLocationMapGetSearchLocationError" with level
 * 4. Equality depends only on class, so every instance equals every other and returns the same
 * fixed hash, and toString gives the shorter label "GetSearchLocation".
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapGetSearchLocationError extends AnalyticsEventType {
    public static final FindLocationMapGetSearchLocationError INSTANCE = new FindLocationMapGetSearchLocationError("FindLocationMapGetSearchLocationError", 4);

    public FindLocationMapGetSearchLocationError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapGetSearchLocationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1910786818;
    }

    @Override
    public final String toString() {
        return "GetSearchLocation";
    }
}

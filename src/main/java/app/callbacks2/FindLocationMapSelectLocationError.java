/*
 * Singleton analytics event type registered as "FindLocationMapSelectLocationError" with level 4.
 * Equality depends only on class, so any two instances are equal and share one fixed hash, and
 * toString gives the shorter label "SelectLocation".
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapSelectLocationError extends AnalyticsEventType {
    public static final FindLocationMapSelectLocationError INSTANCE = new FindLocationMapSelectLocationError("FindLocationMapSelectLocationError", 4);

    public FindLocationMapSelectLocationError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapSelectLocationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1014964898;
    }

    @Override
    public final String toString() {
        return "SelectLocation";
    }
}

/*
 * Singleton analytics event type registered as "FindLocationMapRestaurantIdNull" with level 4.
 * Equality depends only on class, so any two instances are equal and share one fixed hash, and
 * toString gives the shorter label "NullRestaurantId".
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapRestaurantIdNullError extends AnalyticsEventType {
    public static final FindLocationMapRestaurantIdNullError INSTANCE = new FindLocationMapRestaurantIdNullError("FindLocationMapRestaurantIdNull", 4);

    public FindLocationMapRestaurantIdNullError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapRestaurantIdNullError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 57079280;
    }

    @Override
    public final String toString() {
        return "NullRestaurantId";
    }
}

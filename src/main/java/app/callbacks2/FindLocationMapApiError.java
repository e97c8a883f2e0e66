/*
 * Singleton analytics event type registered as "FindLocationMapApiError" with level 4. Equality
 * depends only on class, so any two instances are equal and share one fixed hash, and toString
 * yields the short label "Api" rather than the registered name.
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapApiError extends AnalyticsEventType {
    public static final FindLocationMapApiError INSTANCE = new FindLocationMapApiError("FindLocationMapApiError", 4);

    public FindLocationMapApiError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapApiError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 870468841;
    }

    @Override
    public final String toString() {
        return "Api";
    }
}

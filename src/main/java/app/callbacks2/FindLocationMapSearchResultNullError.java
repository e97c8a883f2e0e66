/*
 * Singleton analytics event type registered as "FindLocationMapSearchResultNull" with level 4.
 * Equality depends only on class, so any two instances are equal and share one fixed hash, and
 * toString gives the shorter label "SearchResultNull".
 */
package app.callbacks2;

import app.analytics.AnalyticsEventType;

public final class FindLocationMapSearchResultNullError extends AnalyticsEventType {
    public static final FindLocationMapSearchResultNullError INSTANCE = new FindLocationMapSearchResultNullError("FindLocationMapSearchResultNull", 4);

    public FindLocationMapSearchResultNullError(String name, int level) {
        super(name, level);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindLocationMapSearchResultNullError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 145322141;
    }

    @Override
    public final String toString() {
        return "SearchResultNull";
    }
}

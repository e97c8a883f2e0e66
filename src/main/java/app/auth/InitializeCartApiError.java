/*
 * Analytics event type built with the name "InitializeCartUseCaseApiError" and category 5, the
 * same category as the location and unknown InitializeCart errors; toString yields the short form
 * "Api", and equality depends on class alone.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class InitializeCartApiError extends AnalyticsEventType {
    public static final InitializeCartApiError API_ERROR = new InitializeCartApiError("InitializeCartUseCaseApiError", 5);

    public InitializeCartApiError(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitializeCartApiError);
    }

    @Override
    public final int hashCode() {
        return 1901126732;
    }

    @Override
    public final String toString() {
        return "Api";
    }
}

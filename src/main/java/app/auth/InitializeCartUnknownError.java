/*
 * Analytics event type constructed as "InitializeCartUseCaseUnknownError" with category 5 and
 * exposed as UNKNOWN_ERROR; toString gives "Unknown", and any two instances are equal regardless
 * of constructor arguments, matching the fixed hashCode.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class InitializeCartUnknownError extends AnalyticsEventType {
    public static final InitializeCartUnknownError UNKNOWN_ERROR = new InitializeCartUnknownError("InitializeCartUseCaseUnknownError", 5);

    public InitializeCartUnknownError(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitializeCartUnknownError);
    }

    @Override
    public final int hashCode() {
        return -112153220;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}

/*
 * Singleton ErrorMapper case whose subpackage name is the full class name, while toString drops
 * the Error suffix.
 */
package app.checkout.errors;

import app.core.ErrorMapper;

public final class FailedToFetchOrderTimesError extends ErrorMapper {
    public static final FailedToFetchOrderTimesError INSTANCE = new FailedToFetchOrderTimesError();

    @Override
    public final String getErrorSubpackage() {
        return "FailedToFetchOrderTimesError";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedToFetchOrderTimesError)) {
            return false;
        }
        // Every instance of this class equals every other, so the fixed hashCode agrees with
        // equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return -116287918;
    }

    @Override
    public final String toString() {
        return "FailedToFetchOrderTimes";
    }
}

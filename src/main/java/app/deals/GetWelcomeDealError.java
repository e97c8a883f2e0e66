/*
 * Singleton ErrorMapper that reports the subpackage DealsRepositoryGetWelcomeDealError. It prints
 * the shorter GetWelcomeDeal, and all instances are equal with a fixed hash.
 */
package app.deals;

import app.core.ErrorMapper;

public final class GetWelcomeDealError extends ErrorMapper {
    public static final GetWelcomeDealError INSTANCE = new GetWelcomeDealError();

    @Override
    public final String getErrorSubpackage() {
        return "DealsRepositoryGetWelcomeDealError";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof GetWelcomeDealError;
    }

    @Override
    public final int hashCode() {
        return 316489940;
    }

    @Override
    public final String toString() {
        return "GetWelcomeDeal";
    }
}

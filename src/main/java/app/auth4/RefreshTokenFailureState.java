package app.auth4;

import app.core.ErrorMapper;

/**
 * All instances compare equal. The subpackage name "RefreshTokenException" differs from the
 * "Failure" that toString shows.
 */
public final class RefreshTokenFailureState extends ErrorMapper {

    public static final RefreshTokenFailureState INSTANCE = new RefreshTokenFailureState();

    @Override
    public final String getErrorSubpackage() {
        return "RefreshTokenException";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RefreshTokenFailureState;
    }

    @Override
    public final int hashCode() {
        return -59350919;
    }

    @Override
    public final String toString() {
        return "Failure";
    }
}

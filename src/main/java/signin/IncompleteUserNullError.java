/*
 * ErrorMapper singleton whose error subpackage is a fixed string; every instance compares equal to
 * every other.
 */
package signin;

import app.core.ErrorMapper;

public final class IncompleteUserNullError extends ErrorMapper {
    public static final IncompleteUserNullError INSTANCE = new IncompleteUserNullError();

    @Override
    public final String getErrorSubpackage() {
        return "SignInScreenFragmentIncompleteUserNullError";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is checked, and hashCode is a constant, so the equals and hashCode
        // contract holds for any instance.
        return obj instanceof IncompleteUserNullError;
    }

    @Override
    public final int hashCode() {
        return -736210100;
    }

    @Override
    public final String toString() {
        return "IncompleteUserNull";
    }
}

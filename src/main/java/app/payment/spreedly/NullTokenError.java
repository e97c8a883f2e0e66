/*
 * Error value with one shared instance, created with a long name and the number 9. Equality
 * depends on type alone, and the hash code is a fixed constant. toString returns a shorter label
 * than that name.
 */
package app.payment.spreedly;

import app.account.RepositoryAction;

public final class NullTokenError extends RepositoryAction {
    public static final NullTokenError NULL_TOKEN_ERROR = new NullTokenError("CustomSpreedlyTokenServiceNullTokenError", 9);

    public NullTokenError(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NullTokenError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1099017877;
    }

    @Override
    public final String toString() {
        return "NullToken";
    }
}

/*
 * Error value with one shared instance, created with a descriptive name and the number 9. Equality
 * checks only the type, so every instance equals every other and all return the same constant hash
 * code. toString returns a shorter label than the constructor name.
 */
package app.payment.spreedly;

import app.account.RepositoryAction;

public final class MethodRegistrationFailedError extends RepositoryAction {
    public static final MethodRegistrationFailedError METHOD_REGISTRATION_FAILED = new MethodRegistrationFailedError("CustomSpreedlyTokenServiceMethodRegistrationFailedError", 9);

    public MethodRegistrationFailedError(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MethodRegistrationFailedError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1625376480;
    }

    @Override
    public final String toString() {
        return "PaymentMethodRegistrationFailed";
    }
}

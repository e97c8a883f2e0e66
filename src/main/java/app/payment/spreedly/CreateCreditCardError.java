/*
 * Error value with one shared instance, passed to RepositoryAction with a descriptive name and the
 * number 10. Equality depends only on type, so any two instances are equal and share one fixed
 * hash. toString gives a shorter label than the name passed to the constructor.
 */
package app.payment.spreedly;

import app.account.RepositoryAction;

public final class CreateCreditCardError extends RepositoryAction {
    public static final CreateCreditCardError CREATE_CREDIT_CARD_ERROR = new CreateCreditCardError("SpreedlyClientTokenServiceCreateCreditCardError", 10);

    public CreateCreditCardError(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateCreditCardError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -61702273;
    }

    @Override
    public final String toString() {
        return "CreateCreditCardPaymentMethod";
    }
}

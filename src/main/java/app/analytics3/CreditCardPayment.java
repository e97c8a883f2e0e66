/*
 * Holds CREDIT_CARD, an AnimatedBoolean built from the label "Credit Card" and the int 10. Any two
 * instances are equal and share one fixed hash; toString gives "Credit".
 */
package app.analytics3;

import app.compose.AnimatedBoolean;

public final class CreditCardPayment extends AnimatedBoolean {

    public static final CreditCardPayment CREDIT_CARD = new CreditCardPayment("Credit Card", 10);

    public CreditCardPayment(Object label, int flags) {
        super(label, flags);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof CreditCardPayment;
    }

    @Override
    public int hashCode() {
        return 695102889;
    }

    @Override
    public String toString() {
        return "Credit";

    }
}

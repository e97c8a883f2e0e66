/*
 * Holds SPLIT, an AnimatedBoolean built from the label "Credit Card and Gift Card" and the int 10.
 * Any two instances are equal and share one fixed hash; toString gives "Split".
 */
package app.analytics3;

import app.compose.AnimatedBoolean;

public final class SplitPayment extends AnimatedBoolean {

    public static final SplitPayment SPLIT = new SplitPayment("Credit Card and Gift Card", 10);

    public SplitPayment(Object label, int flags) {
        super(label, flags);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof SplitPayment;
    }

    @Override
    public int hashCode() {
        return 1006977642;
    }

    @Override
    public String toString() {
        return "Split";
    }
}

/*
 * Holds GIFT_CARD, an AnimatedBoolean built from the label "Gift Card" and the int 10. Any two
 * instances are equal and share one fixed hash; toString gives "GiftCard".
 */
package app.analytics3;

import app.compose.AnimatedBoolean;

public final class GiftCardPayment extends AnimatedBoolean {

    public static final GiftCardPayment GIFT_CARD = new GiftCardPayment("Gift Card", 10);

    public GiftCardPayment(Object label, int flags) {
        super(label, flags);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof GiftCardPayment;
    }

    @Override
    public int hashCode() {
        return 1299912464;
    }

    @Override
    public String toString() {
        return "GiftCard";
    }
}

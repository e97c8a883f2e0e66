/*
 * Maps each payment-state subclass to an analytics payment type by testing the receiver's runtime
 * type in a fixed order.
 */
package checkout;

import app.analytics3.CreditCardPayment;
import app.analytics3.GiftCardPayment;
import app.analytics3.SplitPayment;

import app.compose.AnimatedBoolean;

import kotlin.NoWhenBranchMatchedException;

public abstract class ErrorCategory {

    /**
     * Both split states give SPLIT and both single-card states give CREDIT_CARD. IdleState is
     * matched by equals against its INSTANCE rather than by type and also yields CREDIT_CARD. Any
     * other subclass throws NoWhenBranchMatchedException.
     */
    public final AnimatedBoolean paymentType() {
        AnimatedBoolean result;
        if (this instanceof GiftCardOnlyPayment) {
            result = GiftCardPayment.GIFT_CARD;
        } else {
            if (this instanceof SplitPaymentWithNewCard) {
                result = SplitPayment.SPLIT;
            } else if (this instanceof SplitPaymentWithSavedCard) {
                result = SplitPayment.SPLIT;
            } else if (this instanceof NewCardOnlyPayment) {
                result = CreditCardPayment.CREDIT_CARD;
            } else if (this instanceof SavedCardOnlyPayment) {
                result = CreditCardPayment.CREDIT_CARD;
            } else if (equals(IdleState.INSTANCE)) {
                result = CreditCardPayment.CREDIT_CARD;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return result;
    }
}

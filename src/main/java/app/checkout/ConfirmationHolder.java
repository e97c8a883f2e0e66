/*
 * Wraps one checkout confirmation fragment in a holder whose field is set once, in the
 * constructor.
 */
package app.checkout;

import com.selnonex.dairyqueen.features.confirmation.CheckoutConfirmationFragment;

public final class ConfirmationHolder {
    public final CheckoutConfirmationFragment fragment;

    public ConfirmationHolder(CheckoutConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Renders one slot of the checkout screen as a Kotlin two-argument function taking a h3.s_2
 * composer and an Integer of flags, the slot chosen by callbackId and filled from the owning
 * CheckoutScreenViewState: 0 the title bar, 1 the footer bar, 2 the summary row for the submit
 * button state, any other value the contact and sign-in section.
 */
package app.checkout3;

import app.compose3.AppBarComponents;
import app.form.PersonFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutScreenContent implements Function2 {
    public final int callbackId;
    public final CheckoutScreenViewState owner;

    public CheckoutScreenContent(CheckoutScreenViewState checkoutScreenViewState, int callbackId) {
        this.callbackId = callbackId;
        this.owner = checkoutScreenViewState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.callbackId) {
            case 0:
                final h3.s_2 composer = (h3.s_2) obj;
                final int i2 = ((Integer) obj2).intValue();
                // Passes the lowest flag bit and whether the two low bits differ from 2 to O;
                // content is emitted only when that returns true, otherwise R is called instead.
                // Case 2 uses the same check.
                if (composer.O(i2 & 1, (i2 & 3) != 2)) {
                    CheckoutScreenViewState checkoutScreenViewState = this.owner;
                    AppBarComponents.titleBar(checkoutScreenViewState.toolbarTitle, null, checkoutScreenViewState.toolbarAction, 0L, 0.0f, null, null, composer, f4.a_2.$stable << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                h3.s_2 composer2 = (h3.s_2) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast, never read; the flags passed on are always
                // h3.j_2.o(1).
                int updateChangedFlags = h3.j_2.o(1);
                CheckoutScreens.FooterBar(this.owner, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                final h3.s_2 composer3 = (h3.s_2) obj;
                final int i3 = ((Integer) obj2).intValue();
                if (composer3.O(i3 & 1, (i3 & 3) != 2)) {
                    PersonFormKt.SummaryRow(this.owner.submitOrderButtonState, null, composer3, 0);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
            default:
                h3.s_2 composer4 = (h3.s_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = h3.j_2.o(1);
                CheckoutScreens.ContactAndSignIn(this.owner, composer4, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same result as the two-argument constructor; the middle int is not stored.
     */
    public CheckoutScreenContent(CheckoutScreenViewState checkoutScreenViewState, int ignored, int callbackId) {
        this.callbackId = callbackId;
        this.owner = checkoutScreenViewState;
    }
}

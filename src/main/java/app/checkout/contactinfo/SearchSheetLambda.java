/*
 * Wraps a CheckoutEditContactInfoState in a two-argument function whose branch is fixed when it is
 * built. Branch 0 calls AppBarComponents.titleBar with the state's top bar title and navigation
 * action. The other branch calls CodeCardContent.Content with the whole state. Both branches cast
 * the first argument to s_2 and the second to Integer, and both return Unit.INSTANCE.
 */
package app.checkout.contactinfo;

import app.codecard.CodeCardContent;
import app.compose3.AppBarComponents;
import f4.a_2;
import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSheetLambda implements Function2 {
    public final CheckoutEditContactInfoState content;
    public final int switchIndex;

    public SearchSheetLambda(CheckoutEditContactInfoState checkoutEditContactInfoState) {
        this.switchIndex = 0;
        this.content = checkoutEditContactInfoState;
    }

    /**
     * Selects the default branch. The branch depends only on which constructor is used, not on the
     * int value.
     */
    public SearchSheetLambda(CheckoutEditContactInfoState checkoutEditContactInfoState, int i) {
        this.switchIndex = 1;
        this.content = checkoutEditContactInfoState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                s_2 composer = (s_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Draws only when O returns true; otherwise R is called instead. O gets the low
                // bit of the flags and whether their two low bits differ from 2, so flags 2 give
                // (0, false) and flags 3 give (1, true).
                if (composer.O(iIntValue & 1, (iIntValue & 3) != 2)) {
                    CheckoutEditContactInfoState checkoutEditContactInfoState = this.content;
                    AppBarComponents.titleBar(checkoutEditContactInfoState.topBarTitle, null, checkoutEditContactInfoState.topBarNavigationAction, 0L, 0.0f, null, null, composer, a_2.$stable << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                CodeCardContent.Content(this.content, composer2, j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Function2 taking a composer and an Integer of flags: kind 0 draws the payments title bar with a
 * close action from the captured state, and kind 1 renders ManagePaymentsScaffold for that state.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

import h3.s_2;

import app.ui.deals.t8_2;

public final class CloseIconLambda implements Function2 {
    public final int kind;
    public final ManagePaymentsScreenState state;

    public CloseIconLambda(ManagePaymentsScreenState state) {
        this.kind = 0;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final ManagePaymentsScreenState managePaymentsScreenState = this.state;
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                // The second argument to O is false only when the two low flag bits equal 2, e.g.
                // flags 6 give false and 7 give true; when O returns false, only R() runs.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    AppBarComponents.titleBar(managePaymentsScreenState.toolbarTitle, null, new AppBarAction(t8_2.d(com.selnonex.dairyqueen.production.R.drawable.ic_close, 0, composer), managePaymentsScreenState.closeContentDesc, managePaymentsScreenState.onCloseClick, true), 0L, 0.0f, null, null, composer, f4.a_2.$stable << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = h3.j_2.o(1);
                ManagePaymentsKt.ManagePaymentsScaffold(managePaymentsScreenState, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is 1 whatever i holds, so only the constructor chosen decides the branch.
     */
    public CloseIconLambda(ManagePaymentsScreenState managePaymentsScreenState, int i) {
        this.kind = 1;
        this.state = managePaymentsScreenState;
    }
}

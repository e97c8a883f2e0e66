/*
 * Composable callback that draws the primary action button in mode 0 and the secondary one in any
 * other mode, for the stored SignedInState.
 */
package app.dashboard;

import app.runtime.ComposeUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardSlotAction implements Function2 {
    public final int index;
    public final int mode;
    public final SignedInState owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit before updating the flags; for example, index 6 becomes 7 and index
        // 7 stays 7.
        int o = ComposeUtils.updateChangedFlags(this.index | 1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                DashboardScreen.PrimaryActionButton(this.owner, composer, o);
                return Unit.INSTANCE;
            default:
                DashboardScreen.SecondaryActionButton(this.owner, composer, o);
                return Unit.INSTANCE;
        }
    }

    public DashboardSlotAction(SignedInState signedInState, int i, int i2) {
        this.mode = i2;
        this.owner = signedInState;
        this.index = i;
    }
}

/*
 * Composable callback that renders the dashboard promos section in mode 0 and the cart status
 * section in any other mode, passing through the stored target, Modifier2, scale and int.
 */
package app.dashboard;

import app.modifier.Modifier2;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import cart.CartRewardsComponentState;
import cart.CartRowState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardStepFunction implements Function2 {
    /**
     * Held as Object and cast by mode. It must be a DashboardPromosState for mode 0 and a
     * CartRewardsComponentState otherwise, or invoke throws ClassCastException.
     */
    public final Object target;
    public final float scale;
    public final int i;
    public final int mode;
    public final Modifier2 arg;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int o;
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                PromoComposables.DashboardPromos((DashboardPromosState) this.target, this.arg, this.scale, (Composer) obj, o, this.i);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                CartRowState.StatusSection((CartRewardsComponentState) this.target, this.arg, this.scale, (Composer) obj, o, this.i);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last int sets the mode, and the fifth argument becomes the field i that is passed to the
     * composable.
     */
    public DashboardStepFunction(Object obj, Modifier2 modifier2, float f, int i, int i2, int i3) {
        this.mode = i3;
        this.target = obj;
        this.arg = modifier2;
        this.scale = f;
        this.i = i2;
    }
}

/*
 * Composable callback that draws the promo details button in mode 0 and the promo action button in
 * any other mode, for the stored ButtonState and Modifier2.
 */
package app.dashboard;

import app.modifier.Modifier2;
import app.runtime.ComposeUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardActionFunction implements Function2 {
    public final Modifier2 arg;
    public final int mode;
    public final ButtonState owner;

    /**
     * The first argument must be a Composer; a different type fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int o;
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                PromoComposables.PromoDetailsButton(this.owner, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                PromoComposables.PromoActionButton(this.owner, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
        }
    }

    public DashboardActionFunction(ButtonState buttonState, Modifier2 modifier2, int i, int i2) {
        this.mode = i2;
        this.owner = buttonState;
        this.arg = modifier2;
    }
}

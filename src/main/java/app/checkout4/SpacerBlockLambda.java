/*
 * Redraws CardImage with a stored value. The incoming changed Integer is unboxed but not used; the
 * stored mask, with its lowest bit set, goes through updateChangedFlags.
 */
package app.checkout4;

import app.ui.deals.CardUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

public final class SpacerBlockLambda implements Function2 {
    public final int value;
    public final int mask;

    public SpacerBlockLambda(int i, int i1) {
        this.value = i;
        this.mask = i1;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // For example, a mask of 4 becomes 4 | 1 = 5.
        int flags = ComposeUtils.updateChangedFlags(this.mask | 1);
        CardUi.CardImage(value, flags, composer);
        return Unit.INSTANCE;
    }
}

/*
 * Content lambda that renders a CartOrderTimeScreenState as OrderTimeSheet when caseIndex is 0 or
 * as CartTimeContent for any other index, each with changed flags built from 1.
 */
package app.ordertime;

import runtime.Composer;
import runtime.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderTimeSheetContent implements Function2 {
    public final int caseIndex;
    public final CartOrderTimeScreenState sheetState;

    /**
     * The middle int parameter is not stored; only the last one picks the case.
     */
    public OrderTimeSheetContent(CartOrderTimeScreenState cartOrderTimeScreenState, int i, int i2) {
        this.caseIndex = i2;
        this.sheetState = cartOrderTimeScreenState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = this.caseIndex;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The Integer argument is unboxed above but never used.
        switch (i) {
            case 0: {
                CartOrderTimeKt.OrderTimeSheet(this.sheetState, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                CartOrderTimeKt.CartTimeContent(this.sheetState, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

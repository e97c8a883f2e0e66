/*
 * Defers one of two DineInModals composable calls on a ConfirmLocationState until it is invoked,
 * and switchIndex chooses which. A switchIndex of 0 calls DineInViewStateContent and any other
 * value calls DineInModalSurface. Both branches pass j_2.o(resId | 1) as the last argument.
 */
package app.dinein;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DineInContentLambda implements Function2 {
    public final ConfirmLocationState owner;
    public final int resId;
    public final int switchIndex;

    public DineInContentLambda(ConfirmLocationState confirmLocationState, int i, int i2) {
        this.switchIndex = i2;
        this.owner = confirmLocationState;
        this.resId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets the low bit whatever resId holds: resId 6 becomes 7, and
                // resId 7 stays 7.
                DineInModals.DineInViewStateContent(this.owner, composer, j_2.o(this.resId | 1));
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                DineInModals.DineInModalSurface(this.owner, composer2, j_2.o(this.resId | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Adapts the camera scan composables to a two-argument function that takes a composer and an
 * integer flag. The index chosen at construction decides which composable is drawn for the shared
 * CameraScanScreenState. Cases 0 and 3 test the flag through composer.O and call composer.R
 * instead of drawing when it reports false. The other cases ignore the flag's value and pass
 * j_2.o(1) as the last argument.
 */
package app.scanreceipt;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m10.i_2;

import app.ui.deals.ScanReceiptComposables;

public final class ComposableLambda implements Function2 {

    public final int index;
    public final CameraScanScreenState state;

    public ComposableLambda(CameraScanScreenState cameraScanScreenState, int i) {
        this.index = i;
        this.state = cameraScanScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                // For example, a flag of 2 passes 0 and false to O, while any flag whose low two
                // bits are not binary 10 passes true as the second argument.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    ScanReceiptComposables.CameraScanContent(this.state, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int changed = j_2.o(1);
                ScanReceiptComposables.CameraScanScreen(this.state, composer2, changed);
                return Unit.INSTANCE;
            case 2:
                s_2 composer6 = (s_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = j_2.o(1);
                ScanReceiptComposables.CameraScanPreview(this.state, composer6, changed2);
                return Unit.INSTANCE;
            case 3:
                s_2 composer3 = (s_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CameraScanScreenState cameraScanScreenState = this.state;
                    // Feeds the torch state, its toggle and its content description from the
                    // shared state, with null in the fourth slot and 0 last.
                    i_2.a(cameraScanScreenState.getTorchState(), cameraScanScreenState.getToggleTorchState(), cameraScanScreenState.getTorchToggleContentDescription(), null, composer3, 0);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
            case 4:
                s_2 composer4 = (s_2) obj;
                ((Integer) obj2).getClass();
                int changed3 = j_2.o(1);
                ScanReceiptComposables.CameraScanContent(this.state, composer4, changed3);
                return Unit.INSTANCE;
            default:
                s_2 composer5 = (s_2) obj;
                ((Integer) obj2).getClass();
                int changed4 = j_2.o(1);
                ScanReceiptComposables.CameraScanOverlay(this.state, composer5, changed4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Ignores i and takes the branch index from i2.
     */
    public ComposableLambda(CameraScanScreenState cameraScanScreenState, int i, int i2) {
        this.index = i2;
        this.state = cameraScanScreenState;
    }
}

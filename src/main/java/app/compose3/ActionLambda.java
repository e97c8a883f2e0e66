/*
 * Zero-argument callback that forwards to the listener of a TwoButtonBottomSheet: kind 0 calls
 * onEdit, and any other kind calls onDelete, each passing the sheet itself and returning Unit.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final TwoButtonBottomSheet sheet;

    public ActionLambda(TwoButtonBottomSheet twoButtonBottomSheet, int i) {
        this.kind = i;
        this.sheet = twoButtonBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sheet.listener.onEdit(this.sheet);
                return Unit.INSTANCE;
            default:
                this.sheet.listener.onDelete(this.sheet);
                return Unit.INSTANCE;
        }
    }
}

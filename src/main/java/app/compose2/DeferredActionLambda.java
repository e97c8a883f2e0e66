/*
 * Replays one of five composable calls, chosen by mode: a StateIndicator's Content,
 * ScheduleViews.WeekdayRow, FeedbackScreenKt.ConfirmDialog,
 * ComposeComponents.RoundCheckboxWithLabel or ScanReceiptComposables.ReceiptImagePreview. target
 * and payload are held as plain Objects and cast in invoke according to mode, so a caller must
 * pass the types that mode expects or invoke throws ClassCastException. The two constructors
 * differ only in argument order, and neither reads index.
 */
package app.compose2;

import android.graphics.Bitmap;

import app.compose3.ComposeComponents;
import app.feedback.AlertDialogState;
import app.feedback.FeedbackScreenKt;
import app.compose.lambdas.ScheduleViews;
import app.ui.deals.ScanReceiptComposables;

import j$.time.DayOfWeek;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredActionLambda implements Function2{
    /**
     * Values 0 to 3 pick the matching case, and any other value reaches the default
     * receipt-preview branch.
     */
    public final int mode;

    /**
     * Its type depends on mode: StateIndicator, DayOfWeek, Function0 for modes 2 and 3, or Bitmap.
     */
    public final Object target;
    public final boolean flag;
    /**
     * Its type depends on mode: the modifier, a String, an AlertDialogState, a String, or a
     * Function0 in the default branch.
     */
    public final Object payload;

    public DeferredActionLambda(Object target, boolean flag, Object payload, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object variable, Object variable2) {
        switch (this.mode) {
            case 0:
                StateIndicator indicator = (StateIndicator) this.target;
                w3.q_2 modifier = (w3.q_2) this.payload;
                h3.s_2 composer = (h3.s_2) variable;
                // Most branches pass 1 to h3.j_2.o. The dialog branch is the exception and passes
                // 49.
                int changed = h3.j_2.o(1);
                indicator.Content(this.flag, modifier, composer, changed);
                break;
            case 1:
                DayOfWeek day = (DayOfWeek) this.target;
                String str = (String) this.payload;
                h3.s_2 composer1 = (h3.s_2) variable;
                int changed2 = h3.j_2.o(1);
                ScheduleViews.WeekdayRow(this.flag, day, str, composer1, changed2);
                break;
            case 2:
                Function0 function0 = (Function0) this.target;
                AlertDialogState alertDialogState = (AlertDialogState) this.payload;
                h3.s_2 composer2 = (h3.s_2) variable;
                int changed3 = h3.j_2.o(49);
                FeedbackScreenKt.ConfirmDialog(this.flag, function0, alertDialogState, composer2, changed3);
                break;
            case 3:
                Function0 onChecked = (Function0) this.target;
                String str2 = (String) this.payload;
                h3.s_2 composer3 = (h3.s_2) variable;
                // This call takes its arguments in another order: the flags first, then the
                // composer, the label, the callback and the boolean.
                ComposeComponents.RoundCheckboxWithLabel(h3.j_2.o(1), composer3, str2, onChecked, this.flag);
                break;
            default:
                Bitmap bitmap = (Bitmap) this.target;
                Function0 function02 = (Function0) this.payload;
                h3.s_2 composer4 = (h3.s_2) variable;
                int changed4 = h3.j_2.o(1);
                ScanReceiptComposables.ReceiptImagePreview(bitmap, this.flag, function02, composer4, changed4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the first constructor but takes flag first, so callers can use
     * whichever order matches their values.
     */
    public DeferredActionLambda(boolean flag, Object target, Object payload, int index, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }
}

/*
 * Function2 that passes the AlertDialogState title to e3.sa_2.b when which is 0, and its message
 * for any other which, so one class serves both dialog slots.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppFeedbackSection implements Function2 {
    public final int which;
    public final AlertDialogState dialogState;

    public AppFeedbackSection(AlertDialogState alertDialogState, int i) {
        this.which = i;
        this.dialogState = alertDialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                h3.s_2 composer = (h3.s_2) obj;
                int changed = (Integer) obj2;
                // O on the composer chooses between that call and R. With changed equal to 2 its
                // second argument is false; any other low two bits give true.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    e3.sa_2.b(this.dialogState.title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                h3.s_2 composer2 = (h3.s_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.O(changed2 & 1, (changed2 & 3) != 2)) {
                    e3.sa_2.b(this.dialogState.message, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback that runs action and then hands the stored string to callback, returning
 * Unit.
 */
package app.scanreceipt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScheduledAction implements Function0 {

    public final int index;

    public final Function0 action;
    public final Function1 callback;
    public final String value;

    public ScheduledAction(Function0 function0, Function1 function1, String str, int i) {
        this.index = i;
        this.action = function0;
        this.callback = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so index does not change the behaviour. action always
        // runs before callback, and if action throws, callback is not reached.
        switch (this.index) {
            case 0:
                this.action.invoke();
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps a one-argument callback and a fixed CouponAppliedModal argument as a no-argument function,
 * so the callback can run later with that argument.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.di2.CouponAppliedModal;

public final class ActionRunner implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final Function1 callback;
    public final CouponAppliedModal argument;

    public ActionRunner(Function1 callback, CouponAppliedModal argument, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // Every variant takes the same path: the callback gets the stored argument, its own result
        // is dropped and Unit.INSTANCE is returned.
        switch (variant) {
            case 0:
                callback.invoke(argument);
                return Unit.INSTANCE;
            default:
                callback.invoke(argument);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback that switches the held BooleanStateHolder off. The mode is stored, but both branches do
 * the same thing, so every instance calls setEnabled(false) and returns Unit.
 */
package app.dashboard;

import app.ui.compose2.BooleanStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardCloseFunction implements Function0 {
    public final int mode;
    public final BooleanStateHolder stateHolder;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.stateHolder.setEnabled(false);
                return Unit.INSTANCE;
            default:
                this.stateHolder.setEnabled(false);
                return Unit.INSTANCE;
        }
    }

    public DashboardCloseFunction(BooleanStateHolder booleanStateHolder, int i) {
        this.mode = i;
        this.stateHolder = booleanStateHolder;
    }
}

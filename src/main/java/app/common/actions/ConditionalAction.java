/*
 * Wraps a tip-option check as a no-argument callback: depending on kind, it passes a new
 * OtherTipOption to action either when the stored state already is an OtherTipOption or when it is
 * not, and in every case returns Unit.
 */
package app.common.actions;

import app.tips.OtherTipOption;
import app.tips.TipOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    /**
     * Selects the test in invoke: 0 fires the action only when state is an OtherTipOption, and any
     * other value fires it only when state is not.
     */
    public final int kind;
    public final TipOption state;
    public final Function1 action;

    /**
     * The arguments arrive as option, callback and then kind, which is not the order in which the
     * fields are declared.
     */
    public ConditionalAction(TipOption tipOption, Function1 function1, int i) {
        this.kind = i;
        this.state = tipOption;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.state instanceof OtherTipOption) {
                    OtherTipOption otherTipOption = new OtherTipOption();
                    this.action.invoke(otherTipOption);
                }
                return Unit.INSTANCE;
            default:
                if (!(this.state instanceof OtherTipOption)) {
                    OtherTipOption otherTipOption = new OtherTipOption();
                    this.action.invoke(otherTipOption);
                }
                return Unit.INSTANCE;
        }
    }
}

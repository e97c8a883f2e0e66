/*
 * Click callback for one date or time option. Invoking it passes the option's value to the state's
 * selectDate when caseIndex is 0, or to selectTime for any other index, then returns Unit.
 */
package app.ordertime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionSelectAction implements Function0 {
    public final int caseIndex;
    public final Scheduled state;
    public final ValueLabel option;

    public OptionSelectAction(Scheduled scheduled, ValueLabel valueLabel, int i) {
        this.caseIndex = i;
        this.state = scheduled;
        this.option = valueLabel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                this.state.selectDate.invoke(this.option.value);
                break;
            }
            default: {
                this.state.selectTime.invoke(this.option.value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click callback for choosing ASAP or later pickup. caseIndex 0 sets the shared MutableState to
 * Asap and calls selectAsap; any other index sets Later and calls selectLater.
 */
package app.ordertime;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickupTimeSelectAction implements Function0 {
    public final int caseIndex;
    public final OrderTimeActions actions;
    public final MutableState pickupTimeState;

    public PickupTimeSelectAction(OrderTimeActions orderTimeActions, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.actions = orderTimeActions;
        this.pickupTimeState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // The state is written before the action is invoked, so it already holds the new
                // mode if the action throws.
                this.pickupTimeState.setValue(OrderTimeMode.Asap);
                this.actions.selectAsap.invoke();
                break;
            }
            default: {
                this.pickupTimeState.setValue(OrderTimeMode.Later);
                this.actions.selectLater.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

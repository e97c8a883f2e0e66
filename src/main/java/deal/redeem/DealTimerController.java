package deal.redeem;

import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowFactory;
import app.flow.MutableStateFlow;

public final class DealTimerController {
    public final MutableStateFlow state;
    public final ReadOnlyStateFlow stateView;
    public DealCountDownTimer timer;
    
    public DealTimerController() {
        state = StateFlowFactory.create(DealIdleState.instance);
        stateView = new ReadOnlyStateFlow(state);
    }
    
    /**
     * Cancels any running timer, then marks an applied deal expired; any other state becomes idle.
     */
    public final void reset() {
        DealCountDownTimer currentTimer = timer;
        // Null when no timer is running, for example after an earlier reset.
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        timer = null;
        Object value;
        Object expiredState;
        // Compare-and-set is retried, so the expired state is derived from the value actually
        // replaced.
        do {
            value = state.getValue();
            if (value instanceof DealApplied) {
                DealApplied appliedState = (DealApplied) value;
                expiredState = new DealExpired(appliedState.deal);
            } else {
                expiredState = DealIdleState.instance;
            }
        } while (!state.compareAndSet(value, expiredState));
    }
}

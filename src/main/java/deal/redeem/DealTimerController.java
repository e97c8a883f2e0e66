package deal.redeem;

import app.flow.ReadOnlyStateFlow;
import app.flow.StateFlowFactory;
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;
import kotlinx.coroutines.flow.MutableStateFlow;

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
                expiredState = new DealExpired(appliedState.getDeal());
            } else {
                expiredState = DealIdleState.instance;
            }
        } while (!state.compareAndSet(value, expiredState));
    }

    /**
     * The timer state as the redeemed-code screens read it: idle, a deal with its time left, or
     * the deal whose code expired.
     */
    public final ReadOnlyStateFlow getCountdown() {
        return stateView;
    }

    /**
     * Starts the code's countdown for a deal just redeemed in store; a countdown already running
     * is dropped first. The state shows the full time at once, then each tick of the timer.
     */
    public final void start(Redeemable redeemable) {
        DealCountDownTimer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        DealCountDownTimer newTimer = new DealCountDownTimer(this, redeemable);
        timer = newTimer;
        state.setValue(new DealApplied(DealCountDownTimer.DURATION_MILLIS, redeemable));
        newTimer.start();
    }
}

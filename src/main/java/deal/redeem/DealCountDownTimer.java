/*
 * Countdown for a redeemed deal that writes the time left into its owner's state on each tick and
 * asks the owner to reset when time runs out.
 */
package deal.redeem;

import android.os.CountDownTimer;

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;

public final class DealCountDownTimer extends CountDownTimer {
    /** How long a redeemed code stays valid. */
    public static final long DURATION_MILLIS = 15 * 60 * 1000L;

    public final Redeemable redeemable;
    public final DealTimerController owner;
    
    public DealCountDownTimer(DealTimerController owner, Redeemable redeemable) {
        // Same 15-minute span as DURATION_MILLIS, ticking once per second.
        super(15 * 60 * 1000L, 1000L);
        this.owner = owner;
        this.redeemable = redeemable;
    }
    
    public final void onFinish() {
        // The owner's reset cancels this timer and turns a DealApplied state into DealExpired for
        // that deal.
        owner.reset();
    }
    
    public final void onTick(long millisUntilFinished) {
        Object value;
        // Compare-and-set loop that retries until the state holds a fresh DealApplied with the
        // remaining milliseconds. The previous value is read only to make the swap.
        do {
            value = owner.state.getValue();
        } while (!owner.state.compareAndSet(value, new DealApplied(millisUntilFinished, redeemable)));
    }
}

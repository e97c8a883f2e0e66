/*
 * Click callback that forwards a redeemable reward to onClick. Kinds 0 and 1 pass only the
 * reward's reference, and any other kind passes the whole Redeemable.
 */
package app.rewards.ui2;

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RedeemAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Redeemable reward;

    /**
     * kind is the last argument. onClick receives a different argument type depending on it, so it
     * must accept whatever its kind will pass.
     */
    public RedeemAction(Function1 function1, Redeemable redeemable, int i) {
        this.kind = i;
        this.onClick = function1;
        this.reward = redeemable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.reward.reference);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.reward.reference);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.reward);
                return Unit.INSTANCE;
        }
    }
}

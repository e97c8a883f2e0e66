/*
 * Zero-argument callback that passes its stored Redeemable to the stored ReferenceDispatcher and
 * returns Unit; both kind branches make the same call, so kind does not change the effect.
 */
package cart;

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable;

import app.dashboard.ReferenceDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedeemableInvoker implements Function0 {
    public final int kind;
    public final ReferenceDispatcher callback;
    public final Redeemable redeemable;

    /**
     * Kind is taken from the last argument; each invoke repeats the dispatch with the same
     * Redeemable.
     */
    public RedeemableInvoker(ReferenceDispatcher referenceDispatcher, Redeemable redeemable, int i) {
        this.kind = i;
        this.callback = referenceDispatcher;
        this.redeemable = redeemable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Redeemable redeemable = this.redeemable;
        ReferenceDispatcher referenceDispatcher = this.callback;
        switch (i) {
            case 0:
                referenceDispatcher.invoke(redeemable);
                return Unit.INSTANCE;
            default:
                referenceDispatcher.invoke(redeemable);
                return Unit.INSTANCE;
        }
    }
}

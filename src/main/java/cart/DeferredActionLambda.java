/*
 * Composable callback that draws rewards UI for a stored CartErrorType through CartRewardsScreens,
 * with the composer taken from the first argument and Unit returned.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredActionLambda implements Function2 {
    public final int kind;
    public final CartErrorType owner;

    public DeferredActionLambda(CartErrorType cartErrorType, int i, int i2) {
        this.kind = i2;
        this.owner = cartErrorType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        h3.s_2 composer = (h3.s_2) obj;
        ((Number) obj2).intValue();
        // Kind 0, set from the constructor's last argument, draws CartRewardsContent; any other
        // kind draws CartRewardsFooter.
        switch (i) {
            case 0:
                CartRewardsScreens.CartRewardsContent(this.owner, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            default:
                CartRewardsScreens.CartRewardsFooter(this.owner, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

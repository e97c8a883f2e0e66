/*
 * No-argument callback that hands its stored favorite order to the stored onSelected function and
 * then returns Unit.
 */
package app.favorite.orders;

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoriteOrderCallback implements Function0 {
    public final int caseIndex;
    public final Function1 onSelected;
    public final FavoriteOrder order;

    public FavoriteOrderCallback(Function1 function1, FavoriteOrder favoriteOrder, int i) {
        this.caseIndex = i;
        this.onSelected = function1;
        this.order = favoriteOrder;
    }

    @Override
    public final Object invoke() {
        // Every branch, including default, invokes onSelected with the same order, so any
        // caseIndex value gives the same result.
        switch (caseIndex) {
            case 0:
                this.onSelected.invoke(this.order);
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(this.order);
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke(this.order);
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(this.order);
                return Unit.INSTANCE;
        }
    }
}

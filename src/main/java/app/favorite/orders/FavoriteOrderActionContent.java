/*
 * Composable callback that renders FindSearchLocationUiKt.FavoriteOrderSheet for one favorite
 * order, with the cart state holder and the navigator stored at construction. The composer arrives
 * as the first argument. The second argument is only checked for null through getClass.
 */
package app.favorite.orders;

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder;

import app.navigation4.AccountNavigator;
import app.searchflow.FindSearchLocationUiKt;
import app.ui.compose2.BooleanStateHolder;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteOrderActionContent implements Function2 {
    public final int caseIndex;
    public final FavoriteOrder order;
    public final BooleanStateHolder cartState;
    public final AccountNavigator tracker;

    /**
     * The last constructor argument is stored as caseIndex; the int before it is not kept.
     */
    public FavoriteOrderActionContent(FavoriteOrder favoriteOrder, BooleanStateHolder booleanStateHolder, AccountNavigator accountNavigator, int i, int i1) {
        this.caseIndex = i1;
        this.order = favoriteOrder;
        this.cartState = booleanStateHolder;
        this.tracker = accountNavigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        s_2 composer = (s_2) p1;
        p2.getClass();
        // Both branches make the same call, so the value of caseIndex does not change what is
        // rendered.
        switch (caseIndex) {
            case 0:
                FindSearchLocationUiKt.FavoriteOrderSheet(order, cartState, tracker, composer, j_2.o(1));
                return Unit.INSTANCE;
            default:
                FindSearchLocationUiKt.FavoriteOrderSheet(order, cartState, tracker, composer, j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * No-argument action that publishes a result for a favorite order to the stored navigator's
 * navController through DealsViewModel.setResults. caseIndex 0 reports the order under the key
 * "favoriteOrderAddedToCart", and every other value reports it under "favoriteOrderDeleted". Each
 * call sends a map built from a single key/order pair.
 */
package app.favorite.orders;

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder;

import app.navigation4.AccountNavigator;
import app.ui.compose2.BooleanStateHolder;
import app.ui.deals.DealsViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class FavoriteOrderTrackingAction implements Function0 {
    public final int caseIndex;
    public final AccountNavigator tracker;
    public final FavoriteOrder order;

    /**
     * The BooleanStateHolder argument is not stored; only the navigator, the order and the case
     * index are kept.
     */
    public FavoriteOrderTrackingAction(AccountNavigator accountNavigator, FavoriteOrder favoriteOrder, BooleanStateHolder booleanStateHolder, int i) {
        this.caseIndex = i;
        this.tracker = accountNavigator;
        this.order = favoriteOrder;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        FavoriteOrder order = this.order;
        AccountNavigator tracker = this.tracker;
        switch (caseIndex) {
            case 0:
                // The key string must match the one the receiving screen reads, or that screen
                // will not see the order.
                Pair pair = new Pair("favoriteOrderAddedToCart", order);
                DealsViewModel.setResults(tracker.navController, MapsKt.n(new Pair[]{pair}));
                return Unit.INSTANCE;
            default:
                Pair pair2 = new Pair("favoriteOrderDeleted", order);
                DealsViewModel.setResults(tracker.navController, MapsKt.n(new Pair[]{pair2}));
                return Unit.INSTANCE;
        }
    }
}

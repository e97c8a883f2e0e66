/*
 * Two-mode composable callback that shares one order-name dialog state, with the mode chosen by
 * the constructor overload. Mode 0 renders a screen through r_2.f from a ScreenContent with
 * variant 22. Mode 1 shows the order-name dialog through ManualEntryHelpers.showOrderNameDialog.
 */
package app.favorite.orders;

import app.cart4.ScreenContent;
import app.receipt.ManualEntryHelpers;

import app.compose2.r_2;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.network.k_2;

public final class FavoriteOrderScreenContent implements Function2 {
    public final int caseIndex;
    public final FavoriteOrderNameDialogState state;

    public FavoriteOrderScreenContent(FavoriteOrderNameDialogState favoriteOrderNameDialogState) {
        this.caseIndex = 0;
        this.state = favoriteOrderNameDialogState;
    }

    /**
     * The int argument only selects this overload; caseIndex is fixed at 1.
     */
    public FavoriteOrderScreenContent(FavoriteOrderNameDialogState favoriteOrderNameDialogState, int i) {
        this.caseIndex = 1;
        this.state = favoriteOrderNameDialogState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                s_2 composer = (s_2) p1;
                int changed = ((Number) p2).intValue();
                // Content is emitted only when composer.O returns true, for example with changed =
                // 3 it is passed (1, true); otherwise composer.R() runs instead.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    r_2.f(null, null, null, null, null, k_2.c(-1542355835, new ScreenContent(state, 22), composer), composer, 196608, 31);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 dialogComposer = (s_2) p1;
                // Mode 1 only checks the second argument for null.
                p2.getClass();
                ManualEntryHelpers.showOrderNameDialog(state, dialogComposer, j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

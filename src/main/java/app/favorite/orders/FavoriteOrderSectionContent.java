/*
 * Composable callback that renders one of two views of a favorite-order list item state with a
 * stored modifier. caseIndex 0 draws a footer and any other value draws a counter. Both paths pass
 * changed with its lowest bit set through j_2.o before the call.
 */
package app.favorite.orders;

import app.ui.ComposeWindowUtils;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class FavoriteOrderSectionContent implements Function2 {
    public final int caseIndex;
    public final FavoriteOrderListItemViewState items;
    public final q_2 modifier;
    public final int changed;

    /**
     * The third argument becomes changed and the fourth becomes caseIndex, so callers must keep
     * that order.
     */
    public FavoriteOrderSectionContent(FavoriteOrderListItemViewState favoriteOrderListItemViewState, q_2 modifier, int i, int i1) {
        this.caseIndex = i1;
        this.items = favoriteOrderListItemViewState;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        s_2 composer = (s_2) p1;
        Integer integer = (Integer) p2;
        switch (caseIndex) {
            case 0:
                // Case 0 checks the Integer for null through getClass; case 1 unboxes it, which
                // also throws on null.
                integer.getClass();
                // Setting bit 0 turns changed = 4 into 5 before j_2.o; a value that already has
                // the bit, such as 5, is left as it is.
                int footerChanged = j_2.o(changed | 1);
                ComposeWindowUtils.renderFooter(items, modifier, composer, footerChanged);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                int counterChanged = j_2.o(changed | 1);
                ComposeWindowUtils.renderCounter(items, modifier, composer, counterChanged);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable-body function that renders one of four views for a stored DealsList, picked by the
 * variant, using the Composer passed as the first argument. Variants 0 to 2 select fixed
 * composables and every other value falls through to the order list; each call derives its changed
 * flags from 1 and returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cart.CartRowState;

import app.orders2.RecentOrdersView;

import runtime.ComposeUtils;
import runtime.Composer;

import deals.DealsList;

public final class ActionDispatcher implements Function2 {
    // Selects which composable is rendered.
    public final int variant;
    public final DealsList viewModel;

    public ActionDispatcher(DealsList viewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer it = (Composer) p0;
        ((Integer) p1).getClass();
        switch (variant) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(1);
                DealsListKt.DealsListContent(viewModel, it, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposeUtils.updateChangedFlags(1);
                DealsListKt.DealsListItems(viewModel, it, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = ComposeUtils.updateChangedFlags(1);
                CartRowState.DealsRow(viewModel, it, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeUtils.updateChangedFlags(1);
                RecentOrdersView.OrderList(viewModel, it, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

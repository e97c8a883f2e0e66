/*
 * Two-argument composable callback over one DealsDetailScreenState. The one-argument constructor
 * sets type 0, which draws a title bar with the state's toolbar title and a close action that
 * calls onClosePressed. The two-argument constructor sets type 1, which renders
 * DealsComposables.DealsDetailContent for the state.
 */
package app.deals.detail;

import com.selnonex.dairyqueen.production.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.deals.IconKt;
import app.ui.deals.StringLoader;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

import app.painter.PainterResource;

public final class ToolbarComposable implements Function2 {
    public final DealsDetailScreenState $state;
    public final int $type;

    public ToolbarComposable(DealsDetailScreenState dealsDetailScreenState) {
        this.$type = 0;
        this.$state = dealsDetailScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h3.s_2 composer = (h3.s_2) obj;
        // Auto-unboxing means a null second argument throws NullPointerException here.
        int intValue = (Integer) obj2;
        switch (this.$type) {
            case 0:
                // The second test is false only when the low two bits equal 2. For example,
                // intValue 2 gives 2 & 3 = 2 and takes the else branch, while intValue 3 gives 3
                // and draws the bar.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    DealsDetailScreenState dealsDetailScreenState = this.$state;
                    AppBarComponents.titleBar(dealsDetailScreenState.toolbarTitle, null, new AppBarAction(IconKt.loadIcon(R.drawable.ic_close, 0, composer), StringLoader.loadString(R.string.toolbar_close, composer), dealsDetailScreenState.onClosePressed, true), 0L, 0.0f, null, null, composer, PainterResource.$stable << 6, 122);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                DealsComposables.DealsDetailContent(this.$state, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets type 1 whatever value i has.
     */
    public ToolbarComposable(DealsDetailScreenState dealsDetailScreenState, int i) {
        this.$type = 1;
        this.$state = dealsDetailScreenState;
    }
}

/*
 * Draws the menu products list title bar from a MenuProductsListScreenState, with kind chosen by
 * the constructor. Kind 0 passes categoryTitle and navAction to AppBarComponents.titleBar; kind 1
 * calls MenuProductsListScreenKt.TopBar again with the same state.
 */
package app.menu3;

import app.compose3.AppBarComponents;

import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DealsLambda implements Function2 {

    // 0: draws the title bar, 1: recomposes the top bar
    public final int kind;
    public final MenuProductsListScreenState state;

    /**
     * The one-argument constructor gives kind 0; the two-argument one below gives kind 1 and
     * ignores variant.
     */
    public DealsLambda(MenuProductsListScreenState state) {
        this.kind = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                s_2 composer = (s_2) first;
                // second is cast to Integer and unboxed, so a null or a non-Integer value fails
                // here.
                int i = (Integer) second;
                // When composer.O returns false for these bits, the title bar is skipped and only
                // composer.R runs.
                if (composer.O(i & 1, (i & 3) != 2)) {
                    MenuProductsListScreenState state1 = this.state;
                    AppBarComponents.titleBar(
                            state1.categoryTitle,
                            null,
                            state1.navAction,
                            0L,
                            0.0F,
                            null,
                            null,
                            composer,
                            f4.a_2.$stable << 6,
                            0x7a
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) first;
                // j_2.o(1) is passed as TopBar's changed argument.
                int changed = h3.j_2.o(1);
                MenuProductsListScreenKt.TopBar(this.state, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public DealsLambda(MenuProductsListScreenState state, int variant) {
        this.kind = 1;
        this.state = state;
    }
}

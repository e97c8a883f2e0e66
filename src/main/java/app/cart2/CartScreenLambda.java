/*
 * Turns a cart state into a two-argument callback that makes one call, picked by variant, with the
 * first argument cast to s_2. Variant 0 passes state.toolbar to CartRowState.Toolbar, 1 calls
 * CartScreenKt.CartContent, and any other value calls CartScreenKt.CartFooter.
 */
package app.cart2;

import cart.CartRowState;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartScreenLambda implements Function2 {
    public final int variant;
    public final InitializedState state;

    /**
     * The one-argument form always yields variant 0.
     */
    public CartScreenLambda(InitializedState initializedState) {
        this.variant = 0;
        this.state = initializedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The toolbar call runs only when O returns true; otherwise R runs. Flags 3 give
                // O(1, true), and flags 2 give O(0, false).
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    CartRowState.Toolbar(this.state.toolbar, null, composer, f4.a_2.$stable);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                CartScreenKt.CartContent(this.state, composer2, j_2.o(1));
                return Unit.INSTANCE;
            default:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).intValue();
                CartScreenKt.CartFooter(this.state, composer3, j_2.o(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The third int becomes variant; the second int is not stored.
     */
    public CartScreenLambda(InitializedState initializedState, int i, int i2) {
        this.variant = i2;
        this.state = initializedState;
    }
}

/*
 * Composable callback that renders one of two restaurant card views with a stored modifier.
 * caseIndex 0 treats receiver as an AuthResult and draws the button container. Any other value
 * treats receiver as an ErrorReportConfig and draws the card container.
 */
package app.restaurant;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComposablesKt;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt3;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class RestaurantCardContentAction implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final q_2 modifier;
    public final int changed;

    /**
     * The first argument becomes changed and the second becomes caseIndex, in the opposite order
     * from some sibling callbacks.
     */
    public RestaurantCardContentAction(int i, int i1, Object obj, q_2 modifier) {
        this.caseIndex = i1;
        this.receiver = obj;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                // receiver must match the case, or the cast throws ClassCastException. Setting the
                // low bit turns changed = 0 into 1 before it goes to j_2.o.
                AuthResult result = (AuthResult) receiver;
                s_2 composer = (s_2) p1;
                p2.getClass();
                RestaurantCardComposablesKt.renderButtonContainer(result, modifier, composer, j_2.o(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ErrorReportConfig config = (ErrorReportConfig) receiver;
                s_2 composer = (s_2) p1;
                p2.getClass();
                RestaurantCardKt3.RestaurantCardContainer(config, modifier, composer, j_2.o(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

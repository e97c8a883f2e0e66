/*
 * No-argument click action that passes its stored restaurant display model to the stored onClick
 * function and then returns Unit. The case index is kept but does not change the call.
 */
package app.restaurant;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RestaurantCardClickAction implements Function0 {
    public final int caseIndex;
    public final Function1 onClick;
    public final RestaurantDisplayModel model;

    public RestaurantCardClickAction(Function1 function1, RestaurantDisplayModel restaurantDisplayModel, int i) {
        this.caseIndex = i;
        this.onClick = function1;
        this.model = restaurantDisplayModel;
    }

    @Override
    public final Object invoke() {
        // All six branches, including default, invoke onClick with the same model, so any
        // caseIndex value gives the same effect.
        switch (caseIndex) {
            case 0:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            case 2:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            case 3:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            case 4:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}

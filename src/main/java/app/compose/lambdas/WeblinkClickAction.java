/*
 * No-argument click handler that passes a stored RestaurantWeblink to the owner's
 * onRestaurantWeblinkClicked callback and returns Unit.
 */
package app.compose.lambdas;

import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.productdetail.coroutines.LocationDetailActions;

public final class WeblinkClickAction implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final LocationDetailActions owner;
    public final RestaurantWeblink weblink;

    public WeblinkClickAction(LocationDetailActions owner, RestaurantWeblink weblink, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.weblink = weblink;
    }

    @Override
    public Object invoke() {
        // Both branches do the same thing, so the variant has no effect on behavior; the callback
        // field is read when invoke runs, not when this object is built.
        switch (variant) {
            case 0:
                owner.onRestaurantWeblinkClicked.invoke(weblink);
                return Unit.INSTANCE;
            default:
                owner.onRestaurantWeblinkClicked.invoke(weblink);
                return Unit.INSTANCE;
        }
    }
}

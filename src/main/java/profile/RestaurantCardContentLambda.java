/*
 * Function2 that is invoked with a composer and calls one of two functions with the stored
 * restaurant, click handler, modifier and change flags. $r8$classId picks the target: 0 calls
 * EditProfileScreen and any other value calls RestaurantEditButton. Both targets receive the same
 * arguments, so the class serves both callers.
 */
package profile;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantEditButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestaurantCardContentLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onClick;
    public final w3.q_2 $modifier;
    public final RestaurantDisplayModel $restaurant;
    public final int $r8$classId;

    public RestaurantCardContentLambda(RestaurantDisplayModel restaurantDisplayModel, Function0 function0, w3.q_2 modifier2, int i, int i2) {
        this.$r8$classId = i2;
        this.$restaurant = restaurantDisplayModel;
        this.$onClick = function0;
        this.$modifier = modifier2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        h3.s_2 composer = (h3.s_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but not used; only the flags saved at construction are
        // passed on.
        switch (i) {
            case 0:
                // Sets bit 0 of the saved flags before h3.j_2.o, so a saved 6 becomes 7. The
                // default branch repeats the same step.
                int changedFlags = h3.j_2.o(this.$$changed | 1);
                EditProfileScreenKt.EditProfileScreen(this.$restaurant, this.$onClick, this.$modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = h3.j_2.o(this.$$changed | 1);
                RestaurantEditButtonKt.RestaurantEditButton(this.$restaurant, this.$onClick, this.$modifier, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds seven untyped values and, when Compose invokes it with a composer, casts them to the
 * parameter types of one of three composables chosen by kind: restaurant content, a pin card with
 * tags, or the dine-in modal host. All three branches pass changed flags computed from the
 * constant 1. The caller's second argument is never read, so a branch's output depends only on the
 * stored values and the composer.
 */
package app.compose.ui;

import app.restaurant.OpenStatus;
import app.dinein.DineInModals;
import app.dinein.DineInViewModel;
import app.checkout2.OrderStatusComposablesKt;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

import runtime.ComposeUtils;
import runtime.Composer;

public final class ContentLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 for restaurant content, 1 for the pin card, and anything
     * else for the dine-in modal host.
     */
    public final int kind;
    /**
     * The seven slots carry no fixed type; each branch casts them in order to its composable's
     * parameters, so a value stored in the wrong slot fails with ClassCastException at invoke time
     * rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String str = (String) this.first;
                ImmutableList dealsList = (ImmutableList) this.second;
                MoreResultsSection moreResultsSection = (MoreResultsSection) this.third;
                RestaurantDisplayModel restaurantDisplayModel = (RestaurantDisplayModel) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Function1 function12 = (Function1) this.sixth;
                Function1 function13 = (Function1) this.seventh;
                Composer composer = (Composer) obj;
                // The same flag value is computed in each branch; only the first argument, the
                // composer, comes from the caller.
                int changed = ComposeUtils.updateChangedFlags(1);
                RestaurantCardViewsKt.RestaurantContent(str, dealsList, moreResultsSection, restaurantDisplayModel, function1, function12, function13, composer, changed);
                return Unit.INSTANCE;
            case 1:
                // The pin card expects six Strings and one OpenStatus, with the OpenStatus in the
                // fifth slot.
                OrderStatusComposablesKt.renderPinCardWithTags((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (OpenStatus) this.fifth, (String) this.sixth, (String) this.seventh, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, so the first slot must hold a DineInViewModel
            // and the other six must hold Function0 callbacks.
            default:
                DineInModals.DineInModalHost((DineInViewModel) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.seventh, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

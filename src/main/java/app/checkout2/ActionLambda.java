/*
 * Wraps three strings and a kind code as a two-argument function. Invoking it casts p1 to h3.s_2,
 * checks that p2 unboxes as an Integer, and forwards the three strings with p1 to one of six
 * screen functions chosen by kind.
 */
package app.checkout2;

import app.compose.lambdas.RestaurantInfoKt;
import app.referral.FanReferralScreenKt;
import app.ui.deals.ReceiptComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import signin.OnboardingComposables;

public final class ActionLambda implements Function2 {

    public final String first;
    public final String second;
    public final String third;
    /**
     * Selects the call made in invoke. Values 0 to 4 each name one call, and every other value,
     * negative ones included, falls through to the ReferralDetails call.
     */
    public final int kind;

    public ActionLambda(String f1, String f2, String f3, int i, int kind) {
        this.kind = kind;
        this.first = f1;
        this.second = f2;
        this.third = f3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        var kind = this.kind;
        var composer = (h3.s_2)p1;
        ((Integer)p2).intValue();
        switch (kind) {
            case 0:  {
                // Every branch passes h3.j_2.o(1) as the last argument, whatever p2 holds.
                int changed = h3.j_2.o(1);
                OrderStatusComposablesKt.renderDriverCard(this.first, this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 1:  {
                int changed = h3.j_2.o(1);
                OrderStatusComposablesKt.renderPinCard(this.first, this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 2:  {
                int changed = h3.j_2.o(1);
                OnboardingComposables.StackedLogoHeader(this.first, this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 3:  {
                int changed = h3.j_2.o(1);
                RestaurantInfoKt.AddressDetails(this.first, this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 4:  {
                int changed = h3.j_2.o(1);
                ReceiptComposables.showPickupLocation(this.first, this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = h3.j_2.o(1);
                FanReferralScreenKt.ReferralDetails(this.first, this.second, this.third, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

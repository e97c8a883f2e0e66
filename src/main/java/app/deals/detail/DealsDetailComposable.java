/*
 * Two-argument composable callback that calls one of five composables with the two click lambdas
 * captured at construction. Types 0–2 call back into ButtonComposables, where these objects are
 * stored as the functions' callbacks. Type 3 and any other value render the alternate and standard
 * RewardsDetailAppBarKt toolbars.
 */
package app.deals.detail;

import app.rewards.ui.RewardsDetailAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DealsDetailComposable implements Function2 {
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;
    public final int $type;

    /**
     * Only the second int is kept, and it picks the branch in invoke.
     */
    public DealsDetailComposable(int i, int i2, Function0 function0, Function0 function02) {
        this.$type = i2;
        this.$onPrimaryClick = function0;
        this.$onSecondaryClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        h3.s_2 composer = (h3.s_2) obj;
        ((Integer) num).intValue();
        // Each branch passes h3.j_2.o(1) rather than the incoming Integer, which is read only
        // through the cast and unboxing above.
        switch (this.$type) {
            case 0:
                ButtonComposables.PrimaryButton(this.$onPrimaryClick, this.$onSecondaryClick, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 1:
                ButtonComposables.SecondaryButton(this.$onPrimaryClick, this.$onSecondaryClick, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 2:
                ButtonComposables.TertiaryButton(this.$onPrimaryClick, this.$onSecondaryClick, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 3:
                RewardsDetailAppBarKt.RewardsDetailToolbarAlt(this.$onPrimaryClick, this.$onSecondaryClick, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            default:
                RewardsDetailAppBarKt.RewardsDetailToolbar(this.$onPrimaryClick, this.$onSecondaryClick, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Two-argument composable callback that renders a title, a RedeemableBackground and a Context
 * through one of three composables chosen by type. Type 0 uses
 * DealsComposables.RedeemableBackground and type 1 uses RewardsScreenKt.ActionButton. Any other
 * value uses RewardsComposables.showRedeemable.
 */
package app.deals.detail;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.loyalty.model.RedeemableBackground;

import app.rewards.ui.RewardsScreenKt;

import app.rewards4.RewardsComposables;

public final class LocationComposable implements Function2 {
    public final Context $context;
    public final RedeemableBackground $location;
    public final String $title;
    public final int $type;

    /**
     * Only the last int, i2, is kept, and it picks the branch in invoke.
     */
    public LocationComposable(String str, RedeemableBackground redeemableBackground, Context context, int i, int i2) {
        this.$type = i2;
        this.$title = str;
        this.$location = redeemableBackground;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h3.s_2 composer = (h3.s_2) obj;
        ((Integer) obj2).intValue();
        // Unboxing the second argument throws on null or a non-Integer, and each branch passes
        // h3.j_2.o(1) instead of that value.
        switch (this.$type) {
            case 0:
                DealsComposables.RedeemableBackground(this.$title, this.$location, this.$context, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 1:
                RewardsScreenKt.ActionButton(this.$title, this.$location, this.$context, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            default:
                RewardsComposables.showRedeemable(this.$title, this.$location, this.$context, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
        }
    }
}

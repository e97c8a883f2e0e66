/*
 * Two-argument composable callback that calls one of six composables again with arguments captured
 * at construction. The six-argument constructor takes a string, an int, a long, a Context, a
 * change mask and a type from 0 to 4. The five-argument constructor fixes type 5, for
 * ScanRewardsComposables.surfaceContainer with a Modifier2 and a composable lambda. invoke casts
 * its first argument to the composer and forwards the stored values.
 */
package app.deals.detail;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cart.CartRowState;

import app.ui.deals.DealUiKt;

import app.rewards.ui.RewardsScreenKt;

import app.rewards4.RewardsComposables;
import app.rewards4.ScanRewardsComposables;

import app.compose.ui.Modifier2;

public final class ComposableInvoker implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    /**
     * Holds a Context for types 0–4 and a p3.f_2 lambda for type 5, so the casts in invoke succeed
     * only if the constructor used matches the type.
     */
    public final Object $composable;
    /**
     * Holds a String for types 0–4 and a Modifier2 for type 5.
     */
    public final Object $modifier;
    public final int $type;
    public final long iconSize;

    public ComposableInvoker(String str, int i, long j, Context context, int i2, int i3) {
        this.$type = i3;
        this.$modifier = str;
        this.$$changed = i;
        this.iconSize = j;
        this.$composable = context;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h3.s_2 composer = (h3.s_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer, or the cast or unboxing above throws;
        // its value is not forwarded.
        switch (this.$type) {
            case 0:
                // Bit 0 is set on the stored mask before it goes through h3.j_2.o; for example, 6
                // becomes 7.
                DealsComposables.DealsHeaderIcon((String) this.$modifier, this.$$changed, this.iconSize, (Context) this.$composable, composer, h3.j_2.o(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 1:
                CartRowState.ProductImage((String) this.$modifier, this.$$changed, this.iconSize, (Context) this.$composable, composer, h3.j_2.o(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 2:
                DealUiKt.IconWithLabel((String) this.$modifier, this.$$changed, this.iconSize, (Context) this.$composable, composer, h3.j_2.o(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 3:
                RewardsScreenKt.RewardMenuItem((String) this.$modifier, this.$$changed, this.iconSize, (Context) this.$composable, composer, h3.j_2.o(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 4:
                RewardsComposables.showIconRow((String) this.$modifier, this.$$changed, this.iconSize, (Context) this.$composable, composer, h3.j_2.o(this.$$changed1 | 1));
                return Unit.INSTANCE;
            default:
                // Type 5 sets bit 0 on $$changed instead and passes $$changed1 unchanged as the
                // trailing argument, following the five-argument constructor's field roles.
                ScanRewardsComposables.surfaceContainer((Modifier2) this.$modifier, this.iconSize, (p3.f_2) this.$composable, composer, h3.j_2.o(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }

    /**
     * For type 5 the field roles change: i is stored in $$changed and i2 in $$changed1.
     */
    public ComposableInvoker(Modifier2 modifier2, long j, p3.f_2 composableLambda, int i, int i2) {
        this.$type = 5;
        this.$modifier = modifier2;
        this.iconSize = j;
        this.$composable = composableLambda;
        this.$$changed = i;
        this.$$changed1 = i2;
    }
}

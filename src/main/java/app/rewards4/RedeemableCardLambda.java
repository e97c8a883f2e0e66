/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * composer. The constructor that was used decides which call runs.
 */
package app.rewards4;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComposablesKt;

import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class RedeemableCardLambda implements Function2 {

    /**
     * The five-argument constructor sets 0, which routes the values to
     * ScanRewardsComposables.pointsText. The four-argument constructor sets 1, which routes them
     * to RestaurantCardComposablesKt.renderLabel.
     */
    public final int kind;

    public final q_2 modifier;

    public final int firstValue;
    public final int secondValue;
    public final String label;

    public RedeemableCardLambda(int firstValue, int secondValue, String label, q_2 modifier, int flags) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
        this.modifier = modifier;
    }

    public RedeemableCardLambda(int firstValue, String label, q_2 modifier, int secondValue) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                ScanRewardsComposables.pointsText(this.firstValue, this.secondValue, this.label, this.modifier, composer, h3.j_2.o(1));
                return Unit.INSTANCE;
            default:
                // firstValue has its low bit forced on before h3.j_2.o is applied, whereas kind 0
                // always passes h3.j_2.o(1).
                RestaurantCardComposablesKt.renderLabel(h3.j_2.o(this.firstValue | 1), this.secondValue, composer, this.label, this.modifier);
                return Unit.INSTANCE;
        }
    }
}

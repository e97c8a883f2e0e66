/*
 * Packs the arguments for one of three composable calls into a single two-argument function, and
 * the constructor chooses the branch. Branch 0 shows a dismiss dialog, branch 1 a scan-rewards
 * switch row and branch 2 a restaurant card. The shared fields hold different types per branch, so
 * invoke casts value and callback back to what that branch's constructor stored.
 */
package app.dialog;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt3;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;

import app.rewards4.ScanRewardsComposables;
import h3.j_2;
import h3.s_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class RestaurantCardAction implements Function2 {
    public final Function callback;
    public final boolean dialogParams;
    public final q_2 param;
    public final int switchIndex;
    /**
     * Holds a String for branches 0 and 1 and a RestaurantDisplayModel for branch 2; callback is a
     * Function0 or a Function1 to match.
     */
    public final Object value;

    public RestaurantCardAction(RestaurantDisplayModel restaurantDisplayModel, Function1 function1, boolean z, q_2 modifier, int i) {
        this.switchIndex = 2;
        this.value = restaurantDisplayModel;
        this.callback = function1;
        this.dialogParams = z;
        this.param = modifier;
    }

    public RestaurantCardAction(String str, Function0 function0, q_2 modifier, boolean z, int i) {
        this.switchIndex = 0;
        this.value = str;
        this.callback = function0;
        this.param = modifier;
        this.dialogParams = z;
    }

    /**
     * Takes the same argument types as the String-first constructor but selects branch 1, so
     * argument order alone tells the two overloads apart.
     */
    public RestaurantCardAction(boolean z, Function0 function0, String str, q_2 modifier, int i) {
        this.switchIndex = 1;
        this.dialogParams = z;
        this.callback = function0;
        this.value = str;
        this.param = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                DialogContent.DismissDialog(j_2.o(27649), composer, (String) this.value, (Function0) this.callback, this.param, this.dialogParams);
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                ScanRewardsComposables.switchRow(j_2.o(1), composer2, (String) this.value, (Function0) this.callback, this.param, this.dialogParams);
                return Unit.INSTANCE;
            default:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                int iO = j_2.o(3073);
                RestaurantCardKt3.RestaurantCard((RestaurantDisplayModel) this.value, (Function1) this.callback, this.dialogParams, this.param, composer3, iO);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Calls one of eight composables again with a captured state object, a modifier and two flag ints;
 * lambdaId picks which one. The composer comes in as the first argument of invoke. Each case casts
 * state to the type its target expects, so a state of the wrong type for the id throws
 * ClassCastException. Every id except 5 runs changedFlags|1 through j_2.o as the flag argument and
 * passes defaultFlags last. Id 5 uses a different argument layout, set up by its own constructor.
 */
package app.productdetail.state;

import app.checkout5.PasswordFieldState;
import app.checkout5.PasswordFieldUi;
import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;
import app.compose3.BasicTextFieldState;
import app.compose3.ComposeComponents;
import app.restaurant.RestaurantEditFavoriteCardState;
import app.rewards4.ScanRewardsComposables;
import app.rewards4.ScanScreenScanForPointsCardState;
import app.ui.deals.DealsBadgeList;
import app.ui.deals.NutritionComponents;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantEditButtonKt;

import app.compose2.la_2;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nutrition.ui.NutritionInfoState;

import w3.q_2;

public final class ComposeBlockLambda implements Function2 {
    public final int lambdaId;
    /**
     * Passed unchanged as the last argument for every id except 5. For id 5 it is ORed with 1 and
     * run through j_2.o instead.
     */
    public final int defaultFlags;
    /**
     * For every id except 5 this is ORed with 1 and run through j_2.o; for example 6 becomes
     * j_2.o(7). For id 5 it is passed as the plain second argument of progressIndicator.
     */
    public final int changedFlags;
    public final Object state;
    public final q_2 modifier;

    /**
     * The arguments come in the order state, modifier, changedFlags, defaultFlags, then the id,
     * which is not the field order. Mixing up i and i2 silently swaps the two flag values.
     */
    public ComposeBlockLambda(Object obj, q_2 modifier2, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.state = obj;
        this.modifier = modifier2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                PDPSizePickerState target = (PDPSizePickerState) this.state;
                s_2 hashLockerFromContext = (s_2) obj;
                ((Integer) obj2).getClass();
                int dependencyComponent = j_2.o(this.changedFlags | 1);
                DealsBadgeList.SizePicker(target, this.modifier, hashLockerFromContext, dependencyComponent, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                AppBarAction hashLockerFromContext2 = (AppBarAction) this.state;
                s_2 navControllerProvider = (s_2) obj;
                ((Integer) obj2).getClass();
                int navControllerProvider2 = j_2.o(this.changedFlags | 1);
                AppBarComponents.appBarAction(hashLockerFromContext2, this.modifier, navControllerProvider, navControllerProvider2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                BasicTextFieldState passwordFieldState = (BasicTextFieldState) this.state;
                s_2 destinationScreenContext = (s_2) obj;
                ((Integer) obj2).getClass();
                int actionModifiers = j_2.o(this.changedFlags | 1);
                ComposeComponents.TextFieldFromState(passwordFieldState, this.modifier, destinationScreenContext, actionModifiers, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                NutritionInfoState productTabContent = (NutritionInfoState) this.state;
                s_2 analyticsEventProps = (s_2) obj;
                ((Integer) obj2).getClass();
                int analyticsEventProps2 = j_2.o(this.changedFlags | 1);
                NutritionComponents.NutritionFooter(productTabContent, this.modifier, analyticsEventProps, analyticsEventProps2, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                ScanScreenScanForPointsCardState formPage = (ScanScreenScanForPointsCardState) this.state;
                s_2 nutritionInfo = (s_2) obj;
                ((Integer) obj2).getClass();
                int nutritionInfo2 = j_2.o(this.changedFlags | 1);
                ScanRewardsComposables.scanReceiptScreen(formPage, this.modifier, nutritionInfo, nutritionInfo2, this.defaultFlags);
                return Unit.INSTANCE;
            case 5:
                la_2 listState = (la_2) this.state;
                s_2 DestinationScreenContext = (s_2) obj;
                ((Integer) obj2).getClass();
                // The flag roles are swapped here: defaultFlags goes through j_2.o and
                // changedFlags is an ordinary argument. This matches how the second constructor
                // fills the fields.
                int actionHandler = j_2.o(this.defaultFlags | 1);
                ScanRewardsComposables.progressIndicator(listState, this.changedFlags, this.modifier, DestinationScreenContext, actionHandler);
                return Unit.INSTANCE;
            case 6:
                PasswordFieldState passwordFieldState2 = (PasswordFieldState) this.state;
                s_2 destinationScreenContext2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int actionModifiers2 = j_2.o(this.changedFlags | 1);
                PasswordFieldUi.renderPasswordFieldState(passwordFieldState2, this.modifier, destinationScreenContext2, actionModifiers2, this.defaultFlags);
                return Unit.INSTANCE;
            // Any id outside 0 to 6 lands here, so an unexpected id draws the edit button instead
            // of failing.
            default:
                RestaurantEditFavoriteCardState buttonState = (RestaurantEditFavoriteCardState) this.state;
                s_2 createNavController = (s_2) obj;
                ((Integer) obj2).getClass();
                int container = j_2.o(this.changedFlags | 1);
                RestaurantEditButtonKt.EditButtonContent(buttonState, this.modifier, createNavController, container, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes lambdaId at 5. Here i is the int that progressIndicator takes as its second argument,
     * and i2 becomes the flags run through j_2.o, so the field names do not describe their roles
     * for this id.
     */
    public ComposeBlockLambda(la_2 listStateHolder, int i, q_2 modifier2, int i2) {
        this.lambdaId = 5;
        this.state = listStateHolder;
        this.changedFlags = i;
        this.modifier = modifier2;
        this.defaultFlags = i2;
    }
}

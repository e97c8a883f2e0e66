/*
 * Dialog callbacks for three situations, chosen by kind: 0 selects a held restaurant on the map, 1
 * reorders an order already in progress, and any other value schedules cart creation for a stored
 * restaurant choice. In each kind onCancel runs that action when the held value allows it and
 * onConfirm does not, and every path of both ends by setting the boolean holder to false. The held
 * value comes from selectedState, and callbacks is cast to the view model its kind expects, so a
 * mismatched pairing fails with ClassCastException.
 */
package app.navigation;

import app.cart2.CartAlreadyInProgress;
import app.cart2.CartStateBase;
import app.cart2.OrderAgainViewModel;
import app.checkout.errors.DispatchRestaurantViewModel;
import app.compose3.DialogCallbacks;
import app.ui.compose2.BooleanStateHolder;

import base.BaseViewModel;

import com.selnonex.dairyqueen.common.domain.order.Order;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel;

import h3.c1_2;

import kotlin.Pair;

public final class SelectionCallbacks implements DialogCallbacks {
    public final BaseViewModel callbacks;
    public final int kind;
    public final c1_2 selectedState;
    public final BooleanStateHolder viewModel;

    public SelectionCallbacks(BooleanStateHolder booleanStateHolder, c1_2 mutableState, BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.viewModel = booleanStateHolder;
        this.selectedState = mutableState;
        this.callbacks = baseViewModel;
    }

    @Override // app.compose3.DialogCallbacks
    public final void onCancel() {
        CartAlreadyInProgress cartAlreadyInProgress;
        switch (this.kind) {
            case 0:
                // A null selection skips the view-model call but still sets the holder to false.
                RestaurantDisplayModel restaurantDisplayModel = (RestaurantDisplayModel) this.selectedState.getValue();
                if (restaurantDisplayModel != null) {
                    ((FindLocationMapViewModel) this.callbacks).selectRestaurant(restaurantDisplayModel, true);
                }
                this.viewModel.setEnabled(false);
                return;
            case 1:
                CartStateBase cartStateBase = (CartStateBase) this.selectedState.getValue();
                // Any other cart state, or null, leaves order null so reorder is skipped; only
                // CartAlreadyInProgress can supply one.
                if (cartStateBase instanceof CartAlreadyInProgress) {
                    cartAlreadyInProgress = (CartAlreadyInProgress) cartStateBase;
                } else {
                    cartAlreadyInProgress = null;
                }
                Order order = null;
                if (cartAlreadyInProgress != null) {
                    order = cartAlreadyInProgress.order;
                }
                if (order != null) {
                    ((OrderAgainViewModel) this.callbacks).reorder(order, true);
                }
                this.viewModel.setEnabled(false);
                return;
            default:
                c1_2 mutableState = this.selectedState;
                // The pair's first part is the restaurant and its second the Boolean passed
                // through; the middle argument to scheduleCartCreation is always null here.
                Pair pair = (Pair) mutableState.getValue();
                if (pair != null) {
                    ((DispatchRestaurantViewModel) this.callbacks).scheduleCartCreation((RestaurantDisplayModel) pair.first, null, (Boolean) pair.second);
                }
                // Cleared after use, even when it was already null, so a second cancel schedules
                // nothing.
                mutableState.setValue(null);
                this.viewModel.setEnabled(false);
                return;
        }
    }

    @Override // app.compose3.DialogCallbacks
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                this.viewModel.setEnabled(false);
                return;
            case 1:
                this.viewModel.setEnabled(false);
                return;
            default:
                // The default kind clears the pending choice without scheduling cart creation;
                // kinds 0 and 1 leave their held values untouched.
                this.selectedState.setValue(null);
                this.viewModel.setEnabled(false);
                return;
        }
    }
}

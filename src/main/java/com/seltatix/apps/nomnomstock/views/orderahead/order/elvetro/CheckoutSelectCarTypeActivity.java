/*
 * Runs the car type step of checkout against the current basket, reusing the type grid and
 * selection logic of PendingSelectCarTypeActivity. The static starters all funnel into
 * startWithOptions, which stores an optional guest and two flags that the getters read back.
 * Continue saves the chosen type into the basket's custom field on a background task. On success,
 * onSubmitResult either opens the colour step with the same extras or routes on by the flags.
 * Backing out while starting an order clears the current basket.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.app.Activity;
import android.os.Bundle;

import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.BasketUtils;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutCustomFieldsActivity;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;

import org.parceler.Parcels;

public class CheckoutSelectCarTypeActivity extends PendingSelectCarTypeActivity {
    /**
     * Never marks the screen as starting an order and carries no guest.
     */
    public static void startFromBasket(Activity activity, boolean isFromBasket) {
        startWithOptions(activity, null, false, isFromBasket);
    }

    public static void startForGuest(Activity activity, User guestUser) {
        startWithOptions(activity, guestUser, false, false);
    }

    /**
     * guestUser goes in only when non-null; both flags are always written.
     */
    public static void startWithOptions(Activity activity, User guestUser, boolean startingOrder, boolean isFromBasket) {
        Bundle extras = new Bundle();

        if (guestUser != null)
            extras.putParcelable("guestUser", Parcels.wrap(guestUser));

        extras.putBoolean("startingOrder", startingOrder);
        extras.putBoolean("isFromBasket", isFromBasket);

        ActivityNavigator.startActivity(activity, CheckoutSelectCarTypeActivity.class, extras);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    @OnClick(R.id.enterManually)
    public void enterManually() {
        CheckoutCustomFieldsActivity.launch(this, getGuestUser(), isStartingOrder(), isFromBasket());
    }

    @Override
    @OnClick(R.id.continueBtn)
    public void continueBtn() {
        if (selectedView != null) {
            submit();
        }
        else {
            AppUtils.showErrorMessage(this, getString(R.string.select_car_error));
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CUSTOM FIELDS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void prefillCustomFields() {
        Basket basket = OrderManager.getInstance().getCurrentBasket();
        if (basket != null) {
            selectCustomField(basket.customFields);
        }
    }

    @Override
    protected void submit() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        // onSubmitResult treats a non-null exception from the callback as a failed save.
        AsyncTasks.execute(() -> saveSelection(), (e) -> onSubmitResult(e));
    }

    private void saveSelection() throws Exception {
        // Needs the customField found by prefillCustomFields and a String tag on the tapped type
        // view.
        customField.setValue((String) selectedView.getTag());
        OrderManager.getInstance().updateCustomField(customField);
    }

    private void onSubmitResult(Exception e) {
        LoadingDialog.dismiss();

        // Fetched once here and only used by the colour checks on the success path.
        Basket basket = OrderManager.getInstance().getCurrentBasket();
        if (e != null) {
            AppUtils.showError(CheckoutSelectCarTypeActivity.this, e);
        }
        else if (BasketUtils.needsCarColor(basket) || BasketUtils.needsCarColorForRestaurant(basket)) {
            CheckoutSelectCarColorActivity.start(this, getGuestUser(), isStartingOrder(), isFromBasket());
        }
        else {
            // Same precedence as the colour step: startingOrder wins over isFromBasket, and with
            // neither flag set the checkout opens for the guest.
            if (isStartingOrder()) {
                AppUtils.continueOrderFlow(this);
            }
            else if (isFromBasket()) {
                BasketActivity.start(this, OrderManager.getInstance().getCurrentBasket());
            }
            else {
                AppUtils.openCheckout(this, getGuestUser());
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // NAV BAR
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // The basket is cleared only for a back press on a screen started with startingOrder true;
        // the other starters leave it intact.
        super.onBackPressed();
        if(isStartingOrder()){
            OrderManager.getInstance().clearBasket();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // PARAMS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public User getGuestUser() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("guestUser"));
    }

    public boolean isStartingOrder() {
        return ActivityNavigator.getExtras(this).getBoolean("startingOrder", false);
    }

    private boolean isFromBasket(){
        return ActivityNavigator.getExtras(this).getBoolean("isFromBasket", false);
    }
}

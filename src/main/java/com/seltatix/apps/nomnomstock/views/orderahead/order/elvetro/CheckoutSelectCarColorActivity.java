/*
 * Runs the car colour step of checkout against the current basket instead of a recent order,
 * reusing the colour grid, selection and empty-selection check of PendingSelectCarColorActivity.
 * The inherited onCreate calls the overridden prefillCustomFields, so customField comes from the
 * basket's fields before any tap. On continue, submit writes the tapped view's tag into that field
 * on a background task, then routes on by the launch extras: startingOrder first, then
 * isFromBasket, then plain checkout.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro;

import android.app.Activity;
import android.os.Bundle;

import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutCustomFieldsActivity;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;

import org.parceler.Parcels;

public class CheckoutSelectCarColorActivity extends PendingSelectCarColorActivity {
    /**
     * guestUser is stored only when non-null, while both flags are always written. Example:
     * start(a, null, false, true) leaves only the two booleans, so a successful save later opens
     * the basket screen.
     */
    public static void start(Activity activity, User guestUser, boolean startingOrder, boolean isFromBasket) {
        Bundle extras = new Bundle();

        if (guestUser != null)
            extras.putParcelable("guestUser", Parcels.wrap(guestUser));

        extras.putBoolean("startingOrder", startingOrder);
        extras.putBoolean("isFromBasket", isFromBasket);

        ActivityNavigator.startActivity(activity, CheckoutSelectCarColorActivity.class, extras);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ACTIONS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    @OnClick(R.id.enterManually)
    public void enterManually() {
        // Forwards the guest and both flags unchanged to the manual-entry screen.
        CheckoutCustomFieldsActivity.launch(this, getGuestUser(), isStartingOrder(), isFromBasket());
    }

    @Override
    @OnClick(R.id.continueBtn)
    public void continueBtn() {
        // selectedView is set only by a colour tap, so null means nothing has been picked yet.
        if (selectedView != null) {
            submit();
        }
        else {
            AppUtils.showErrorMessage(this, getString(R.string.select_car_color_error));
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
        // The dialog is dismissed first in the completion callback, whether or not the save
        // failed.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // The tapped view's tag is the stored colour value and must be a String; the field
                // is the one prefillCustomFields found in the basket.
                customField.setValue((String) selectedView.getTag());
                OrderManager.getInstance().updateCustomField(customField);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();

                if (e != null) {
                    AppUtils.showError(CheckoutSelectCarColorActivity.this, e);
                }
                else {
                    // The order of checks sets precedence: with startingOrder and isFromBasket
                    // both true, the order flow continues and the basket screen is not opened.
                    if (isStartingOrder()) {
                        AppUtils.continueOrderFlow(CheckoutSelectCarColorActivity.this);
                    }
                    else if (isFromBasket()) {
                        BasketActivity.start(CheckoutSelectCarColorActivity.this, OrderManager.getInstance().getCurrentBasket());
                    }
                    else {
                        AppUtils.openCheckout(CheckoutSelectCarColorActivity.this, getGuestUser());
                    }
                }
            }
        });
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

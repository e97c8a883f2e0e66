/*
 * Lets the user confirm or change the basket's delivery mode on the pick-and-submit screen
 * inherited from ConfirmOrderTypeActivity. A boolean extra set by start decides the flow. When it
 * is false the screen is relabelled as an update; when it is true, going back empties the basket
 * and returns to the dashboard. initOrderType seeds orderType from the current basket. Submitting
 * writes the chosen mode off the main thread, then closes the screen and, for a basket ready for
 * checkout, opens the next checkout step.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.BasketUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutCustomFieldsActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.CheckoutSelectCarColorActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.CheckoutSelectCarTypeActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.ConfirmOrderTypeActivity;

public class BasketOrderTypeActivity extends ConfirmOrderTypeActivity {

    /**
     * Extra key read by getCustomFields; a missing extra counts as false.
     */
    public static String basketOrderTypeKey = "BasketOrderTypeKey";

    /**
     * Opens this screen through ActivityNavigator with the flag in its extras. True keeps the
     * default title and button text and makes back clear the basket.
     */
    public static void start(Activity activity, boolean isBasketOrderType) {
        Bundle args = new Bundle();
        args.putBoolean(basketOrderTypeKey, isBasketOrderType);

        ActivityNavigator.startActivity(activity, BasketOrderTypeActivity.class, args);
    }

    @Override
    protected void initOrderType() {

        boolean isBasketOrderType = getCustomFields();
        if (!isBasketOrderType) {
            setToolbarTitle(getString(R.string.updateOrderTypeTitle));
            setSubmitButtonText(getString(R.string.typeUpdate));
        }

        // With no basket, orderType keeps whatever value it already had and no store features
        // load.
        Basket basket = OrderManager.getInstance().getBasket();

        if (basket != null) {
            orderType = basket.getDeliveryMode();
            // Starts the screen on the mode already in use by loading the basket store's features
            // for that mode's code, so orderType must be non-null here.
            loadStoreFeatures(basket.store, orderType.code);
        }
    }

    @Override
    protected void submitButtonPressed() {
        // A null orderType makes the button do nothing.
        if (orderType != null) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // The mode change and analytics run off the main thread while a loading dialog covers
            // the screen; the completion callback dismisses the dialog before handling either
            // outcome.
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    //delivery mode changed.  Update meta data.
                    final Basket basket = OrderManager.getInstance().getBasket();
                    // The previous mode is read before setDeliveryMode so the analytics event
                    // receives both the old and the new mode.
                    DeliveryMode prevDeliveryMode = basket.getDeliveryMode();
                    OrderManager.getInstance().setDeliveryMode(orderType);
                    AnalyticsTracker.Companion.getInstance().trackDeliveryModeChange(prevDeliveryMode, orderType, basket.store);

                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    LoadingDialog.dismiss();
                    if (error != null) {
                        AppUtils.showError(BasketOrderTypeActivity.this, error);
                    } else {
                        // Only a successful change is tracked and followed by navigation; on error
                        // the screen stays open with its choice.
                        trackOrderType();
                        getRecentOrder();
                    }
                }
            });
        }
    }

    private void getRecentOrder() {

        // finish only schedules the close, so this activity can still launch the next step below,
        // and going back from that step will not return here.
        finish();
        Basket basket = OrderManager.getInstance().getBasket();
        // Read again from the basket, so it reflects the mode just saved.
        DeliveryMode deliveryMode = basket.getDeliveryMode();

        // A basket not ready for checkout just closes the screen. Elvetro asks for car type
        // before car color, and any other case goes to custom fields.
        if (BasketUtils.isReadyForCheckout(basket)) {

            if (deliveryMode == DeliveryMode.Elvetro && BasketUtils.requiresCarType(basket)) {
                CheckoutSelectCarTypeActivity.startFromBasket(this, true);
            } else if (deliveryMode == DeliveryMode.Elvetro && BasketUtils.requiresCarColor(basket)) {
                CheckoutSelectCarColorActivity.start(this, null, false, true);
            } else {
                CheckoutCustomFieldsActivity.launch(this, null, false, true);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // In the basket flow, back abandons the order: the basket is cleared and the dashboard
        // opened, and this activity is not finished here.
        if (getCustomFields()) {
            OrderManager.getInstance().clearBasket();
            ActivityNavigator.startActivity(this, DashboardActivity.class);
        } else
            super.onBackPressed();
    }

    /**
     * Returns the flag passed to start, or false when the extra is absent.
     */
    private boolean getCustomFields() {
        return ActivityNavigator.getExtras(this).getBoolean(basketOrderTypeKey, false);
    }
}

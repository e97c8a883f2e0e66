/*
 * Maps three radio buttons to a delivery mode for the current basket. refresh runs from onCreate
 * and from every onResume. It re-checks the radio that matches the basket and remembers that mode
 * in deliveryMode, and the update button compares the user's pick against it. Both background
 * paths keep their task in subscription, which is cancelled before each new task and in onDestroy.
 * Both end with RESULT_OK and finish on success, and show an alert on failure.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.ScheduleManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.OrderDeliveryActivity;

import org.parceler.Parcels;

import rx.Subscription;
import timber.log.Timber;

/**
 * Switches the basket between pickup, elvetro and delivery. Pickup and elvetro are applied here,
 * while delivery first goes to OrderDeliveryActivity. onNewIntent applies a delivery mode from a
 * deliveryAddress extra.
 */
public class OrderChangeTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The mode the basket had at the last refresh; it stays null until a basket is found.
     */
    DeliveryMode deliveryMode;
    @BindView(R.id.orderUpdateButton)
    Button updateOrder;

    @BindView(R.id.radioPickup)
    RadioButton radioPickup;
    @BindView(R.id.radioElvetro)
    RadioButton radioElvetro;
    @BindView(R.id.radioDelivery)
    RadioButton radioDelivery;

    /**
     * Handle of the running background task, if any; cancelPendingRequest unsubscribes it.
     */
    Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_order_type);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind because refresh uses the bound views. onResume calls
        // refresh too, so on first start it runs twice.
        refresh();
        AppUtils.applyStyle(this);
    }

    @Override
    protected void refresh() {
        super.refresh();
        setToolbarTitle(getString(R.string.orderChangeTypeTitle));
        // Because this runs on every refresh, an unsaved radio choice is reset to the basket's
        // mode whenever the screen resumes.
        checkCurrentDeliveryMode();
        updateOrder.setOnClickListener(this);
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    protected Basket getBasket() {
        return OrderManager.getInstance().getBasket();
    }

    public void checkCurrentDeliveryMode() {
        Basket basket = getBasket();
        if (basket == null) {
            return;
        }
        deliveryMode = basket.getDeliveryMode();
        if (deliveryMode.equals(DeliveryMode.Pickup)) {
            radioPickup.setChecked(true);
        } else if (deliveryMode.equals(DeliveryMode.Elvetro)) {
            radioElvetro.setChecked(true);
        } else if (deliveryMode.equals(DeliveryMode.Delivery) | deliveryMode.equals(DeliveryMode.Dispatch)) {
            radioDelivery.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Pickup is the fallback when no radio is checked.
        DeliveryMode orderTypeSelected = DeliveryMode.Pickup;
        if (radioElvetro.isChecked()) {
            orderTypeSelected = DeliveryMode.Elvetro;
        } else if (radioPickup.isChecked()) {
            orderTypeSelected = DeliveryMode.Pickup;
        } else if (radioDelivery.isChecked()) {
            // The delivery radio maps to Dispatch for stores that support it and to Delivery
            // otherwise, which matches how checkCurrentDeliveryMode reads them back.
            if (getBasket().store.isSupportsDispatch()) {
                orderTypeSelected = DeliveryMode.Dispatch;
            } else {
                orderTypeSelected = DeliveryMode.Delivery;
            }
        }

        // Choosing the current mode changes nothing and just closes with RESULT_OK. For example,
        // with a Dispatch basket at a dispatch store and the delivery radio left checked, Dispatch
        // equals Dispatch and the screen finishes.
        if (!orderTypeSelected.equals(deliveryMode)) {
            if (!orderTypeSelected.equals(DeliveryMode.Delivery) && !orderTypeSelected.equals(DeliveryMode.Dispatch)) {
                changeDeliveryMode(orderTypeSelected);
            } else {
                // Delivery modes need an address first, so no mode is set here;
                // OrderDeliveryActivity is opened with isChangingOrder set to true in its extras.
                Bundle params = new Bundle();
                params.putBoolean("isChangingOrder", true);
                ActivityNavigator.startActivity(this, OrderDeliveryActivity.class, params);
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    protected void changeDeliveryMode(final DeliveryMode newDeliveryMode) {
        final Basket basket = getBasket();
        // With no basket, nothing is shown or started.
        if (basket != null) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // Cancelling first means subscription only ever holds the latest task.
            cancelPendingRequest();
            final OrderChangeTypeActivity activity = this;
            subscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // Read before setDeliveryMode so analytics receives both the old and the new
                    // mode.
                    DeliveryMode prevDeliveryMode = basket.getDeliveryMode();
                    OrderManager.getInstance().setDeliveryMode(newDeliveryMode);
                    AnalyticsTracker.Companion.getInstance().trackDeliveryModeChange(prevDeliveryMode, newDeliveryMode, basket.store);

                    // The schedule id and the schedule for the new mode's code both come from
                    // OriginalData. The schedule is stored on the basket's store under that code,
                    // so the store holds a schedule for the mode just chosen.
                    int scheduleId = ScheduleManager.getInstance().getScheduleId(basket.store, DataSource.OriginalData);
                    StoreSchedule schedule = ScheduleManager.getInstance().getStoreSchedule(basket.store, newDeliveryMode.code, scheduleId, DataSource.OriginalData);

                    basket.store.addStoreSchedule(newDeliveryMode.code, schedule);
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    LoadingDialog.dismiss();
                    if (error != null) {
                        // The error message is shown and logged, and the screen stays open.
                        AlertUtils.showAlert(activity, error.getMessage());
                        Timber.e(error);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
        }
    }

    public void onRadioButtonClicked(View view) {
        ((RadioButton) view).isChecked();
        if (view.getId() != R.id.radioElvetro) {
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        LoadingDialog.show(this, getString(R.string.pleaseWait));

        // This task is kept in subscription, so onDestroy cancels it.
        cancelPendingRequest();
        subscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // The intent must carry a deliveryAddress extra wrapped with Parceler, and
                // Parcels.unwrap turns it back into a DeliveryAddress.
                final DeliveryAddress deliveryAddress = Parcels.unwrap(intent.getExtras().getParcelable("deliveryAddress"));
                DeliveryMode newOrderType;
                // The address is saved through the setter for the mode the store allows, before
                // the mode itself changes.
                if (getBasket().store.isSupportsDispatch()) {
                    newOrderType = DeliveryMode.Dispatch;
                    OrderManager.getInstance().setDispatchAddress(deliveryAddress);
                } else {
                    newOrderType = DeliveryMode.Delivery;
                    OrderManager.getInstance().setDeliveryAddress(deliveryAddress);
                }
                //delivery mode changed.  Update meta data.
                final Basket basket = OrderManager.getInstance().getBasket();
                // The basket is fetched again after the address is saved; its mode is still the
                // old one, so analytics records the change correctly.
                DeliveryMode prevDeliveryMode = basket.getDeliveryMode();
                OrderManager.getInstance().setDeliveryMode(newOrderType);
                AnalyticsTracker.Companion.getInstance().trackDeliveryModeChange(prevDeliveryMode, newOrderType, basket.store);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    AlertUtils.showAlert(OrderChangeTypeActivity.this, error.getMessage());
                    Timber.e(error);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPendingRequest();
    }

    private void cancelPendingRequest() {
        // Only a live task is unsubscribed; null or finished ones are left alone, so repeated
        // calls have no further effect.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

/*
 * Shows the pickup step of checkout: the basket's store, a time selector and a save button. On
 * save it reads the ASAP-or-scheduled choice from CheckoutTimeSelectorView on the UI thread. A
 * background task then writes the wanted time through OrderManager, switches the order's delivery
 * mode to Pickup and logs the change with AnalyticsTracker. A broadcast receiver re-binds the
 * views when a BasketUpdated broadcast arrives, telling the host activity first. The view tree and
 * receiver are created once per fragment instance, and the receiver lives until onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Helpers.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastAction;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.FragmentHostActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderWelcomeFragment;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreView;

public class CheckoutPickupFragment extends BaseFragment implements View.OnClickListener {

    public static CheckoutPickupFragment newInstance() {
        return new CheckoutPickupFragment();
    }

    @BindView(R.id.storeDetail)
    StoreView storeView;
    @BindView(com.selnonex.dairyqueen.production.R.id.saveButton)
    Button saveButton;
    @BindView(R.id.timeSelectorView)
    CheckoutTimeSelectorView timeSelectorView;

    /**
     * The receiver is registered for both CardsUpdated and BasketUpdated, but only BasketUpdated
     * passes the action check. The host must be a FragmentHostActivity or the cast throws.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastUtils.isAction(intent, BroadcastAction.BasketUpdated.action)) {
                ((FragmentHostActivity) getActivity()).onBasketUpdated();
                bindBasket();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so inflation, view binding and receiver registration
        // run only on the first call, matching the single unregister in onDestroy. Later calls
        // return the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_checkout_pickup, container, false);
            ButterKnife.bind(this, rootView);
            registerReceivers();
            bindBasket();

        }
        return rootView;
    }

    private void registerReceivers() {
        BroadcastUtils.register(NomNomApplication.getInstance(), updateReceiver, BroadcastAction.CardsUpdated);
        BroadcastUtils.register(NomNomApplication.getInstance(), updateReceiver, BroadcastAction.BasketUpdated);
    }

    /**
     * A null basket leaves the views and listeners untouched. Listeners are only set here, so the
     * store view and save button do nothing until a basket exists.
     */
    private void bindBasket() {
        Basket basket = OrderManager.getInstance().getBasket();
        if (basket == null) {
            return;
        }
        storeView.bindStore(basket.store, OrderWelcomeFragment.lastLocation);
        storeView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveButton.setActivated(true);
        timeSelectorView.bindBasket(basket);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(saveButton)) {
            // Captured at tap time, so the analytics call reports the store that was on screen
            // when save was pressed.
            final Basket currentBasket = OrderManager.getInstance().getBasket();
            if (currentBasket == null) {
                return;
            }
            if (v.equals(saveButton)) {
                // Both values are read here on the UI thread, before the background task, so the
                // task never touches views. timeWanted is read even for ASAP but is used only when
                // ASAP is off.
                final boolean asap = timeSelectorView.isAsapSelected();
                final BasketTimeWanted timeWanted = timeSelectorView.getBasketTimeWanted();
                LoadingDialog.show(getActivity(), "Updating your order...");
                AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                    @Override
                    public void run() throws Exception {
                        // The wanted time is written before the delivery mode is switched.
                        if (asap)
                            OrderManager.getInstance().clearTimeWanted();
                        else
                            OrderManager.getInstance().setTimeWanted(timeWanted);

                        // Read from the basket before setDeliveryMode so the analytics event
                        // carries the old mode as fromMode, for example DriveThru to Pickup.
                        DeliveryMode fromMode = OrderManager.getInstance().getBasket().getDeliveryMode();
                        OrderManager.getInstance().setDeliveryMode(DeliveryMode.Pickup);
                        AnalyticsTracker.Companion.getInstance().trackDeliveryModeChanged(fromMode, DeliveryMode.Pickup, currentBasket.store);
                    }
                }, new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        LoadingDialog.dismiss();
                        // The fragment may have been detached while the task ran. Then there is no
                        // activity to show an error or exit through, so only the dialog is
                        // dismissed.
                        if (getActivity() == null)
                            return;
                        // On success the host is cast to CheckoutTypeActivity, so this fragment
                        // must be hosted by one.
                        if (e != null)
                            AppUtils.showError(getActivity(), e);
                        else
                            ((CheckoutTypeActivity) getActivity()).exitWithResult();
                    }
                });
            }
        } else if (v.equals(storeView)) {
            openStoreHome();
        }
    }

    /**
     * Pushes the store home screen, in the order-ahead flow, onto the host's fragment stack under
     * a fixed tag.
     */
    void openStoreHome() {
        ((FragmentHostActivity) getActivity()).pushFragment(AppUtils.newStoreHomeFragment(BaseStoreFragment.StoreFlow.OrderAhead), "storeHomeFragmentFromOrder");
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView because the receiver was registered once
        // with the retained view tree and keeps refreshing it until the fragment itself goes away.
        BroadcastUtils.unregister(NomNomApplication.getInstance(), updateReceiver);
    }

    private void releaseViews() {
    }

    @Override
    public void refresh() {
    }

}

/*
 * Lets the user choose pickup, elvetro or drive-thru before reordering a recent order, then starts
 * the next step. The start methods put the order and an optional custom-field list into the
 * extras. onCreate binds the views and calls initOrderType, which shows a loading dialog and
 * copies the store in the background. onStoreLoaded then preselects a mode through
 * resolveOrderType and hides the containers for modes the store cannot serve. The shared field
 * orderType is overwritten by taps on the containers and read on submit, which does nothing while
 * it is null.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderLauncher;
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.PendingSelectCarTypeActivity;
import com.seltatix.olosdk.OloDeliveryMode;

import java.util.List;

import org.parceler.Parcels;

/**
 * Lets the user pick pickup, elvetro or drive-thru for a recent order. The store is loaded in the
 * background first, then one mode is preselected and unusable modes are hidden.
 */
public class ConfirmOrderTypeActivity extends BaseActivity {

    @BindView(R.id.pickupInsideContainer)
    RelativeLayout pickupInsideContainer;
    @BindView(R.id.elveTroContainer)
    RelativeLayout elveTroContainer;
    @BindView(R.id.driveThruContainer)
    RelativeLayout driveThruContainer;
    @BindView(R.id.submitButton)
    Button submitButton;

    /**
     * Current selection. It is null until applyOrderType resolves a mode or the user taps a
     * container, and it is read by submitButtonPressed and trackOrderType.
     */
    protected DeliveryMode orderType;

    /**
     * Same as startWithCustomFields, but with no custom-field list.
     */
    public static void start(Activity source, RecentOrder recentOrder) {
        startWithCustomFields(source, recentOrder, null);
    }

    public static void startWithCustomFields(Activity source, RecentOrder recentOrder, List<BasketCustomField> customFields) {
        Bundle data = new Bundle();
        // These extra keys must match the ones read by getRecentOrder and getCustomFields.
        data.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        data.putParcelable("customFieldList", Parcels.wrap(customFields));
        ActivityNavigator.start(source, ConfirmOrderTypeActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.orderSelectTypeTitle));
        initOrderType();
    }

    protected void setSubmitButtonText(String text) {
        submitButton.setText(text);
    }

    @OnClick(R.id.submitButton)
    protected void submitButtonPressed() {
        if (orderType != null) {
            RecentOrder recentOrder = getRecentOrder();
            // Logs the order's original mode next to the newly chosen one.
            AnalyticsTracker.Companion.getInstance().logOrderTypeChange(DeliveryMode.fromValue(recentOrder.deliveryMode), orderType, recentOrder.store);
            // An order carrying custom fields goes to an extra screen first: car type for
            // elvetro, the field form otherwise. The check uses the chosen mode, converted to the
            // Olo enum through its value string.
            if (recentOrder.customFields != null && !recentOrder.isRequiredCustomFieldEmpty(OloDeliveryMode.fromValue(orderType.value))) {
                if (orderType == DeliveryMode.Elvetro) {
                    PendingSelectCarTypeActivity.start(this, recentOrder, orderType);
                } else {
                    PendingOrderCustomFields.start(this, recentOrder, orderType);
                }
            } else {
                // Orders without custom fields, or whose required fields for this mode are empty,
                // skip the extra screens and launch straight away.
                OrderLauncher.launch(this, getRecentOrder(), orderType, getCustomFields());
            }
            // Runs on every branch, after the next screen has been started.
            trackOrderType();
        }
    }

    protected void initOrderType() {
        RecentOrder r = getRecentOrder();
        // Passes the order's own delivery mode so that resolveOrderType can prefer it.
        if (r != null) {
            loadStoreFeatures(r.store, r.deliveryMode);
        } else {
            loadStoreFeatures(r.store, null);
        }

    }

    protected void applyOrderType(Store store, String m) {
        orderType = resolveOrderType(store, m);
        // With no usable mode, nothing is highlighted and the submit button is not enabled here.
        if (orderType == null) {
            // no order type is available for this store
            return;
        }
        submitButton.setEnabled(true);
        // There is no default case. Any other mode returned by resolveOrderType enables submit but
        // highlights no container.
        switch (orderType) {
            case Pickup:
                highlightSelected(pickupInsideContainer);
                break;
            case Elvetro:
                highlightSelected(elveTroContainer);
                break;
            case DriveThru:
                highlightSelected(driveThruContainer);
                break;
        }
    }

    /**
     * Order of preference: the order's own mode if the store offers it, then Pickup, Elvetro and
     * DriveThru. For example, if the old mode and Pickup are unavailable but Elvetro is
     * available, the result is Elvetro. With nothing available it returns null.
     */
    public DeliveryMode resolveOrderType(Store store, String m) {
        // With m null, DeliveryMode.fromValue(null) is checked, and if that check passes the
        // result is Pickup rather than null.
        if (ScheduleUtils.isModeAvailable(store, DeliveryMode.fromValue(m))) {
            return (m == null) ? DeliveryMode.Pickup : DeliveryMode.fromValue(m);
        }

        if (ScheduleUtils.isModeAvailable(store, DeliveryMode.Pickup)) {
            return DeliveryMode.Pickup;
        } else if (ScheduleUtils.isModeAvailable(store, DeliveryMode.Elvetro)) {
            return DeliveryMode.Elvetro;
        } else if (ScheduleUtils.isModeAvailable(store, DeliveryMode.DriveThru)) {
            return DeliveryMode.DriveThru;
        }
        return null;
    }

    /**
     * The three containers share this handler and are told apart by view id. It updates the
     * selection without checking availability and leaves the submit button's enabled state as it
     * is.
     */
    @OnClick({R.id.pickupInsideContainer, R.id.elveTroContainer, R.id.driveThruContainer})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pickupInsideContainer) {
            orderType = DeliveryMode.Pickup;
        } else if (id == R.id.elveTroContainer) {
            orderType = DeliveryMode.Elvetro;
        } else if (id == R.id.driveThruContainer) {
            orderType = DeliveryMode.DriveThru;
        }
        highlightSelected(view);
    }

    /**
     * Sends a fixed label for each of the three modes, and any other mode logs nothing.
     */
    protected void trackOrderType() {
        if (orderType != null ) {
            switch (orderType) {
                case Pickup:
                    AnalyticsTracker.Companion.getInstance().logOrderType("pickup");
                    break;
                case Elvetro:
                    AnalyticsTracker.Companion.getInstance().logOrderType("elvetro");
                    break;
                case DriveThru:
                    AnalyticsTracker.Companion.getInstance().logOrderType("driveThru");
                    break;
            }
        }
    }

    /**
     * All three are cleared first, so only the given view stays selected. The view is expected to
     * be one of the three containers.
     */
    private void highlightSelected(View view) {
        pickupInsideContainer.setSelected(false);
        elveTroContainer.setSelected(false);
        driveThruContainer.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Unwraps the extra again on every call, so each call returns its own unwrapped instance.
     */
    private RecentOrder getRecentOrder() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("recentOrder"));
    }

    private List<BasketCustomField> getCustomFields() {
        Parcelable p = ActivityNavigator.getExtras(this).getParcelable("customFieldList");
        // Returns null when the extra is absent. The cast is unchecked.
        return p != null ? (List<BasketCustomField>) Parcels.unwrap(p) : null;
    }

    protected void loadStoreFeatures(Store store, String m) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // A one-element array lets the background lambda pass its result to the completion lambda,
        // because lambdas can capture only effectively final locals.
        final Store[] loaded = new Store[1];
        AsyncTasks.runInBackground(
                () -> loaded[0] = prefetchStore(store),
                error -> onStoreLoaded(loaded[0], m, error));

    }

    /**
     * The built copy is what onStoreLoaded reads. An exception thrown here reaches onStoreLoaded as
     * the error.
     */
    private static Store prefetchStore(Store store) throws Exception {
        return new AppUtils.StoreCopyBuilder(store).build();
    }

    private void onStoreLoaded(Store store, String m, Exception error) {
        // The dialog is dismissed on both the success and the error path.
        LoadingDialog.dismiss();
        if (error != null) {
            AppUtils.showError(this, error);
        } else {
            applyOrderType(store, m);
            // hide buttons not required
            if (!store.isSupportDriveThru() || !ScheduleUtils.isModeAvailable(store, DeliveryMode.DriveThru)) {
                driveThruContainer.setVisibility(View.GONE);
            }
            if (!store.isSupportsElvetro() || !ScheduleUtils.isModeAvailable(store, DeliveryMode.Elvetro)) {
                elveTroContainer.setVisibility(View.GONE);
            }
            if (!store.canPickup() || !ScheduleUtils.isModeAvailable(store, DeliveryMode.Pickup)) {
                pickupInsideContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isCloseButtonVisible() {
        return true;
    }

}

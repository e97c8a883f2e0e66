package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;

/**
 * Base of the screens where the member picks how an order at a store is handed over: pickup
 * inside, curbside (Elvetro) or drive-thru. The store is loaded first; modes the store lacks or
 * whose schedule is closed are hidden and the first usable one is preselected. A tap changes the
 * choice; the submit button hands it to submitButtonPressed.
 */
public abstract class BaseOrderActivity extends BaseActivity {

    protected View pickupInsideContainer;
    protected View elveTroContainer;
    protected View driveThruContainer;
    protected Button submitButton;

    /** The chosen mode; null until the store is loaded and offers one, or the member taps one. */
    protected DeliveryMode orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        pickupInsideContainer = findViewById(R.id.pickupInsideContainer);
        elveTroContainer = findViewById(R.id.elveTroContainer);
        driveThruContainer = findViewById(R.id.driveThruContainer);
        submitButton = findViewById(R.id.submitButton);
        pickupInsideContainer.setOnClickListener(v -> selectOrderType(DeliveryMode.Pickup, v));
        elveTroContainer.setOnClickListener(v -> selectOrderType(DeliveryMode.Elvetro, v));
        driveThruContainer.setOnClickListener(v -> selectOrderType(DeliveryMode.DriveThru, v));
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> {
            // Nothing happens until a mode is chosen.
            if (orderType != null) {
                submitButtonPressed();
            }
        });
        setupView();
    }

    protected abstract void setupView();

    protected abstract void submitButtonPressed();

    public DeliveryMode getOrderType() {
        return orderType;
    }

    /**
     * Loads the store, then shows only its usable modes and preselects one: the given mode when
     * the store offers it, else pickup, curbside, drive-thru in that order.
     */
    protected void loadOrderType(final Store store, final String mode) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        final Store[] loaded = new Store[1];
        AsyncTasks.runInBackground(
                () -> loaded[0] = new AppUtils.StoreCopyBuilder(store).build(),
                error -> onStoreLoaded(loaded[0], mode, error));
    }

    private void onStoreLoaded(Store store, String mode, Exception error) {
        LoadingDialog.dismiss();
        if (error != null) {
            AppUtils.showError(this, error);
            return;
        }
        if (!store.isSupportDriveThru() || !ScheduleUtils.isModeAvailable(store, DeliveryMode.DriveThru)) {
            driveThruContainer.setVisibility(View.GONE);
        }
        if (!store.isSupportsElvetro() || !ScheduleUtils.isModeAvailable(store, DeliveryMode.Elvetro)) {
            elveTroContainer.setVisibility(View.GONE);
        }
        if (!store.canPickup() || !ScheduleUtils.isModeAvailable(store, DeliveryMode.Pickup)) {
            pickupInsideContainer.setVisibility(View.GONE);
        }
        DeliveryMode preferred = mode == null ? null : DeliveryMode.fromValue(mode);
        if (preferred != null && ScheduleUtils.isModeAvailable(store, preferred)) {
            applyOrderType(preferred);
        } else if (pickupInsideContainer.getVisibility() == View.VISIBLE) {
            applyOrderType(DeliveryMode.Pickup);
        } else if (elveTroContainer.getVisibility() == View.VISIBLE) {
            applyOrderType(DeliveryMode.Elvetro);
        } else if (driveThruContainer.getVisibility() == View.VISIBLE) {
            applyOrderType(DeliveryMode.DriveThru);
        }
    }

    private void applyOrderType(DeliveryMode mode) {
        switch (mode) {
            case Pickup:
                selectOrderType(mode, pickupInsideContainer);
                break;
            case Elvetro:
                selectOrderType(mode, elveTroContainer);
                break;
            case DriveThru:
                selectOrderType(mode, driveThruContainer);
                break;
            default:
                break;
        }
    }

    private void selectOrderType(DeliveryMode mode, View container) {
        orderType = mode;
        pickupInsideContainer.setSelected(false);
        elveTroContainer.setSelected(false);
        driveThruContainer.setSelected(false);
        container.setSelected(true);
        submitButton.setEnabled(true);
    }

    @Override
    protected boolean isCloseButtonVisible() {
        return true;
    }
}

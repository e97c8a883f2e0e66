/*
 * Shows the order confirmation screen for a placed order. launch packs the order's delivery mode
 * string and the RecentOrder into extras. onCreate reads them back to choose the mode header,
 * instruction text and image, and to show the store address. Opening times are filled in later,
 * from a store copy built on a background task and the schedule for the order's mode. Both the
 * done button and back return to the home screen and finish.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

public class CheckoutSuccessActivity extends BaseActivity {

    @BindView(R.id.modeTextView)
    NomNomTextView modeHeaderTextView;
    @BindView(R.id.modeOderTextView)
    NomNomTextView modeTextView;
    @BindView(R.id.modeImageView)
    ImageView modeImageView;
    @BindView(R.id.storeSchedule)
    NomNomTextView storeScheduleTextView;
    @BindView(R.id.storeAddress)
    NomNomTextView storeAddress;
    /**
     * These three keys are used to look up store labels and also serve as switch labels in
     * getModeLabel. That compiles because each is a final String initialized with a literal.
     */
    private final String elvetroPickupKey = "thanks_curbsidepickup_instructions";
    private final String pickupKey = "thanks_pickupinstructions";
    private final String driveThruKey = "thanks_drivethru_instructions";

    public static void launch(Activity parent, RecentOrder recentOrder) {
        Bundle extras = new Bundle();
        extras.putString("deliveryMode", recentOrder.deliveryMode);
        extras.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        ActivityNavigator.start(parent, CheckoutSuccessActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the fields up in it.
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        populateModeViews();
    }

    private void populateModeViews() {
        // Modes other than elvetro, pickup and drive-thru leave the mode views as the layout
        // defines them.
        DeliveryMode currentMode = getDeliveryMode();

        if (currentMode == DeliveryMode.Elvetro) {
            modeTextView.setText(getModeLabel(elvetroPickupKey, R.string.ElveTroBackUp));
            modeHeaderTextView.setText(R.string.elvetro);
            modeImageView.setImageResource(R.drawable.elvetro);
        } else if (currentMode == DeliveryMode.Pickup) {
            modeTextView.setText(getModeLabel(pickupKey, R.string.PickUpInsideBackUp));
            modeHeaderTextView.setText(R.string.pickup_inside);
            modeImageView.setImageResource(R.drawable.pick_up);
        } else if (currentMode == DeliveryMode.DriveThru) {
            modeTextView.setText(getModeLabel(driveThruKey, R.string.DriveThruBackUp));
            modeHeaderTextView.setText( R.string.drive_thru);
            modeImageView.setImageResource(R.drawable.drive_thru);
        }

        // Without a RecentOrder the address and schedule views keep their layout values.
        if (getRecentOrder() != null) {
            Store store = getRecentOrder().store;
            String address = String.format(getString(R.string.format_checkout_address), store.getAddress().getStreet(), store.getAddress().getCity(), store.getAddress().getState());
            storeAddress.setText(address);
            final DeliveryMode deliveryMode = currentMode;
            final Store geoStore = store;
            // The one-element array lets the background task hand its result to the callback,
            // since anonymous classes can only capture effectively final locals.
            final Store[] loaded = new Store[1];
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    loaded[0] = new AppUtils.StoreCopyBuilder(geoStore).build();
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    // On error the schedule text is left as it was. The same happens when the
                    // store has no schedule for this mode.
                    if (error == null) {
                        StoreSchedule schedule = ScheduleUtils.getStoreSchedule(loaded[0], deliveryMode);
                        if (schedule != null && schedule.hasSchedule()) {
                            storeScheduleTextView.setText(schedule.getImmediateStoreOpenTimingsAlternative(getString(R.string.openTodayInitials)));
                        }
                    }
                }
            });
        }
    }

    /**
     * With a RecentOrder, the store's label for key is used when non-empty, otherwise resource
     * resId; for example, pickupKey with no store label gives PickUpInsideBackUp. A null store
     * counts as an empty label. Without a RecentOrder, key alone selects the same fallback
     * strings, and an unknown key yields an empty string.
     */
    private String getModeLabel(String key, int resId) {
        Store store;
        RecentOrder recentOrder = getRecentOrder();
        if (recentOrder != null) {
            store = getRecentOrder().store;
            String label = "";
            if (store != null) {
                label = store.getLabel(key);
            }
            if (TextUtils.isEmpty(label))
                return getString(resId);
            else
                return label;
        }

        switch (key) {
            case elvetroPickupKey:
                return getString(R.string.ElveTroBackUp);
            case driveThruKey:
                return getString(R.string.DriveThruBackUp);
            case pickupKey:
                return getString(R.string.PickUpInsideBackUp);
            default:
                // No other modes supported right now
                return "";
        }

    }

    /**
     * Each call unwraps the order from the extras again.
     */
    private RecentOrder getRecentOrder() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("recentOrder"));
    }

    private DeliveryMode getDeliveryMode() {
        // The mode comes from the string extra written in launch.
        return DeliveryMode.fromValue(ActivityNavigator.getExtras(this).getString("deliveryMode"));
    }

    @OnClick(R.id.doneOrder)
    void doneOrder() {
        AppUtils.returnToHome(this, true);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back runs the done action instead of the default back behaviour, so it also returns
        // home.
        doneOrder();
    }
}

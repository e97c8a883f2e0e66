/*
 * Shows a screen for an order placed while the user is not in range of the store, and lets the
 * user confirm the order anyway. The static start method packs a recent order, delivery mode,
 * basket custom fields and a distance into the launch bundle. The private getters read those
 * values back from the extras on every call; that bundle is the only state the screen holds.
 * Tapping the button confirms the order through OrderConfirmHelper inside AsyncTasks.execute. On
 * success the distance is sent to analytics, and on failure the helper handles the error.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;

import org.parceler.Parcels;

import java.util.List;

public class OrderConfirmNotInRangeActivity extends BaseActivity {
    /**
     * The bundle keys used here must match the ones the private getters read. The delivery mode is
     * stored as its string value and turned back into an enum by DeliveryMode.fromValue. A null
     * deliveryMode throws NullPointerException at .value before anything is launched.
     */
    public static void start(Activity activity, RecentOrder recentOrder, DeliveryMode deliveryMode, List<BasketCustomField> basketCustomFields, double distance) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        bundle.putString("deliveryMode", deliveryMode.value);
        bundle.putDouble("distance", distance);
        bundle.putParcelable("basketCustomFields", Parcels.wrap(basketCustomFields));
        ActivityNavigator.startActivity(activity, OrderConfirmNotInRangeActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_in_range);
        ButterKnife.bind(this);
        setScreenTitle(getString(R.string.screenTitleNotInRange));
    }

    @OnClick(R.id.makeOrderAnywayBtn)
    public void makeOrderAnywayBtnClicked() {
        // The loading dialog is shown before the work starts. The completion callback dismisses it
        // first, on both the success and the error branch, so it cannot stay on screen.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // Each argument is read fresh from the launch extras at the moment the runnable
                // executes.
                OrderConfirmHelper.confirmOrder(OrderConfirmNotInRangeActivity.this, getRecentOrder(), getDeliveryMode(), getBasketCustomFields());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                // A non-null error is the only thing that separates the failure branch from the
                // success branch below.
                LoadingDialog.dismiss();
                if (error != null) {
                    OrderConfirmHelper.handleError(OrderConfirmNotInRangeActivity.this, error);
                } else {
                    // Analytics is logged only after a successful confirm, with the order and
                    // distance unwrapped again from the extras.
                    AnalyticsTracker.Companion.getInstance().logOrderNotInRange(getRecentOrder(), getDistance());
                }
            }
        });
    }

    /**
     * The order is unwrapped from the extras on each call and never cached, so every call reflects
     * the bundle built in start.
     */
    private RecentOrder getRecentOrder() {
        return (RecentOrder) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("recentOrder"));
    }

    private DeliveryMode getDeliveryMode() {
        return DeliveryMode.fromValue(ActivityNavigator.getExtras(this).getString("deliveryMode"));
    }

    private List<BasketCustomField> getBasketCustomFields() {
        // The cast is unchecked: the list was wrapped as a whole by Parcels.wrap in start, and its
        // element type is not verified on unwrap.
        return (List<BasketCustomField>) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("basketCustomFields"));
    }
    private double getDistance() {
        return ActivityNavigator.getExtras(this).getDouble("distance");
    }

    @Override
    protected boolean isCloseButtonVisible() {
        return true;
    }
}

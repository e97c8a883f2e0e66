/*
 * Shows the user's pending orders in a cover-flow pager and opens on the order passed in, if any.
 * onCreate wires the close button, asks LocationPermissions to fetch the location with a
 * permission check, and registers a receiver that closes the screen when an order is cancelled.
 * fetchLocation stores the last known location in the static currentLocation, which
 * PendingOrderFragment reads when it binds each page, and only then loads the orders. Loading
 * reads cached recent orders off the main thread, drops those that are not pending, and builds the
 * pager on the main thread.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.pending;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.FetchPolicy;
import com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.Helpers.LocationHelper;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Services.RecentOrderService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.Iterator;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.parceler.Parcels;

public class PendingOrderActivity extends BaseActivity {


    /**
     * Shared with PendingOrderFragment. fetchLocation sets it before loading orders, so pages
     * built afterwards see it, and it stays null if no location was fetched.
     */
    public static Location currentLocation;

    /**
     * Opens without a requested order, so the pager stays on its first page.
     */
    public static void start(Activity caller) {
        startWithOrder(caller, null);
    }

    public static void startWithOrder(Activity caller, RecentOrder recentOrder) {
        Bundle extras = new Bundle();
        // The key is left out for a null order, so getRequestedOrder returns null.
        if (recentOrder != null) {
            extras.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        }
        ActivityNavigator.start(caller, PendingOrderActivity.class, extras);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_orders);
        ImageView cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Orders are not loaded here. In the code shown, loading starts from fetchLocation,
        // refreshOrders or retryLoadOrders.
        LocationPermissions.fetchLocationWithPermissionCheck(this);
        setStatusBarColor(R.color.app_red);
        // Paired with the unregister in onDestroy.
        registerCancelReceiver();
    }

    private void loadCachedOrders() {
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {

            // A field of the runnable, so the nested main-thread callback can read the filtered
            // list.
            List<RecentOrder> orders;

            @Override
            public void run() throws Exception {
                // Reads with the cached-data policy, and the returned list is filtered in place
                // below.
                orders = RecentOrderService.getInstance().getRecentOrders(FetchPolicy.CachedData);

                // Iterator.remove drops items safely while walking the list, whereas removing from
                // the list inside a for-each loop would throw ConcurrentModificationException.
                Iterator<RecentOrder> it = orders.iterator();
                while (it.hasNext()) {
                    RecentOrder order = it.next();
                    boolean isPending = AppUtils.isPendingOrder(order);
                    if (!isPending) {
                        it.remove();
                    }
                }

                // setupPager touches views, so it is posted to the main thread. The error argument
                // is ignored.
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception error) {
                        setupPager(orders);
                    }
                });
            }
        });
    }

    private void setupPager(List<RecentOrder> orders) {
        PagerContainer container = findViewById(R.id.pager_container);
        ViewPager pager = container.getViewPager();
        PagerAdapter adapter = new CoverFlowAdapter(this, orders, getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setClipChildren(false);
        // Keeps up to three pages on each side of the current one alive, so neighbouring order
        // fragments are not recreated while swiping.
        pager.setOffscreenPageLimit(3);
        RecentOrder currentOrder = getRequestedOrder();
        if (currentOrder != null) {
            // indexOf matches with RecentOrder.equals. When there is no match it returns -1, and
            // the pager stays on page 0.
            int i = orders.indexOf(currentOrder);
            if (i >= 0) {
                pager.setCurrentItem(i);
            }
        }
        me.crosswall.lib.coverflow.a_2.a_3 builder = new me.crosswall.lib.coverflow.a_2.a_3();
        builder.a(pager);

        builder.a(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        builder.b(15.0f);
        builder.a();
    }

    void fetchLocation() {
        // The completion callback ignores error, so orders load even when the location lookup
        // fails and currentLocation stays as it was.
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                currentLocation = LocationHelper.getLastKnownLocation(NomNomApplication.getInstance());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                loadCachedOrders();
            }
        });
    }

    void refreshOrders() {
        loadCachedOrders();
    }

    void retryLoadOrders() {
        loadCachedOrders();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private RecentOrder getRequestedOrder() {
        Parcelable p = ActivityNavigator.getExtras(this).getParcelable("recentOrder");
        return p != null ? Parcels.unwrap(p) : null;
    }

    private void registerCancelReceiver() {
        BroadcastHelper.register(this, orderCancelReceiver, BroadcastEvent.OrderCancelled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(this, orderCancelReceiver);
    }

    /**
     * Any OrderCancelled broadcast closes the screen through back navigation.
     */
    BroadcastReceiver orderCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBackPressed();
        }
    };

}

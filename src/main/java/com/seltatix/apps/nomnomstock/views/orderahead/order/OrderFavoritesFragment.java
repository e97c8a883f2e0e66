/*
 * Shows the user's favorite orders in a pull-to-refresh list. The layout is inflated, bound and
 * wired only once per fragment instance, and the view is reused after that. Each load hands
 * fetchFavorites to AsyncTasks.execute. fetchFavorites reads the favorites from CacheManager with
 * the current dataSource, then posts a UI-thread update that refills the shared favoriteOrders
 * list and notifies the adapter. A pull-to-refresh switches the source to OriginalData, and an
 * OrdersUpdated broadcast switches it back to CachedData. A DataDownloaded broadcast only stops
 * the spinner, once both recent and favorite data are loaded.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.enums.EventType;
import com.seltatix.NomNomCoreSDK.managers.CacheManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import timber.log.Timber;

public class OrderFavoritesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built around the same favoriteOrders list object, which is only ever changed in place and
     * never reassigned, so the adapter sees each refill after notifyDataSetChanged.
     */
    private OrderFavoritesAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Source for the next load. It stays at its last value until onRefresh or an OrdersUpdated
     * broadcast changes it, so onResume after a pull-to-refresh reads OriginalData again.
     */
    private DataSource dataSource = DataSource.CachedData;
    private Subscription subscription;
    /**
     * Keeps loads from overlapping. A loadOrders call made while this is true is dropped, not
     * queued, so an onResume during a pull-to-refresh does nothing.
     */
    private boolean loading = false;
    private List<FavoriteOrder> favoriteOrders = new ArrayList<>();
    @BindView(R.id.parent)
    RelativeLayout parent;


    public static OrderFavoritesFragment newInstance() {
        return new OrderFavoritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rootView check keeps receiver registration to once per instance, which pairs with
        // the single unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, rootView);
            registerReceivers();
            setupRecyclerView();
        }
        return rootView;
    }


    @Override
    public void refreshDashboard() { // pass it to the parent
        // Assumes any parent fragment is a BaseDashboardFragment; another parent type would throw
        // ClassCastException here.
        Fragment parent = getParentFragment();
        if (parent != null) {
            ((BaseDashboardFragment) parent).refreshDashboard();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateAccessibility(isVisibleToUser);
    }

    /**
     * Hides the whole subtree from accessibility services while this page is not visible, so
     * screen readers skip the off-screen pager page. Both getView() and rootView are checked
     * because either may be null at this point.
     */
    public void updateAccessibility(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getView() != null)
                getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (rootView != null)
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            if (getView() != null)
                getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            if (rootView != null)
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Registered against the application context, so it can fire while no view is bound;
     * loadOrders guards against that.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastHelper.isAction(intent, EventType.OrdersUpdated.action)) {
                dataSource = DataSource.CachedData;
                loadOrders();
            } else if (BroadcastHelper.isAction(intent, EventType.DataDownloaded.action)) {
                onDataDownloaded();
            }
        }
    };


    private void registerReceivers() {
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.OrdersUpdated);
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.DataDownloaded);
    }

    private void onDataDownloaded() {
        // Only stops the spinner once both recent and favorite orders are loaded; a download of
        // just one of them leaves it spinning.
        if (DataManager.isLoaded(DataManager.DataType.RecentOrders,
                DataManager.DataType.FavoriteOrders)) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.basketOrderHeader);
    }

    private void loadOrders() {
        // The field is null until ButterKnife binds the view, so broadcasts that arrive earlier do
        // nothing.
        if (swipeRefreshLayout == null) return;
        if (loading) return;

        loading = true;
        swipeRefreshLayout.setRefreshing(true);

        // Drops any earlier subscription, so only the newest fetch's completion is tracked.
        cancelSubscription();
        subscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                fetchFavorites();
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception ex) {
                // A failed fetch is only logged, and the list keeps its previous contents.
                if (ex != null) {
                    Timber.e(ex);
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Cleared on success and on failure alike, so the next load is allowed.
                loading = false;
            }
        });
    }

    private void fetchFavorites() throws Exception {
        // Reads dataSource at the moment the task runs, not when loadOrders was called.
        final List<FavoriteOrder> favorites = CacheManager.getInstance().getFavoriteOrders(dataSource);

        AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception ex) {
                // Runs on the UI thread, so the list and the adapter notification change together.
                // An empty result empties the list.
                favoriteOrders.clear();
                favoriteOrders.addAll(favorites);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new OrderFavoritesAdapter(this, favoriteOrders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setClipChildren(false);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);
        // First load. onResume also calls loadOrders, and that call is dropped if this load is
        // still running.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // A manual pull forces the original source instead of the cache.
        dataSource = DataSource.OriginalData;
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loading is reset because the cancelled fetch's callback may never clear it, and a stuck
        // flag would block every later loadOrders.
        cancelSubscription();
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceivers. The receiver outlives onDestroyView and is removed only
        // here.
        BroadcastHelper.unregisterReceiver(NomNomApplication.getInstance(), updateReceiver);
    }
}

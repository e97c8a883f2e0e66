/*
 * Shows the user's recent orders in a pull-to-refresh list, leaving out any whose status equals
 * the localized canceled text. Loads run off the main thread through AsyncTasks.runAsync. The
 * filtered result is posted back to the UI thread, where it replaces the contents of recentOrders,
 * the list the adapter also holds. A load starts when the view is first created, on every resume,
 * on a swipe (forcing fresh data) and on order broadcasts (using cached data). The isRefreshing
 * flag and the subscription keep loads from overlapping and let onDestroyView cancel one in
 * flight.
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

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Utils.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.Enums.AppEvent;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Repositories.OrderRepository;
import com.seltatix.NomNomCoreSDK.Tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import timber.log.Timber;

public class OrderRecentsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.parent)
    RelativeLayout parent;
    private RewardAdapter adapter;
    /**
     * Starts as CachedData. Only onRefresh sets OriginalData, and only a non-DataDownloaded
     * broadcast sets it back, so resumes after a swipe keep fetching fresh data.
     */
    private DataSource dataSource = DataSource.CachedData;
    /**
     * True from the start of a load until its completion callback runs or cancelLoading clears it.
     * While true, loadOrders does nothing.
     */
    private boolean isRefreshing = false;
    /**
     * The adapter holds this same instance, so it is only changed in place with clear and addAll.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<RecentOrder> recentOrders = new ArrayList<>();
    private Subscription subscription;

    public static OrderRecentsFragment newInstance() {
        OrderRecentsFragment fragment = new OrderRecentsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance and reused afterwards. Binding,
        // receiver registration and the first load therefore happen just once, even when the view
        // is requested again after onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, rootView);
            registerReceivers();
            setupRecyclerView();
        }
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateAccessibility(isVisibleToUser);
    }

    /**
     * When the page is hidden, NO_HIDE_DESCENDANTS keeps screen readers out of it and all its
     * children. Both getView and rootView are null-checked because either may not exist yet when
     * the hint arrives.
     */
    public void updateAccessibility(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getView() != null) {
                getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            if (rootView != null) {
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        } else {
            if (getView() != null) {
                getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
            if (rootView != null) {
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    @Override
    public void refreshDashboard() {
        // The cast requires the parent to be a BaseDashboardFragment; any other parent type throws
        // ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            ((BaseDashboardFragment) parentFragment).refreshDashboard();
        }
    }

//Receiver
    BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // DataDownloaded only tries to stop the spinner. OrdersUpdated and OrderCancelled
            // reload from the cache.
            if (BroadcastUtils.isEvent(intent, AppEvent.DataDownloaded.action)) {
                onOrdersLoaded();
            } else {
                dataSource = DataSource.CachedData;
                loadOrders();
            }
        }
    };

    private void registerReceivers() {
        BroadcastUtils.register(NomNomApplication.getInstance(), orderUpdateReceiver, AppEvent.OrdersUpdated);
        BroadcastUtils.register(NomNomApplication.getInstance(), orderUpdateReceiver, AppEvent.DataDownloaded);
        BroadcastUtils.register(NomNomApplication.getInstance(), orderUpdateReceiver, AppEvent.OrderCancelled);
    }

    private void onOrdersLoaded() {

        // The spinner stops only once both recent and favorite orders are loaded. If either is
        // still pending, it keeps spinning.
        if (DataManager.isLoaded(DataManager.DataType.RecentOrders, DataManager.DataType.FavoriteOrders)) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.basketOrderHeader);
    }


    private void loadOrders() {
        // A trigger that arrives before the views are bound, or while a load is running, is
        // dropped, not queued. For example, a swipe during a resume load does not fetch fresh
        // data.
        if (swipeRefreshLayout != null && !isRefreshing) {
            isRefreshing = true;
            swipeRefreshLayout.setRefreshing(true);
            // isRefreshing is false at this point, so this only unsubscribes a leftover
            // subscription that is still live.
            cancelLoading();
            subscription = AsyncTasks.runAsync(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    fetchRecentOrders();
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    // On failure the error is only logged, and the list keeps its previous
                    // contents.
                    if (error != null) {
                        Timber.e(error);
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Cleared on success and on error alike, so the next trigger can start a load.
                    isRefreshing = false;
                }
            });
        }
    }


    private void fetchRecentOrders() throws Exception {
        // Drops canceled orders from the list
        final List<RecentOrder> orders = Observable.from(OrderRepository.getInstance().getRecentOrders(dataSource))
                .filter(new Func1<RecentOrder, Boolean>() {
                    @Override
                    public Boolean call(RecentOrder order) {
                        // The status match ignores case, so "Canceled" and "CANCELED" are both
                        // dropped when they match the resource text.
                        return !order.status.equalsIgnoreCase(getString(R.string.canceled));
                    }
                })
                .toList().toBlocking().singleOrDefault(new ArrayList<RecentOrder>());


        // The shared list is swapped and the adapter notified on the UI thread, where the
        // RecyclerView reads it, so the list never changes during a layout pass.
        AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                recentOrders.clear();
                recentOrders.addAll(orders);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRecyclerView() {

        // The adapter gets the same list reference that fetchRecentOrders later refills.
        adapter = new RewardAdapter(this, recentOrders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setClipChildren(false);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);

        // The first load uses the default CachedData source.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // A swipe always asks for original data rather than the cache.
        dataSource = DataSource.OriginalData;
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this usually finds the onCreateView load still running, so isRefreshing
        // drops it.
        loadOrders();
    }

    public void openOrderDetail(RecentOrder order) {
        OrderDetailActivity.start(getActivity(), order);
    }


    /**
     * isRefreshing is reset only when a live subscription is actually cancelled, so later loads
     * are not blocked by a load that will never finish.
     */
    private void cancelLoading() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            isRefreshing = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending load is cancelled and the spinner stopped because the view is going away.
        // The view object itself is kept in rootView for reuse.
        cancelLoading();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, not in onDestroyView, to match the single registration made on the
        // first onCreateView.
        BroadcastUtils.unregister(NomNomApplication.getInstance(), orderUpdateReceiver);
    }


}

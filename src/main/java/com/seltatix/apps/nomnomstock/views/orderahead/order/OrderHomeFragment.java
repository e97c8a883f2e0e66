/*
 * Order tab of the dashboard. It chooses between three states: with an active basket it opens the
 * menu screen; with cached recent or favorite orders it shows a two-tab pager and a start-order
 * button; otherwise it shows an empty background. Pending recent orders drive a count banner and a
 * red status bar. An app-wide receiver, registered once with the view, sends basket and order
 * events back into onRefresh, updateToolbar or the pending banner. onRefresh is deferred through
 * pendingUpdate until the DashboardActivity is ready, and retried in onResume.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.enums.EventType;
import com.seltatix.NomNomCoreSDK.managers.CacheManager;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.orderahead.menu.MenuFragmentWrapperActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.PendingOrderActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragmentWrapper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import timber.log.Timber;

public class OrderHomeFragment extends BaseDashboardFragment implements View.OnClickListener {
    /**
     * Used both as the fragment tag and as the back-stack name in popChildFragments.
     */
    private static String menuFragmentTag = "MenuFragment";

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.timeTextView)
    NomNomTextView timeTextView;

    @BindView(R.id.pendingOrderView)
    LinearLayout pendingOrderView;

    @BindView(R.id.pendingOrdersCount)
    TextView pendingOrdersCount;

    @BindView(R.id.disclaimerText)
    TextView disclaimerText;

    @BindView(R.id.availableText)
    View availableText;

    @BindView(R.id.startNewOrder)
    Button startNewOrder;

    @BindView(R.id.tabLayoutContainer)
    View tabLayoutContainer;

    @BindView(R.id.bg_iv)
    ImageView bgImage;

    @BindView(R.id.oderHomeParent)
    RelativeLayout oderHomeParent;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * OrdersUpdated and BasketUpdated first call refreshOrderState, then exactly one branch below
     * runs. BasketUpdated therefore also reaches the final else and calls onRefresh, as do
     * BasketCreated, BasketDeleted and BasketSubmitted. OrdersUpdated redraws the toolbar instead.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastHelper.isAction(intent, EventType.OrdersUpdated.action) ||
                    BroadcastHelper.isAction(intent, EventType.BasketUpdated.action)) {
                refreshOrderState();
            }
            if (BroadcastHelper.isAction(intent, "openPickUpFragment")) {
                Bundle bundle = new Bundle();
                // The mode key comes from a string resource, and this branch opens the store
                // screen in PickUp mode.
                bundle.putString(getString(R.string.deliveryMode), "PickUp");
                ActivityNavigator.startActivity(getActivity(), StoreHomeFragmentWrapper.class, bundle);
            } else if (BroadcastHelper.isAction(intent, EventType.OrdersUpdated.action)) {
                updateToolbar();
                // The dashboard is refreshed only when no child fragment is stacked on top.
                if (getChildFragmentManager().getBackStackEntryCount() == 0) {
                    refreshDashboard();
                }
            } else if (BroadcastHelper.isAction(intent, EventType.OrderCancelled.action)) {
                isParentDashboardVisible();
            } else {
                onRefresh();
            }
        }
    };
    /**
     * Set when onRefresh runs before the host activity is ready; onResume checks it and retries.
     */
    private boolean pendingUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before onRefresh and setNavigationVisible, because both touch
        // bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_home, container, false);
            applySystemUiFlags();
            setHasOptionsMenu(true);
            ButterKnife.bind(this, rootView);
            updateNavigationIcon();
            setNavigationVisible(true);
            onRefresh();
            showForAccessibility();
            updateDashboardNav();
        }
        return rootView;
    }

    @Override
    public View getDashboardRoot() {
        return oderHomeParent;
    }

    private void showForAccessibility() {
        disclaimerText.setText(DisclaimerManager.getInstance().getDisclaimerText());
    }

    private void updateDashboardNav() {
        boolean enableBottomNav = updateBottomNavigation();
        // The order-time label appears only when the time is non-empty and cached orders exist;
        // otherwise it is hidden.
        if (getOrderTime() != null && !getOrderTime().isEmpty() && enableBottomNav) {
            if (this.getOrderTime() != null) {
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(getOrderTime());
                timeTextView.setContentDescription(String.format(getString(R.string.adaOrder), getOrderTime()));
            }
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    // Loads recent and favorite orders from the original data source in the background
    private void updateNavigationIcon() {
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                CacheManager.getInstance().getRecentOrders(DataSource.OriginalData);
                CacheManager.getInstance().getFavoriteOrders(DataSource.OriginalData);
            }
        });
    }

    protected void onRefresh() {
        // Requires the host to be a DashboardActivity. If it is not ready yet, the refresh is only
        // flagged.
        if (!(((DashboardActivity) getActivity()).isReady())) {
            pendingUpdate = true;
            return;
        }
        popChildFragments();
        // With an active basket the menu screen opens instead of the order lists.
        if (OrderManager.getInstance().getActiveBasket() != null) {
            showMenuFragment();
        } else {
            updateToolbar();
            refreshDashboard();
        }
        pendingUpdate = false;
        updateDashboardNav();
    }

    private void updateToolbar() {
        try {
            if (updateBottomNavigation()) {

                startNewOrder.setVisibility(View.VISIBLE);
                // Resource id 0 clears the background image while the pager is shown.
                bgImage.setImageResource(0);
                availableText.setVisibility(View.GONE);
                tabLayoutContainer.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                // The adapter and the tab views are built only the first time; later calls only
                // toggle visibility.
                if (pagerAdapter == null) {
                    pagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), getActivity());
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    tabLayoutContainer.setVisibility(View.VISIBLE);

                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // Each tab gets a Button tagged with its index, which onClick uses to move the
                    // pager. The descriptions assume two tabs: index 0 reads as recent, 1 of 2,
                    // and any other index as favorite, 2 of 2.
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        Button customView = (Button) inflater.inflate(R.layout.tab_layout_view, null);
                        customView.setTag(i);
                        customView.setOnClickListener(this);
                        TabLayout.Tab tab = tabLayout.getTabAt(i);

                        if (i == 0) {
                            tab.setContentDescription(String.format(getString(R.string.format_tab_description), getString(R.string.adaRecent), 1, 2));
                        } else {
                            tab.setContentDescription(String.format(getString(R.string.format_tab_description), getString(R.string.adaFavorite), 2, 2));
                        }

                        tab.setCustomView(customView);
                    }
                }
            } else {
                bgImage.setImageResource(R.drawable.empty_order_bg);
                availableText.setVisibility(View.VISIBLE);
                tabLayoutContainer.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                timeTextView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        } finally {
            updateDashboardNav();
            isParentDashboardVisible();
        }
    }

    // True when any cached favorite or recent orders exist
    private boolean updateBottomNavigation() {
        List<FavoriteOrder> favorites = null;
        List<RecentOrder> recents = null;
        // If either read throws, the exception is logged and that list stays null, which counts as
        // empty. If favorites load but recents throw, favorites alone can still return true.
        try {
            favorites = CacheManager.getInstance().getFavoriteOrders(DataSource.CachedData);
            recents = CacheManager.getInstance().getRecentOrders(DataSource.CachedData);
        } catch (Exception ex) {
            Timber.e(ex);
        }

        if ((favorites != null && !favorites.isEmpty())
                || (recents != null && !recents.isEmpty())) {
            return true;
        }
        return false;
    }

    private void isParentDashboardVisible() {
        int pending = applyStatusBarLayout();
        BaseActivity activity = (BaseActivity) getActivity();
        // A detached fragment has no activity, so it returns before touching any views.
        if (activity == null) return;

        // For example, 2 pending orders show the banner with 2 and a red status bar; 0 pending
        // orders hide the banner.
        if (pending > 0) {
            pendingOrderView.setVisibility(View.VISIBLE);
            pendingOrdersCount.setText(String.valueOf(pending));
            setStatusBarColor(R.color.app_red);
        } else {
            pendingOrderView.setVisibility(View.GONE);
            setStatusBarColor(getStatusBarColor());
        }
    }


    // Number of cached recent orders that are still pending
    private int applyStatusBarLayout() {
        int pending = 0;
        try {
            // Filters the cached recent orders with AppUtils.isPendingOrder and counts what
            // remains. Any exception is logged and leaves the count at 0.
            pending = Observable.from(CacheManager.getInstance().getRecentOrders(DataSource.CachedData))
                    .filter(new Func1<RecentOrder, Boolean>() {
                        @Override
                        public Boolean call(RecentOrder recentOrder) {
                            return AppUtils.isPendingOrder(recentOrder);
                        }
                    })
                    .toList().toBlocking().single().size();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return pending;
    }

    private void showMenuFragment() {
        MenuFragmentWrapperActivity.start(getActivity(), null);
    }

    private void applySystemUiFlags() {
        // Registered on the application context only once, since this runs inside the rootView
        // check; onDestroy unregisters the receiver.
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.BasketCreated);
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.BasketDeleted);
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.BasketSubmitted);
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.OrdersUpdated);
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.BasketUpdated);
        BroadcastHelper.registerReceiverForAction(NomNomApplication.getInstance(), updateReceiver, "openPickUpFragment");
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), updateReceiver, EventType.OrderCancelled);
    }

    @OnClick(R.id.startNewOrder)
    public void startNewOrder() {
        Bundle bundle = new Bundle();
        // Opens store selection in Unknown mode, as opposed to the PickUp mode sent by the
        // openPickUpFragment broadcast.
        bundle.putString(getString(R.string.deliveryMode), "Unknown");
        ActivityNavigator.startActivity(getActivity(), StoreHomeFragmentWrapper.class, bundle);
    }

    @Override
    public void popChildFragments() {
        if (getActivity() == null) return;
        // With a basket, the back stack is popped down to the menu entry, since flag 0 keeps that
        // entry. The pop runs at once, so the menu fragment pops its own children after the stack
        // has settled. Without a basket the base behaviour applies.
        if (OrderManager.getInstance().getActiveBasket() != null) {
            try {
                FragmentManager fm = this.getChildFragmentManager();
                BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(menuFragmentTag);
                if (fragment != null) {
                    fm.popBackStack(menuFragmentTag, 0);
                    fm.executePendingTransactions();
                    fragment.popChildFragments();
                    fragment.refreshDashboard();
                } else {
                    refreshDashboard();
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        } else {
            super.popChildFragments();
        }
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected View.OnClickListener getNavigationClickListener() {
        // The navigation click does nothing on this screen.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The tag holds the tab index set in updateToolbar.
        int position = (Integer) v.getTag();
        viewPager.setCurrentItem(position);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(NomNomApplication.getInstance(), updateReceiver);
    }

    @Override
    protected boolean showsToolbar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Retries a refresh that was deferred because the activity was not ready.
        if (pendingUpdate) {
            onRefresh();
        }

        // While a child fragment is stacked, this screen's subtree is hidden from accessibility
        // services.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            setNavigationVisible(false);
        } else {
            setNavigationVisible(true);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // The colour is chosen in priority order: red for any pending order, then transparent when
        // there is neither a basket nor cached orders, else the base colour.
        if (applyStatusBarLayout() > 0) {
            return R.color.app_red;
        }
        if (OrderManager.getInstance().getActiveBasket() == null && !updateBottomNavigation()) {
            return R.color.statusBarTransparency;
        }
        return super.getStatusBarColor();
    }

    @Override
    public void setNavigationVisible(boolean visible) {
        // Changes only accessibility importance here, not visibility.
        if (visible) {
            oderHomeParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            oderHomeParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @OnClick(R.id.pendingOrderView)
    public void onPendingOrderClick() {
        PendingOrderActivity.start(getActivity());
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }
}

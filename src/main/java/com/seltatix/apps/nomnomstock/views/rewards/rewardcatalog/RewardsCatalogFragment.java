/*
 * Shows redeemable rewards in a grid inside a swipe-to-refresh layout. On the first onCreateView
 * the views are looked up, the grid is built, cached rewards are loaded and a broadcast receiver
 * is registered; later calls reuse the stored root. loadRewards runs the repository fetch through
 * AsyncTasks, and a nested completion then replaces the shared rewards list, notifies the adapter
 * and toggles the menu items, while a separate completion stops the refresh spinner. The receiver
 * reacts to account, redemption and download events and is unregistered in onDestroy. The title
 * shows the cached point balance when it is nonzero.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.services.RewardRepository;
import com.seltatix.NomNomCoreSDK.services.PointsRepository;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class RewardsCatalogFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener {

    ImageView backgroundImage;

    protected RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    SwipeRefreshLayout swipeRefresh;
    GridSpacingItemDecoration itemDecoration;
    private MenuItem styleMenuItem;
    private MenuItem formatMenuItem;
    LinearLayout emptyView;
    /**
     * The same list instance is kept for the fragment's life; loadRewards clears and refills it
     * rather than replacing it.
     */
    List<LoyaltyRedeemableReward> rewards = new ArrayList<>();
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A DataDownloaded event reloads only when account status is stale; account history
            // and redemption updates always refresh the dashboard and reload from cache.
            if (BroadcastHelper.matches(intent, BroadcastEvent.DataDownloaded.action)) {
                showForAccessibility();
            } else {
                refreshDashboard();
                loadRewards(DataSource.CachedData);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Setup runs only while no root exists, so a recreated view returns the stored root
        // without registering the receiver again.
        if (dashboardRoot == null) {
            dashboardRoot = inflater.inflate(R.layout.fragment_rewards_catalog, container, false);
            recyclerView = dashboardRoot.findViewById(R.id.recyclerView);
            swipeRefresh = dashboardRoot.findViewById(R.id.swipe_refresh_layout);
            backgroundImage = dashboardRoot.findViewById(R.id.rewardBackgroundImage);
            emptyView = dashboardRoot.findViewById(R.id.emptyDealsBackground);
            // An argument of 1 gives a span count of 2 in setupGrid; only 0 gives a single column.
            setupGrid(1);
            loadRewards(DataSource.CachedData);
            updateDashboardNav();
            updateNavigationIcon();
        }
        return dashboardRoot;
    }

    private void updateDashboardNav() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
    }

    private void updateNavigationIcon() {
        BroadcastHelper.register(getContext(), dataReceiver, BroadcastEvent.AccountHistoryUpdated);
        BroadcastHelper.register(getContext(), dataReceiver, BroadcastEvent.LoyaltyRedemptionUpdated);
        BroadcastHelper.register(getContext(), dataReceiver, BroadcastEvent.DataDownloaded);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reads from DataSource.OriginalData; the second completion in loadRewards
        // turns the spinner off.
        swipeRefresh.setRefreshing(true);
        loadRewards(DataSource.OriginalData);
    }

    protected void showForAccessibility() {
        if (DataManager.isStale(DataManager.DataType.AccountStatus)) {
            loadRewards(DataSource.CachedData);
        }
    }

    /**
     * CachedData is used at startup and for broadcasts, and OriginalData only for pull-to-refresh.
     */
    protected void loadRewards(DataSource source) {
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                               // This field shadows the fragment's rewards, which is why the inner
                               // callback names RewardsCatalogFragment.this.rewards explicitly.
                               List<LoyaltyRedeemableReward> rewards;

                               @Override
                               public void run() throws Exception {
                                   rewards = RewardRepository.getInstance().getRewards(source).fetch();
                                   AsyncTasks.execute(new AsyncTasks.CompletionCallback() {
                                       @Override
                                       public void run(Exception e) {
                                           // The list is changed and the adapter notified in the
                                           // same callback, so the adapter learns of the new
                                           // contents right after they change.
                                           RewardsCatalogFragment.this.rewards.clear();
                                           RewardsCatalogFragment.this.rewards.addAll(rewards);
                                           adapter.notifyDataSetChanged();
                                           recyclerView.scheduleLayoutAnimation();
                                           setMenuItemsVisible(!RewardsCatalogFragment.this.rewards.isEmpty());
                                       }
                                   });
                               }
                           },
                new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void setupGrid(int columns) {
        createAdapter(columns);
        // A single column for the list style, two columns otherwise
        int spanCount = 2;
        if (columns == 0) {
            spanCount = 1;
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // The decoration is added only once; later calls just change its span count, so
        // decorations do not pile up on the RecyclerView.
        if (itemDecoration == null) {
            int spacing = DisplayUtils.dpToPx(2);
            itemDecoration = new GridSpacingItemDecoration(spanCount, spacing, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        itemDecoration.setSpanCount(spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    protected void createAdapter(int columns) {
        adapter = new RewardCatalogAdapter(this, columns);
    }

    /**
     * Returns the cached point balance cut to an int, so 1234.9 becomes 1234; when the lookup
     * throws, the error is logged and 0 is returned.
     */
    private int updateToolbar() {
        double value = 0;
        try {
            value = PointsRepository.getInstance().getPoints(DataSource.CachedData).getValue();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return (int) value;
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Matches the three registrations made in updateNavigationIcon.
        BroadcastHelper.unregister(getContext(), dataReceiver);
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        // Any balance that truncates to 0, including a failed lookup or 0.5 points, shows the
        // use_my_points string instead of the formatted count.
        if (updateToolbar() != 0) {
            return getString(R.string.rewardCatalog, updateToolbar());
        } else {
            return getString(R.string.use_my_points);
        }
    }

    @Override
    protected boolean hasBackNavigation() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps the menu from gaining duplicate items when it is built again.
        menu.clear();
        inflater.inflate(R.menu.menu_list_style_format, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean shouldShowDrawer() {
        return false;
    }

    @Override
    protected boolean showsToolbar() {
        return false;
    }

    @Override
    public int getBottomNavVisibility() {
        // 0 is the value of View.VISIBLE.
        return 0;
    }

    protected void setMenuItemsVisible(boolean val) {
        // Nothing changes unless both menu items have been set.
        if (styleMenuItem != null && formatMenuItem != null) {
            styleMenuItem.setVisible(val);
            formatMenuItem.setVisible(val);
        }
    }

    /**
     * Brings the member's account status and deal messages up to date in the background; the
     * deals shown are reloaded by the caller.
     */
    protected void refreshData() {
        DataManager.downloadData(DataManager.DataType.AccountStatus, DataManager.DataType.RichMessages);
        onDataUpdated();
    }
}

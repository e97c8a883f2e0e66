/*
 * Reuses the catalog fragment's grid, swipe refresh and broadcast handling, but fills the grid
 * with deals from DealManager kept in its own list, which is handed to DealsAdapter. Each load
 * either shows the deals or hides the grid and background in favour of an empty view, and then
 * refreshes the dashboard. An analytics trace is started when the adapter is created; it is given
 * the deal count and stopped when a load finishes.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;

import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.AnalyticsManager;
import com.seltatix.apps.nomnomstock.managers.AnalyticsManager.AnalyticsEvent;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.managers.DealData;
import com.seltatix.apps.nomnomstock.managers.DealManager;

import java.util.ArrayList;
import java.util.List;

public class UserDealsFragment extends RewardsCatalogFragment {

    /**
     * The adapter is built with this instance, so loads clear and refill it in place; assigning a
     * new list would leave the adapter on the old one.
     */
    private List<DealItem> deals = new ArrayList<>();

    @Override
    protected void createAdapter(int columns) {
        adapter = new DealsAdapter(this, columns, deals);
        AnalyticsManager.Tracer.getInstance().start(AnalyticsEvent.TRACE_LOAD_DEALS);
    }
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        loadRewards(DataSource.OriginalData);
        // Besides reloading deals from the original source, this downloads the account status and
        // deal messages again.
        refreshData();
    }

    @Override
    protected void showForAccessibility() {
        // A reload happens when either data type is stale.
        if (DataManager.isStale(DataManager.DataType.AccountStatus, DataManager.DataType.RichMessages)) {
            refreshData();
            loadRewards(DataSource.CachedData);
        }
    }

    @Override
    protected void loadRewards(DataSource source) {
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            DealData dealData;

            @Override
            public void run() throws Exception {
                // If loadDeals throws, the nested completion is never scheduled, so the list and
                // views keep their previous state.
                dealData = DealManager.loadDeals(source);
                AsyncTasks.execute(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        // An empty result hides the grid and background and shows the empty view.
                        // The deals list is cleared and the adapter notified in this case.
                        if (dealData.getDeals().isEmpty()){
                            deals.clear();
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.GONE);
                            backgroundImage.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            deals.clear();
                            deals.addAll(dealData.getDeals());
                            adapter.notifyDataSetChanged();
                            recyclerView.scheduleLayoutAnimation();
                            recyclerView.setVisibility(View.VISIBLE);
                            backgroundImage.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        // The menu items stay hidden when no deals were loaded.
                        setMenuItemsVisible(!deals.isEmpty());
                        // Refresh the dashboard after the deals are updated
                        refreshDashboard();
                        // The count is 0 when the empty branch ran.
                        AnalyticsManager.Tracer.getInstance().setItemCount(dealData.getDeals().size());
                        AnalyticsManager.Tracer.getInstance().stop(AnalyticsEvent.TRACE_LOAD_DEALS);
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

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.deals);
    }

    @Override
    public String getSubtitle3() {
        return getDefaultSubtitle();
    }

}

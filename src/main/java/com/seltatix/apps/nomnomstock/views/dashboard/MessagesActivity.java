/*
 * Shows a list of message items in a RecyclerView, with an empty-state layout instead when there
 * are none. The list is filled from cached data on creation and whenever a broadcast reports
 * updated news items or rich messages, and from original data when the user pulls to refresh. Each
 * load fetches on a worker thread, then on the main thread refills the shared items list the
 * adapter draws from and switches between list and empty state; a second callback then stops the
 * refresh indicator. onCreate has to build the adapter before the first load, because the
 * main-thread step calls adapter.notifyDataSetChanged. The receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.helpers.AppHelper;
import com.seltatix.NomNomCoreSDK.helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.enums.UpdateEvent;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.MessageManager;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.rewards.RewardItem;

import java.util.ArrayList;
import java.util.List;

public class MessagesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyState)
    LinearLayout emptyState;
    /**
     * The adapter holds this same list, so loads clear and refill it in place instead of assigning
     * a new list; a new list would leave the adapter drawing the old one.
     */
    List<RewardItem> items = new ArrayList<>();
    MessagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        setToolbar(getString(R.string.messages), getSubtitle(), false, getAdaMessagesTitle());

        setupRecyclerView();
        loadMessages(DataSource.CachedData);
        registerRefreshReceivers();
    }

    private void registerRefreshReceivers() {
        // One receiver is registered for both events, so either event triggers the same cached
        // reload.
        AppHelper.registerReceiver(NomNomApplication.getInstance(), dataReceiver, UpdateEvent.NewsItemsUpdated);
        AppHelper.registerReceiver(NomNomApplication.getInstance(), dataReceiver, UpdateEvent.RichMessagesUpdated);
    }

    /**
     * Each broadcast shows the loading state and reloads from cache; loadMessages' completion
     * callback later turns the refresh indicator off.
     */
    private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLoading();
            loadMessages(DataSource.CachedData);
        }
    };

    private void loadMessages(DataSource source) {
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // Runs on the worker thread; source picks cached data (startup, broadcasts) or
                // original data (pull to refresh).
                List<RewardItem> messages = MessageManager.fetchMessages(source);
                if(source==DataSource.OriginalData)
                    showLoading();
                // Update the list on the main thread
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        // Clearing before adding keeps reloads from piling up: two loads that each
                        // return 3 messages leave 3 items, not 6.
                        items.clear();
                        items.addAll(messages);
                        adapter.notifyDataSetChanged();
                        // A fetch returning zero messages hides the list and shows emptyState; any
                        // non-empty result does the reverse.
                        if (items.isEmpty()) {
                            emptyState.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyState.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        setToolbar(getString(R.string.messages), getSubtitle(), false);
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // Runs whether or not the task threw, and e is not inspected, so a failed fetch
                // only stops the spinner and leaves the previous items shown.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupRecyclerView(){
        adapter = new MessagesAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        AnalyticsTracker.getInstance().trackMessagesViewed();
    }

    /**
     * The subtitle is the format argument of the adaMessages string resource.
     */
    protected String getAdaMessagesTitle() {
        return String.format(getString(R.string.adaMessages), getSubtitle());
    }

    @Override
    public void onRefresh() {
        // Turned on here and off by loadMessages' completion callback once the original-data fetch
        // ends.
        swipeRefreshLayout.setRefreshing(true);
        loadMessages(DataSource.OriginalData);
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistered from the same application context it was registered on in onCreate, before
        // the base class tears down.
        BroadcastHelper.unregisterReceiver(NomNomApplication.getInstance(), dataReceiver);
        super.onDestroy();
    }
}

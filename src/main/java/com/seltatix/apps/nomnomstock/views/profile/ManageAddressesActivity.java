/*
 * Lists the session's delivery addresses and lets the user delete them. The list is loaded in the
 * background into the addresses field, which the adapter shares, so changing that list and calling
 * notifyDataSetChanged refreshes the screen. Swipe-to-refresh reloads the list. Tapping a row
 * deletes that address through the session. The edit menu item or a long press starts an action
 * mode that keeps the adapter in edit mode until the mode ends. onDestroy unsubscribes any pending
 * load or delete.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.SpaceItemDecoration;
import com.seltatix.NomNomUISDK.Utils.UiUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import timber.log.Timber;

public class ManageAddressesActivity extends BaseActivity implements ActionMode.Callback, SwipeRefreshLayout.OnRefreshListener, AddressAdapter.AddressClickListener {

    protected AddressAdapter adapter;
    /**
     * Shared with the adapter by reference and changed in place, never replaced, so the adapter
     * always sees the current items.
     */
    List<DeliveryAddress> addresses = new ArrayList<>();
    /**
     * At most one load and one delete are tracked, and starting a new one unsubscribes the
     * previous one first.
     */
    Subscription loadSubscription;
    Subscription deleteSubscription;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Non-null while an action mode is open, which stops the edit item and long press from
     * starting a second one.
     */
    private ActionMode actionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_addresses);
        ButterKnife.bind(this);
        setScreenTitle(getString(R.string.manageAddresses));
        // The load starts before setupRecyclerView runs, but its results are applied on the main
        // thread, where a missing adapter only skips the list update.
        loadAddresses();
        setupRecyclerView();
        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        AppUtils.tintMenu(menu,R.color.colorAction);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.edit) {
            if (actionMode == null)
                actionMode = startActionMode(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
    }

    private void loadAddresses() {
        swipeRefreshLayout.setRefreshing(true);
        cancelLoadRequest();
        loadSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
                                             // Written on the background thread and read in the
                                             // main-thread callback posted right after it.
                                             List<DeliveryAddress> fetched;

                                             @Override
                                             public void run() throws Exception {
                                                 fetched = SessionManager.getInstance().getDeliveryAddresses();
                                                 AsyncTasks.postToMainThread(new AsyncTasks.CompletionCallback() {
                                                     @Override
                                                     public void run(Exception exception) {
                                                         // If the activity is closing, the callback stops
                                                         // before touching any view.
                                                         if (isFinishing()) return; // bailout ASAP
                                                         swipeRefreshLayout.setRefreshing(false);
                                                         // On an error only the spinner stops. A null fetch
                                                         // keeps the old items but still refreshes the
                                                         // adapter.
                                                         if (exception == null && adapter != null) {
                                                             if (fetched != null) {
                                                                 addresses.clear();
                                                                 addresses.addAll(fetched);
                                                             }
                                                             adapter.notifyDataSetChanged();
                                                         }
                                                     }
                                                 });
                                             }
                                         }
        );
    }

    protected void setupRecyclerView() {
        adapter = new AddressAdapter(this,this,addresses);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(UiUtils.dpToPx(8), UiUtils.dpToPx(0)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        deleteAddressAt(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (actionMode == null)
            actionMode = startActionMode(this);
    }

    public void deleteAddressAt(final int position) {
        // Positions past the end are ignored; for example, position 3 in a list of three items
        // returns here.
        if (position>=addresses.size())
            return;
        // The address is captured now, so the completion removes this object rather than whatever
        // sits at that position by then.
        final DeliveryAddress address = addresses.get(position);
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        cancelDeleteRequest();
        deleteSubscription = AsyncTasks.runAsync(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().deleteDeliveryAddress(address);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                // The dialog closes and the adapter is refreshed whatever the outcome, and a
                // failure is only logged.
                LoadingDialog.dismiss();
                if (exception != null) Timber.e(exception);
                // The address is removed locally only if the server call did not throw.
                else addresses.remove(address);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        AppUtils.tintMenu(menu,R.color.colorAction);
        mode.setTitle(getString(R.string.deliveryAddressActionMode));
        // Edit mode lasts exactly as long as the action mode; onDestroyActionMode turns it off.
        adapter.setEditMode(true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the platform the action menu needs no update.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // The delete item deletes nothing by itself; it only closes the mode, and deleting
            // happens in onItemClick.
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the field lets the next edit press or long press open a new action mode.
        if (actionMode != null)
            actionMode = null;
        adapter.setEditMode(false);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadAddresses();
    }

    private void cancelLoadRequest() {
        // Subscriptions that have already finished or been cancelled are left alone.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    private void cancelDeleteRequest() {
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending delete and load work is unsubscribed as the activity goes away.
        super.onDestroy();
        cancelDeleteRequest();
        cancelLoadRequest();
    }
}

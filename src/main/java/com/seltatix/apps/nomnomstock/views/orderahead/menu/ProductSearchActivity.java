/*
 * Searches one store's products as the user types and shows the matches in a list. start puts the
 * store and the isReadOnly flag into the launch Bundle. onCreate builds the results list,
 * configures the search view, and listens for a back-button broadcast that closes the keyboard.
 * Each query runs on a background thread through ProductService, and its result is posted to the
 * main thread. There, only the newest query's result replaces the contents of the results list.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.services.ProductService;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.store.storesearch.CustomMaterialSearch;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchActivity extends BaseActivity {

    @BindView(R.id.searchView)
    CustomMaterialSearch searchView;

    ProductSearchAdapter resultsAdapter;
    List<Product> results = new ArrayList<>();
    /**
     * Counts the queries started; searchProducts compares against it to drop replies to queries
     * that a newer one has replaced.
     */
    private int searchCount;
    BroadcastReceiver hideKeyboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissSearch();
        }
    };

    public static void start(Activity activity, Store store, boolean isReadOnly) {
        // Does nothing for a missing or finishing activity or a null store, since the search
        // screen needs a store to query.
        if (activity != null && !activity.isFinishing() && store != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("store", Parcels.wrap(store));
            bundle.putBoolean("isReadOnly", isReadOnly);
            ActivityNavigator.startActivity(activity, ProductSearchActivity.class, bundle);
        }
    }

    private Store getStore() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        return Parcels.unwrap(bundle.getParcelable("store"));
    }

    private boolean isReadOnly() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        return bundle != null && bundle.getBoolean("isReadOnly");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        // The adapter must exist before setupSearchView, which starts the first search whose
        // results are pushed into it.
        setupResults();
        setupSearchView();
        registerReceiver();
    }

    private void setupResults() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // results is the list whose contents showResults replaces in place; the list object itself
        // is never swapped.
        resultsAdapter = new ProductSearchAdapter(this, results, getStore(), isReadOnly());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultsAdapter);
    }

    private void setupSearchView() {

        searchView.setHint(getString(R.string.productSearchMenu));
        searchView.setQuery("", false);
        searchView.setEllipsize(true);
        searchView.setVoiceSearch(false);
        searchView.setActivity(this);
        searchView.setSubmitOnClick(true);
        // An empty query runs once so the list is filled before the user types.
        search("");
        searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches, hides the keyboard and logs the query, while each text
                // change only searches.
                search(query);
                dismissSearch();
                AnalyticsTracker.Tracker.getInstance().trackProductSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }
        });

        View cancelButton = searchView.findViewById(R.id.cancelButton);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void search(String query) {
        searchProducts(query, getStore());
    }

    private void searchProducts(final String query, final Store store) {

        // Example: typing "b" starts search 1, then "bu" starts search 2. If search 1 finishes
        // last, 1 no longer equals searchCount 2 and its result is dropped, so an older reply
        // never overwrites a newer one.
        final int searchId = ++searchCount;
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                final List<Product> products = ProductService.getInstance().searchProducts(query, store);
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        if (searchId == searchCount) {
                            showResults(products);
                        }
                    }
                });
            }
        });
    }

    private void dismissSearch() {
        searchView.clearFocus();
        searchView.hideKeyboard();
    }

    private void showResults(final List<Product> products) {

        AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // Clearing and refilling the list and then notifying the adapter keeps the
                // displayed rows in step with results.
                results.clear();
                results.addAll(products);
                resultsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        AppUtils.tintMenuIcons(menu, R.color.toolbarIconColor);
        return super.onCreateOptionsMenu(menu);
    }

    private void registerReceiver() {
        // The action name comes from a string resource, so senders must broadcast that same string
        // to close the keyboard here.
        BroadcastHelper.registerForAction(NomNomApplication.getInstance(), hideKeyboardReceiver, getString(R.string.BackButtonPressed));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(NomNomApplication.getInstance(), hideKeyboardReceiver);
    }

    @Override
    protected boolean isHomeUpEnabled() {
        return true;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }
}

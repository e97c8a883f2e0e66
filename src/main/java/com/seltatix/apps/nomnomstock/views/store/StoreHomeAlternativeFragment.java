/*
 * Shows a pull-to-refresh list of stores built from three lists: cached stores and remote stores
 * for a logged-in user, plus up to 250 stores near the last known location, each passed through
 * AppUtils.filterStores with the search flag. The fragment owns the three lists and hands them to
 * StoresAdapter once, so every reload clears and refills them in place on the UI thread and then
 * notifies the adapter. A reload starts when the view is first created, when a stores-updated
 * broadcast arrives, after a location fetch, and from refreshAfterLocation and
 * refreshAfterPermission. Background work is held as Subscriptions, so a new reload or destroying
 * the view cancels the one in flight. A single menu item opens store search as a child fragment.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Helpers.BroadcastManager;
import com.seltatix.NomNomCoreSDK.Helpers.LocationHelper;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.EventType;
import com.seltatix.NomNomCoreSDK.Enums.OrderType;
import com.seltatix.NomNomCoreSDK.Services.StoreService;
import com.seltatix.NomNomCoreSDK.Services.UserSession;
import com.seltatix.NomNomCoreSDK.Tasks.BackgroundTask;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class StoreHomeAlternativeFragment extends BaseStoreFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in setupRecyclerView; while it is null, the UI step of loadStores skips the update.
     */
    StoresAdapter storesAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Static, so the last fetched location is shared by every instance and outlives the view;
     * loadNearbyStores returns an empty list while it is null.
     */
    public static Location lastLocation;
    /**
     * Kept so cancelLocationTask can unsubscribe a pending fetch before a new one starts and in
     * onDestroyView.
     */
    Subscription locationTask;

    /**
     * Kept so cancelStoresTask can stop an in-flight reload before its results overwrite newer
     * ones.
     */
    Subscription storesTask;

    /**
     * This list and the two below go to StoresAdapter by reference, so they must be changed in
     * place with clear and addAll and never reassigned, or the adapter keeps the old lists.
     */
    List<Store> remoteStores = new ArrayList<>();

    List<Store> cachedStores = new ArrayList<>();

    List<Store> nearbyStores = new ArrayList<>();
    /**
     * Starts as CachedData; onRefresh switches it to OriginalData and nothing here switches it
     * back, so later loads keep that source.
     */
    DataSource dataSource=DataSource.CachedData;

    /**
     * Any EventType.StoresUpdated broadcast triggers a full reload; registered in onCreateView and
     * unregistered in onDestroy.
     */
    BroadcastReceiver storesUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadStores();
        }
    };
/**
 * The flow and order type are stored as their value fields under the keys "StoreFlow" and
 * "orderType".
 */
public static StoreHomeAlternativeFragment newInstance(BaseStoreFragment.StoreFlow storeFlow, OrderType orderType)
{
    StoreHomeAlternativeFragment fragment=new StoreHomeAlternativeFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("StoreFlow",storeFlow.value);
    bundle.putString("orderType", orderType.value);
    fragment.setArguments(bundle);
    return  fragment;
}



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstance) {
        // rootView is reused when the view is recreated, so binding, adapter setup, the first load
        // and the location request run only on first inflation, while the menu flag, background
        // and receiver registration run every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_home_alternative, parent, false);
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
            loadStores();
            permissionHelper.requestLocation(this);
        }
        setHasOptionsMenu(true);
        applyBackground(rootView);
        registerStoresReceiver();
        return rootView;
    }

    private void applyBackground(View rootView)
    {
        // Only store-select mode gets the opaque background color.
        if(isStoreSelect()) {
            rootView.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.viewBackGround));
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Only re-renders the data already held when location is on; it does not start a reload.
        if (LocationHelper.isLocationEnabled(getActivity())) {
            {
                if (storesAdapter != null) {
                    storesAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops any items already in the menu, so exactly one Search item is shown.
        menu.clear();
        MenuItem mnu1 = menu.add("Search");
        mnu1.setIcon(R.drawable.store_search);
        mnu1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        AppUtils.tintMenuIcons(menu, R.color.toolbarIconColor);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matched by title text, so this string must equal the one passed to menu.add above.
        if(item.getTitle().equals("Search")) {
            showSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void showSearch() {
            StoreSearchFragment fragment = StoreSearchFragment.newInstance(getStoreFlow(),getSearchFlag(),false,false);
            // Added to the back stack so Back pops the search and returns to this list.
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("StoreSearchAcitvity").commit();
    }
    void fetchLocation() {
        // Cancels any earlier fetch so only one runs; the callback reloads stores whether or not
        // the fetch threw.
        cancelLocationTask();
        locationTask = BackgroundTask.execute(new BackgroundTask.BackgroundWork() {
            @Override
            public void run() throws Exception {
                lastLocation = LocationHelper.getLastLocation(NomNomApplication.getInstance());
            }
        }, new BackgroundTask.BackgroundCallback() {
            @Override
            public void run(Exception error) {
                loadStores();
            }
        });
    }

    void refreshAfterLocation() {
        loadStores();
    }

    void refreshAfterPermission() {
        loadStores();
    }

    private void loadStores() {
        // Returns when the views are not bound, so no reload runs without a spinner to show.
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.setRefreshing(true);
        // Stops an older reload so its slower results cannot replace these.
        cancelStoresTask();
        storesTask = BackgroundTask.execute(new BackgroundTask.BackgroundWork() {
            @Override
            public void run() throws Exception {
                // The three loads run one after another off the UI thread; an exception from the
                // cached or remote load ends run before the UI update is posted, while
                // loadNearbyStores catches its own.
                final List<Store> cachedStore = loadCachedStores();
                final List<Store> remoteStores = loadRemoteStores();
                final List<Store> nearbyStores = loadNearbyStores();
                BackgroundTask.runOnUiThread(new BackgroundTask.BackgroundCallback() {
                    @Override
                    public void run(Exception error) {
                        // The view may be gone by the time this posted step runs.
                        if(!isViewActive()) return;

                        if (storesAdapter == null) return;
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // these exact list objects.
                        StoreHomeAlternativeFragment.this.nearbyStores.clear();
                        StoreHomeAlternativeFragment.this.cachedStores.clear();
                        StoreHomeAlternativeFragment.this.remoteStores.clear();


                        StoreHomeAlternativeFragment.this.nearbyStores.addAll(nearbyStores);
                        StoreHomeAlternativeFragment.this.cachedStores.addAll(cachedStore);
                        StoreHomeAlternativeFragment.this.remoteStores.addAll(remoteStores);

                        storesAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, new BackgroundTask.BackgroundCallback() {
            @Override
            public void run(Exception error) {
                // Stops the spinner once the background work ends; the null check covers a
                // destroyed view.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    private List<Store> loadNearbyStores() {
        try {
            if (lastLocation == null)
                return new ArrayList<>();
            double lat = lastLocation.getLatitude();
            double lng = lastLocation.getLongitude();
            Location loc = new Location("Location");
            loc.setLongitude(lng);
            loc.setLatitude(lat);
            // Filtering happens before the cap, so the limit counts filtered stores: 400 filtered
            // stores give the first 250, while 12 give all 12.
            List<Store> stores = AppUtils.filterStores(StoreService.getInstance().getNearbyStores(loc,dataSource,3).stores,getSearchFlag());
            // Show at most 250 nearby stores
            return stores.subList(0, Math.min(stores.size(), 250));
        } catch (Exception ex) {
            // Any failure yields an empty nearby list instead of failing the whole reload.
            d.a.a_2.b(ex);
        }
        return new ArrayList<>();
    }
    private List<Store> loadCachedStores() throws Exception {
        // A logged-out user gets an empty list here and from loadRemoteStores, so only nearby
        // stores show.
        if (UserSession.getInstance().isLoggedIn()) {
            return AppUtils.filterStores(StoreService.getInstance().getCachedStores(dataSource),getSearchFlag());
        }
        return new ArrayList<>();
    }

    private List<Store> loadRemoteStores() throws Exception {
        if (UserSession.getInstance().isLoggedIn()) {
            return AppUtils.filterStores(StoreService.getInstance().getRemoteStores(dataSource),getSearchFlag());
        }
        return new ArrayList<>();
    }
    private void setupRecyclerView() {
        // The adapter takes the lists in remote, cached, nearby order.
        storesAdapter = new StoresAdapter(this, remoteStores,cachedStores,nearbyStores);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(storesAdapter);

        // Pulling the list calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.primary));
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public String getTitle() {
        if (isStoreSelect()) {
            return getString(R.string.storeSelectTitle);
        }
        return getString(R.string.storesTitle);
    }



    private void registerStoresReceiver() {
        BroadcastManager.registerReceiver(NomNomApplication.getInstance(), storesUpdatedReceiver, EventType.StoresUpdated);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to permissionHelper with this fragment as the target.
        permissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected boolean isPickerEnabled() {
        return isStoreSelect();
    }
    @Override
    protected boolean isSelectable()
    {
        return isStoreSelect();
    }

    // Pull-to-refresh bypasses the cache
    @Override
    public void onRefresh() {
        // Only the source is switched and location requested again here; this method does not call
        // loadStores itself.
        dataSource=DataSource.OriginalData;

        permissionHelper.requestLocation(this);
    }

    private void cancelLocationTask() {
        if (locationTask != null && !locationTask.isUnsubscribed())
            locationTask.unsubscribe();
    }
    private void cancelStoresTask() {
        if (storesTask != null && !storesTask.isUnsubscribed())
            storesTask.unsubscribe();
    }
    private void refreshCancelTasks() {
        cancelLocationTask();
        cancelStoresTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending work so callbacks stop reaching a torn-down view; rootView itself is
        // kept for reuse.
        refreshCancelTasks();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, so broadcasts still reach loadStores in
        // between, where it returns early only if swipeRefreshLayout is null.
        BroadcastManager.unregisterReceiver(NomNomApplication.getInstance(), storesUpdatedReceiver);
    }

    @Override
    protected boolean showsCart() {
        return false;
    }

    @Override
    public View getContainerView() {
        // The bound parent layout serves as this fragment's container view.
        return parent;
    }
}

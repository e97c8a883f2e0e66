/*
 * Shows the stores a user can choose from, split into nearby, favorite and recent lists, with a
 * map of the listed stores when showForAccessibility() is true and a continue button for the
 * chosen store. After the view is built, a one-second delayed task calls StoreLocationLoader.load
 * and then loadStores, which fetches all three lists off the main thread, refills the list fields
 * on the main thread and redraws the list and map. Pull-to-refresh switches dataSource to
 * OriginalData and calls StoreLocationLoader.load, while a StoresUpdated broadcast switches it
 * back to CachedData and reloads. Store taps go to the StoreOrderNavigator view model, and its
 * three event streams drive selection, the detail screen, basket transfer and announcements. The
 * isRefreshing flag and the two Subscription fields stop loads from overlapping, and onDestroyView
 * cancels them.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenchtose.tooltip.Tooltip;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.Helpers.LocationUtils;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastAction;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Managers.RecentOrderManager;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Managers.StoreManager;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.PreferenceUtils;
import com.seltatix.NomNomCoreSDK.Utils.ScreenUtils;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.DimenUtils;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;
import com.seltatix.apps.nomnomstock.utils.ToolTipHelper;
import com.seltatix.apps.nomnomstock.views.more.Resource;
import com.seltatix.apps.nomnomstock.views.orderahead.order.SelectOrderTypeActivity;
import com.seltatix.apps.nomnomstock.views.store.viewholder.StoreItemViewHolder;
import com.seltatix.apps.nomnomstock.views.store.storedetail.StoreAlternativeDetailFragment;
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import util.log.Logger;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener for pull-to-refresh, OnMapReadyCallback to
 * receive the map, and the view holder's click listener for store rows.
 */
public class StoreHomeFragment extends StoreSelectionBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback, StoreItemViewHolder.OnStoreClickListener {

    /**
     * These three lists are cleared and refilled in place by loadStores rather than reassigned, so
     * the same list objects handed to the adapter and to setItems keep receiving new contents.
     */
    List<Store> recentStores = new ArrayList<>();
    List<Store> favoriteStores = new ArrayList<>();
    List<Store> nearbyStores = new ArrayList<>();
    /**
     * Passed to every StoreManager and RecentOrderManager call. It starts as CachedData, becomes
     * OriginalData on pull-to-refresh, and returns to CachedData only when the StoresUpdated
     * broadcast arrives.
     */
    DataSource dataSource = DataSource.CachedData;
    MenuItem searchMenuItem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.continueBtn)
    NomNomButton continueBtn;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.topScreenInstructionText)
    TextView topScreenInstructionText;
    @BindView(R.id.storeHomeParent)
    RelativeLayout storeHomeParent;
    @BindView(R.id.timeTextView)
    NomNomTextView timeTextView;
    /**
     * Obtained from ViewModelProvider in onCreateView. Its LiveData events are observed in
     * observeViewModel, and it handles store navigation and order transfer.
     */
    StoreOrderNavigator storePresenter;
    /**
     * Created in setupRecyclerView before any load runs. Both the load callback and updateMap
     * check it for null and skip their work while it is missing.
     */
    ProductViewHolder adapter;
    // Members
    Subscription locationSubscription;
    /**
     * Holds the running loadStores task so cancelStoresLoad can unsubscribe it before a new load
     * starts or when the view is destroyed.
     */
    Subscription storesSubscription;
    /**
     * Stays null until onMapReady runs, which happens only when the map container is shown.
     * updateMap and addStoreMarkers return early while it is null.
     */
    private GoogleMap googleMap;
    /**
     * Kept in a field so the very same listener instance that onCreateView adds can be removed
     * again in onDestroyView.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::onBackStackChanged;
    /**
     * This flag lets only one store load run at a time. It is cleared in the completion
     * callback of loadStores and when the view is destroyed. A load requested while one is
     * running is dropped, not queued.
     */
    private boolean isRefreshing = false;
    /**
     * The order of these ids fixes the tab positions. updateStoreList indexes this array by the
     * selected tab position, and each tab's tag holds the id that onTabSelected compares.
     */
    int[] tabTitles = {R.string.storeNearbyTab, R.string.storeFavTab, R.string.storeTitleRecent};
    /**
     * Static so the tooltip created from the menu callback can still be dismissed by
     * dismissSearchTooltip, which also clears it back to null.
     */
    private static Tooltip searchTooltip;
    /**
     * Cached Location
     */
    public static Location lastLocation;
    /** The device location last looked up for a store's details. */
    public static Location currentLocation;

    /**
     * Broadcast receiver to listen for StoresUpdated notifications
     */
    BroadcastReceiver storesUpdatedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws with the data already held, then resets dataSource to CachedData before
            // reloading. Because of that reset, any later load after a pull-to-refresh reads
            // cached data again.
            refreshStoreView();
            updateTimeText();
            dataSource = DataSource.CachedData;
            loadStores();
        }
    };


    public StoreHomeFragment() {
    }

    /**
     * Stores the flow's int value under "StoreFlow" and the delivery mode's string value under
     * "orderType" in the fragment arguments.
     */
    public static StoreHomeFragment newInstance(BaseStoreFragment.StoreFlow flow, DeliveryMode mode) {
        StoreHomeFragment homeFragment = new StoreHomeFragment();
        Bundle args = new Bundle();
        args.putInt("StoreFlow", flow.value);
        args.putString("orderType", mode.value);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_store_home, container, false);
        // Binding must happen before setupMapFragment, setupRecyclerView and the other setup
        // calls, because they use the bound views.
        ButterKnife.bind(this, rootView);

        setScreenReaderVisible(true);

        // Setup Map
        setupMapFragment(rootView);

        setupRecyclerView();
        // The view model is created after setupRecyclerView. This is fine because the adapter's
        // click callback reaches storePresenter only when a row is tapped.
        storePresenter = new androidx.lifecycle.ViewModelProvider(this).get(StoreOrderNavigator.class);
        observeViewModel();

        // Enable Menu
        setHasOptionsMenu(true);
        // Registers on the application context. The matching unregister is in onDestroy, so
        // broadcasts keep arriving between onDestroyView and onDestroy; loadStores then returns
        // early once swipeRefreshLayout is null or the fragment is inactive.
        registerStoresReceiver();

        configureTabs();

        // The location lookup and the first store load wait one second inside this call. The
        // adapter shows its empty list until then.
        scheduleLocationRefresh();
        updateTimeText();
        this.setUserVisibleHint(true);
        // Listens to the child back stack that openStoreSearch pushes onto, so the dashboard
        // refreshes once that stack empties.
        this.getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        return rootView;
    }

    private void observeViewModel(){
        // All three streams are bound to the view lifecycle, so events stop arriving after
        // onDestroyView, and a new view re-registers them.
        storePresenter.getStoreSelectedEvents().observe(getViewLifecycleOwner(), this::onStoreSelected);
        storePresenter.getSelectionResultEvents().observe(getViewLifecycleOwner(), this::onSelectionResult);
        storePresenter.getAnnounceEvents().observe(getViewLifecycleOwner(), this::announceStoreSelected);
    }

    private void onStoreSelected(Resource<Store> storeResource){
        // Only the presence of data is checked. The store that gets confirmed or passed on is the
        // selectedStore field, not the store inside the resource.
        if(storeResource.getData() != null){
            confirmTransfer(OrderManager.getInstance().getBasket(), selectedStore);
        } else {
            // Without data, the order-type screen opens with the basket's current store as the
            // first store argument and the selected store as the target.
            SelectOrderTypeActivity.LAUNCHER.start(getActivity(), OrderManager.getInstance().getBasket().store, selectedStore,
                    false, true);
        }
    }

    private void onSelectionResult(Resource<Store> storeResource){
        // In accessibility mode the result only marks the store as selected. Otherwise it opens
        // the alternative detail screen, which itself ignores a null store.
        if(storeResource != null) {
            if (showForAccessibility()) {
                setSelectedStore(storeResource.getData());
            } else {
                openAlternativeDetail(storeResource.getData());
            }
        }
    }

    private void announceStoreSelected(Resource<Store> storeResource) {
        // Formats the accessibility string with selectedStore's name, so selectedStore must
        // already be set when this event fires.
        AppUtils.showToast(getContext(), String.format(getString(R.string.store_selected_accessibility), selectedStore.getName()));
    }

    @Override
    public View getContentView() {
        return storeHomeParent;
    }

    public void onBackStackChanged() {
        // Reacts only when the last child entry is popped, for example when returning from the
        // search screen, and not on every push or pop.
        if (this.getChildFragmentManager().getBackStackEntryCount() == 0) {
            refreshDashboard();
        }
    }


    protected void scheduleLocationRefresh() {
        // Runs on the main thread after one second. The isFragmentActive check covers a fragment
        // that was detached during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFragmentActive())
                    return;

                // Load Location
                StoreLocationLoader.load(StoreHomeFragment.this);

                // Load Stores
                loadStores();
            }
        }, 1000);
    }

    private void updateTimeText() {
        // getTimeText() is called up to five times. Null and empty text both hide the view;
        // anything else is shown and also placed into the adaRestaurants content description.
        if (getTimeText() == null || getTimeText().isEmpty()) {
            timeTextView.setVisibility(View.GONE);
        } else {
            if(getTimeText() != null) {
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(getTimeText());
                timeTextView.setContentDescription(String.format(getString(R.string.adaRestaurants),getTimeText()));
            }
        }

    }

    @Override
    protected String getAccessibilityLabel() {

        boolean isFlow = isSelectionFlow();
        String actionText = "";
        String adaString = "";

        // The close button takes priority over the back button. When neither applies, actionText
        // stays empty and the label is just the formatted title.
        if (showsCloseButton()) {
            actionText = getString(R.string.adaCloseBtn);
        } else if (isFlow) {
            actionText = getString(R.string.adaBackBtn);
        }

        adaString = String.format(getString(R.string.adaConcat), actionText, getTitleText());

        return adaString;
    }

    private void setupMapFragment(View rootView) {

        View mapFragmentContainer = rootView.findViewById(R.id.mapContainer);

        // The map only exists when showForAccessibility() is true. Otherwise the container is
        // hidden, googleMap stays null, and every map update is skipped.
        if (showForAccessibility()) {
            mapFragmentContainer.setVisibility(View.VISIBLE);

            Handler handler = new Handler();
            // The map fragment is created one second later, and only if the fragment is still
            // active by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isFragmentActive())
                        return;

                    // Create Map Fragment
                    FragmentManager fm = getChildFragmentManager();//this instead of getSupportFragmentManager()
                    // Looks up an existing map by tag first, so a recreated view reuses the map
                    // fragment that the child manager kept, instead of adding a second one.
                    SupportMapFragment fragment = (SupportMapFragment) fm.findFragmentByTag("mapFragment");
                    if (fragment == null) {
                        fragment = new SupportMapFragment();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(R.id.mapContainer, fragment, "mapFragment");
                        FragmentActivity activity = getActivity();
                        // The commit is skipped when the activity is gone or finishing.
                        // getMapAsync is still requested on the uncommitted fragment in that case.
                        if (activity != null && !activity.isFinishing()) {
                            transaction.commit();
                            // Runs the add transaction right away so the map fragment is attached
                            // before getMapAsync is requested.
                            fm.executePendingTransactions();
                        }
                    }

                    if (fragment != null) {
                        // Setup Google Map
                        fragment.getMapAsync(StoreHomeFragment.this);
                    }
                }
            }, 1000);
        } else {
            mapFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the bottom entry of the child back stack is checked. When it is the search screen,
        // this content stays hidden from screen readers; in every other case it is made readable
        // again.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            if (getChildFragmentManager().getBackStackEntryAt(0).getName() != null) {
                if (getChildFragmentManager().getBackStackEntryAt(0).getName().equals("StoreSearchFragment")) {
                    setScreenReaderVisible(false);
                } else {
                    setScreenReaderVisible(true);
                }
            } else {
                setScreenReaderVisible(true);
            }
        } else {
            setScreenReaderVisible(true);
        }

        // Only when location services are on does resuming redraw the list, for example after the
        // user has just turned location on.
        if (LocationUtils.isLocationEnabled(getActivity())) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first so inflating again, each time the menu is rebuilt, does not add a
        // duplicate search item.
        menu.clear();
        inflater.inflate(R.menu.store_search, menu);
        searchMenuItem = menu.findItem(R.id.action_search);

        View view = searchMenuItem.getActionView();
        if (view != null) {
            // The call is guarded so setFocusable runs only on API 26 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.setFocusable(true);
            }
            view.setClickable(true);
        }

        // Runs every time the options menu is created. It shows nothing once the preference says
        // the tip was dismissed.
        showSearchTooltip();

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void showSearchTooltip() {

        final String PrefSearchStoreTipClicked = "PrefSearchStoreTipClicked";

        // If tip was never clicked, then show it.
        if (!PreferenceUtils.getBoolean(PrefSearchStoreTipClicked, false)) {

            // The first callback sets the preference, which stops the tip from showing again. The
            // second callback stores the tooltip in the static field so it can be dismissed later.
            ToolTipHelper.showTooltip(this, R.id.action_search, R.string.setSelectStoreToolTip,
                    dismissedByTapOutside -> PreferenceUtils.putBoolean(PrefSearchStoreTipClicked, true),
                    anyToolTip -> searchTooltip = anyToolTip);

            // Toast for accessibility
            AppUtils.showToast(requireContext(), getString(R.string.setSelectStoreToolTip));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search) {
            openStoreSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void openStoreSearch() {
        if(!isFragmentActive())
            return;

        // Show Search Screen
        setScreenReaderVisible(false);
        // Hides this content from screen readers before the search screen covers it; onResume
        // keeps it hidden while the search entry is at the bottom of the back stack.
        StoreSearchFragment fragment = StoreSearchFragment.newInstance(updateDashboardNav(), updateNavigationIcon(), updateToolbar(), false, updateBottomNavigation());
        // The back stack name "StoreSearchFragment" is the value that onResume compares. Popping
        // the entry fires onBackStackChanged, which refreshes the dashboard.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("StoreSearchFragment").commit();
    }

    /**
     * Loads the last known location, then reloads the stores
     */
    void loadLastLocation() {
        // Cancels any earlier lookup first, so only the newest one writes lastLocation and
        // triggers a reload.
        cancelLocationLoad();
        // Reads the last known location off the main thread into the static lastLocation, which
        // getNearbyStores and updateMap use.
        locationSubscription = AsyncTasks.runAsync(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                lastLocation = LocationUtils.getLastLocation(NomNomApplication.getInstance());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // Stores are reloaded even when the lookup failed. The exception is ignored, and
                // getNearbyStores then uses whatever lastLocation holds, falling back to 0,0.
                loadStores();
            }
        });
    }

    void onStoreDataRefreshed() {
        loadStores();
    }

    void onStoreDataReset() {
        loadStores();
    }

    /**
     * Loads Stores through SDK
     */
    protected void loadStores() {

        // We must have a SwipeRefreshLayout, otherwise ignore.
        if (swipeRefreshLayout == null)
            return;

        // Are we already refreshing, then exit.
        if (isRefreshing)
            return;

        // Start refreshing
        isRefreshing = true;
        // The spinner is turned on here and turned off only in the completion callback.
        swipeRefreshLayout.setRefreshing(true);
        // Cancels any load that is still running. Because of the isRefreshing check above, this
        // only matters after that flag was reset in onDestroyView.
        cancelStoresLoad();

        // Load stores
        storesSubscription = AsyncTasks.runAsync(new AsyncTasks.ThrowingRunnable() {

            @Override
            public void run() throws Exception {
                // All three fetches run in the background. An exception from favorites or recents
                // ends this runnable before the main-thread post, so the lists keep their old
                // contents.
                final List<Store> favorites = getFavoriteStores();
                final List<Store> recents = getRecentStores();
                final List<Store> nearby = getNearbyStores();

                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception ex) {
                        // The results are dropped if the fragment went inactive or lost its
                        // adapter before this main-thread callback ran.
                        if (isFragmentActive() && adapter != null) {
                            // The lists are replaced as whole sets. For example, 12 nearby stores
                            // followed by a load of 8 leaves exactly 8, not 20.
                            nearbyStores.clear();
                            favoriteStores.clear();
                            recentStores.clear();

                            nearbyStores.addAll(nearby);
                            favoriteStores.addAll(favorites);
                            recentStores.addAll(recents);

                            // updateStoreList and updateMap both call addStoreMarkers, which
                            // clears the map first, so the markers from the later updateMap call,
                            // built from adapter.items, are the ones left on the map.
                            updateStoreList();
                            refreshStoreView();

                            // Add markers/recolor markers/update icon
                            updateMap();

                            // Updates adapter/UI
                            adapter.notifyDataSetChanged();

                        }

                    }
                });

            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                // Clearing the flag here, in the completion callback, is what lets the next
                // loadStores call run.
                isRefreshing = false;
            }
        });
    }

    private void updateStoreList() {

        // getSelectedTabPosition returns -1 when no tab exists, which is the case for logged-out
        // users because setupTabs adds none.
        int index = tabLayout.getSelectedTabPosition();

        // With a tab selected, markers are drawn only when that tab's list is non-empty. An empty
        // list leaves the existing markers in place.
        if (index >= 0) {

            // Comparing the resource id at the selected position picks the list. For example,
            // position 1 maps to tabTitles[1], the favorite id, so the favorite stores are drawn.
            if (tabTitles[index] == R.string.storeNearbyTab && nearbyStores.size() > 0) {
                List<Store> storeData = AppUtils.toDisplayList(nearbyStores);
                addStoreMarkers(storeData);
            }
            else if (tabTitles[index] == R.string.storeFavTab && favoriteStores.size() > 0) {
                List<Store> storeData = AppUtils.toDisplayList(favoriteStores);
                addStoreMarkers(storeData);
            }
            else if (tabTitles[index] == R.string.storeTitleRecent && recentStores.size() > 0) {
                List<Store> storeData = AppUtils.toDisplayList(recentStores);
                addStoreMarkers(storeData);
            }

        } else if (!SessionManager.getInstance().isLoggedIn()) {

            // With no tabs and no login, only nearby stores exist to show, so they are drawn even
            // when the list is empty. The empty case clears the map.
            List<Store> storeData = AppUtils.toDisplayList(nearbyStores);
            addStoreMarkers(storeData);
        }

    }

    /**
     * Loads nearby stores via SDK
     */
    protected List<Store> getNearbyStores() {
        try {

            // Sets a static field on StoreManager, so the 50.0 radius applies to every later
            // nearby search in the process, not just this one.
            StoreManager.searchRadius = 50.0;

            double lat, lng;
            if (lastLocation != null) {
                // Latitude
                lat = lastLocation.getLatitude();
                // Longitude
                lng = lastLocation.getLongitude();
            } else {
                // With no known location, the search is centered at latitude 0 and longitude 0.
                lat = lng = 0.0d;
            }

            // Location
            Location loc = new Location("Location");
            loc.setLongitude(lng);
            loc.setLatitude(lat);

            // Asks searchNearby for results using the current dataSource, then filters them with
            // the updateNavigationIcon() flag before any limit is applied.
            List<Store> filteredStores = AppUtils.filterStores(StoreManager.getInstance().searchNearby(loc, dataSource, 3).stores, updateNavigationIcon());

            // Enforce limit on the number of stores
            int MAX_STORE_LIMIT = 250;
            int storeSize = filteredStores.size();

            // Caps the result at 250 stores. For example, 300 filtered stores return the first
            // 250, while 40 are returned as they are. The returned list is a subList view over
            // filteredStores.
            return filteredStores.subList(0, Math.min(storeSize, MAX_STORE_LIMIT));
        } catch (Exception exception) {
            // Any failure in the search or filter is logged, and an empty list is returned instead
            // of stopping the load.
            Logger.logError(exception);
        }

        return new ArrayList<>();
    }


    /**
     * Gets favorite stores via SDK.
     */
    protected List<Store> getFavoriteStores() throws Exception {
        // Logged-out users get an empty favorite list without calling StoreManager.
        if (SessionManager.getInstance().isLoggedIn()) {
            List<Store> stores = StoreManager.getInstance().getFavorites(dataSource);

            return AppUtils.filterStores(stores, updateNavigationIcon());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Loads recent orders via SDK
     */
    protected List<Store> getRecentStores() throws Exception {
        if (SessionManager.getInstance().isLoggedIn()) {

            List<RecentOrder> recentOrders = RecentOrderManager.getInstance().getRecentOrders(dataSource);

            List<Store> recentOrderStores = new ArrayList<>();
            // Walks the orders in the order they were returned and keeps the first time each store
            // appears. For example, orders at A, B, A give [A, B], with duplicates judged by
            // Store.equals.
            for (int i = 0; i < recentOrders.size(); i++) {

                Store currentStore = recentOrders.get(i).store;
                if (!recentOrderStores.contains(currentStore)) recentOrderStores.add(currentStore);
            }
            return AppUtils.filterStores(recentOrderStores, updateNavigationIcon());
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * Sets up the RecyclerView and Adapter
     */
    private void setupRecyclerView() {
        // Update adapter
        createAdapter();

        // Setup layout
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Setup refresh view
        swipeRefreshLayout.setOnRefreshListener(this);
        // Colors the refresh spinner with the app's primary color, resolved from the application
        // context.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);

        // Setup button
        if (showForAccessibility()) {
            // The continue button is shown only in accessibility mode, where tapping a store
            // selects it instead of opening its detail.
            continueBtn.setVisibility(View.VISIBLE);
        } else {
            continueBtn.setVisibility(View.GONE);
        }
    }

    protected void createAdapter() {
        // The adapter starts on nearbyStores. Row clicks go to StoreItemViewHolderOnClick, and
        // onTabSelected later swaps in the other lists.
        adapter = new ProductViewHolder(StoreHomeFragment.this, nearbyStores,this::StoreItemViewHolderOnClick);
    }

    @OnClick(R.id.continueBtn)
    protected void continuePressed() {


        // Nothing happens until a store has been accepted by setSelectedStore.
        if (selectedStore != null) {
            // Checks in order: order-ahead availability, which shows a toast on failure, then an
            // attached activity, then ScheduleUtils.isStoreAvailable, which shows an alert on
            // failure. Only when all pass does navigation happen.
            boolean isAvailable = AppUtils.isOrderAheadAvailable(selectedStore);
            if (isAvailable) {

                FragmentActivity activity = getActivity();
                if (activity == null)
                    return;

                /** Checking for temporarily close logic */
                if (!ScheduleUtils.isStoreAvailable(selectedStore)) {
                    AlertUtils.showMessage(activity, getString(R.string.location_temp_unavailable));
                    return;
                }


                // Hide screen reader so user doesn't see the next page
                setScreenReaderVisible(false);

                // Navigate to order screen
                SelectOrderTypeActivity.LAUNCHER.start(activity, null, selectedStore, showForAccessibility(), false);
                // Tracking runs after the order-type launch is requested, and only on this success
                // path.
                AnalyticsTracker.Companion.getInstance().trackStoreSelection(selectedStore);
            } else {
                AppUtils.showToast(getActivity(), getString(R.string.storeNoOrderAhead));
            }
        }

    }

    @Override
    public void setSelectedStore(Store store) {

        // Null or unavailable stores are ignored. The previous selection and the continue button
        // state stay as they were.
        if (store != null && store.isAvailable()) {
            this.selectedStore = store;

            if (store != null) {
                // Enabling the button goes together with switching its spoken description to the
                // enabled text.
                continueBtn.setEnabled(true);
                continueBtn.setContentDescription(getString(R.string.enabledContinue));
            } else {
                continueBtn.setEnabled(false);
                continueBtn.setContentDescription(getString(R.string.disabledContinue));
            }

            // Update list
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public String getTitleText() {
        if (showForAccessibility()) {
            return getString(R.string.storeSelectTitle);
        } else {
            return getString(R.string.storesTitle);
        }
    }

    private void registerStoresReceiver() {
        // Registers for the StoresUpdated action through BroadcastHelper, using the application
        // context, so the receiver does not depend on the activity.
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), storesUpdatedReceiver, BroadcastAction.StoresUpdated);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /**
         * Users permission to location is evaluated here
         */
        StoreLocationLoader.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for data from the original source. The value stays until the
        // StoresUpdated broadcast sets it back to CachedData.
        dataSource = DataSource.OriginalData;
        // Load Location
        StoreLocationLoader.load(StoreHomeFragment.this);
    }

    private void cancelLocationLoad() {
        // Unsubscribes only when a subscription exists and is still active. Calling this again, or
        // before any load, is harmless.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    protected void cancelStoresLoad() {
        if (storesSubscription != null && !storesSubscription.isUnsubscribed()) {
            storesSubscription.unsubscribe();
        }
    }

    private void cancelPendingWork(){
        // Cancels the location lookup, the store load and any visible search tooltip together when
        // the view is torn down.
        cancelLocationLoad();
        cancelStoresLoad();
        dismissSearchTooltip();
    }

    private void dismissSearchTooltip() {
        if (searchTooltip != null) {
            searchTooltip.dismiss();
            searchTooltip = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Cancel pending work
        cancelPendingWork();
        // Cleared here as well, so a view created later does not find the flag still set by a load
        // that was running when this view went away.
        isRefreshing = false;
        // Removes the same listener instance added in onCreateView, so a later view does not
        // register a second listener on top of it.
        this.getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);

        // Cancel refreshing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        /** Unregister the broadcast receiver */
        BroadcastHelper.unregisterReceiver(NomNomApplication.getInstance(), storesUpdatedReceiver);
    }

    @Override
    protected boolean isHeaderHidden() {
        return false;
    }

    @Override
    protected boolean isSelectionFlow() {
        // Selection-flow behavior and the close button both follow showForAccessibility(), so
        // getAccessibilityLabel picks the close text whenever that returns true.
        return showForAccessibility();
    }

    @Override
    protected boolean showsCloseButton() {
        return showForAccessibility();
    }

    /** Builds the nearby, favorite and recent tabs; a screen without tabs overrides it. */
    protected void configureTabs() {
        // Subclasses can override this to skip tab creation. updateStoreList then sees tab
        // position -1.
        setupTabs();
    }

    private void setupTabs() {

        // Tabs exist only for logged-in users, which matches favorites and recents returning empty
        // lists for everyone else.
        if(SessionManager.getInstance().isLoggedIn()) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            for (int i = 0; i < tabTitles.length; i++) {

                // Each tab uses an inflated Button as its custom view so it can take focus and
                // clicks. A click on it selects the tab it belongs to.
                Button tabNameBtn = (Button) inflater.inflate(R.layout.tab_layout_view, null);
                tabNameBtn.setText(tabTitles[i]);

                TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
                tabNameBtn.setOnClickListener(view -> onTabButtonClicked(tab, view));
                // Announces the tab's position and the total. For example, the favorite tab at
                // index 1 is described with position 2 of 3.
                tab.setContentDescription(String.format(getString(R.string.format_tab_description), getString(tabTitles[i]), i + 1, tabTitles.length));
                // The tag is the string resource id that onTabSelected casts back to int to choose
                // a list.
                tab.setTag(tabTitles[i]);
                tab.setCustomView(tabNameBtn);
                // Moving focus up from any tab goes to the toolbar.
                tab.getCustomView().setNextFocusUpId(R.id.toolbar);

                tabLayout.addTab(tab);
            }

            // Setup listener
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    StoreHomeFragment.this.onTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        else
        {
            // Without tabs, the time text is the top item under the toolbar, so it takes over the
            // focus-up link to the toolbar.
            tabLayout.setVisibility(View.GONE);

            timeTextView.setNextFocusUpId(R.id.toolbar);
        }
    }

    private void onTabButtonClicked(TabLayout.Tab tab, View view) {
        // Selecting through the TabLayout fires the listener added in setupTabs, which runs
        // onTabSelected.
        this.tabLayout.selectTab(tab);
    }

    private void onTabSelected(TabLayout.Tab tab) {
        // Any id other than nearby or favorite falls through to the recent list.
        final int searchIndex = (int) tab.getTag();

        // Set adapter items
        if (searchIndex == R.string.storeNearbyTab) {
            // Passes the list field itself along with the tab type, so later loads that refill the
            // list in place reach the same object.
            adapter.setItems(nearbyStores, AppConfig.StoreTab.NearBy);
        } else if (searchIndex == R.string.storeFavTab) {
            adapter.setItems(favoriteStores, AppConfig.StoreTab.Favorite);
        } else {
            adapter.setItems(recentStores, AppConfig.StoreTab.Recent);
        }

        // Selects the tab again in case onTabSelected was reached without the tab becoming
        // selected. The listener ignores reselection.
        tab.select();

        // Updates map icons
        updateMap();

        // Updates list
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map for later updates, then draws the current adapter items right away, since
        // the stores may have loaded before the map was ready.
        this.googleMap = googleMap;
        updateMap();
    }

    protected void updateMap() {

        // Map the adapter items once a google map is available
        if (googleMap != null && adapter != null && adapter.items != null) {
            // The map always follows the adapter's current items, which means the store list of
            // the selected tab.
            List<Store> items = adapter.items;


            // Without a known location, these fallback coordinates and StoreManager.defaultZoom
            // are passed to getBoundsForStores.
            double DEFAULT_LATITUDE = (lastLocation != null) ? lastLocation.getLatitude() : 37.0902d;
            double DEFAULT_LONGITUDE = (lastLocation != null) ? lastLocation.getLongitude() : -95.7129d;

            // Zoom to given bounds
            LatLngBounds latLngBounds = AppUtils.getBoundsForStores(items, DEFAULT_LATITUDE, DEFAULT_LONGITUDE, StoreManager.defaultZoom);

            // zoomToBounds ignores null bounds and a detached activity, leaving the camera where
            // it was.
            zoomToBounds(latLngBounds);

            // Add markers
            addStoreMarkers(items);

            // Hide Toolbar option
            googleMap.getUiSettings().setMapToolbarEnabled(false);
        }

        updateTimeText();

    }

    private void zoomToBounds(LatLngBounds bounds) {

        FragmentActivity fragmentActivity = getActivity();
        if (bounds == null || fragmentActivity == null)
            return;

        Point screenSize = ScreenUtils.getScreenSize(fragmentActivity);
        int padding = DimenUtils.dpToPx(200);
        // newLatLngBounds takes bounds, width, height and padding, so the bounds are fitted into a
        // box as wide as the screen and 200dp tall, with zero padding.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, screenSize.x, padding, 0);
        googleMap.moveCamera(cameraUpdate);
    }

    protected void addStoreMarkers(List<Store> stores) {

        // No markers until the map has come (getMapAsync answers after the stores may have loaded)
        if (googleMap == null) return;
        // Clear Map
        googleMap.clear();
        // Add markers
        if (stores != null) {
            Map<String, Store> markerMap = new HashMap<>();

            for (Store store : stores) {
                // Each marker icon is built by StoreMarkerController from the store and the
                // updateDashboardNav() value, then turned into a bitmap by AppUtils.
                BitmapDescriptor markerIcon = AppUtils.createMarkerIcon(StoreMarkerController.createMarker(store, updateDashboardNav()));

                LatLng coordinates = new LatLng(store.getLatitude(), store.getLongitude());

                MarkerOptions options = new MarkerOptions()
                        .position(coordinates)
                        .icon(markerIcon);

                // Every store gets its own marker, titled with the store name and carrying
                // AppUtils' snippet text as its info text.
                Marker marker = googleMap.addMarker(options);
                marker.setTitle(store.getName());
                marker.setSnippet(AppUtils.getStoreSnippet(store));
                markerMap.put(store.getLatitude() + "_" + store.getLongitude(), store);
            }
        }
    }


    @Override
    public void setScreenReaderVisible(boolean visible) {
        // NO_HIDE_DESCENDANTS hides the whole subtree, so screen readers skip the list, map and
        // button until they are made visible again.
        if (visible) {
            // An accessibility service may touch the item
            storeHomeParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            // An accessibility service should not touch the item
            storeHomeParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }


    @Override
    public void StoreItemViewHolderOnClick(Store store) {
        // The view model reports the outcome through the observed events; in accessibility mode
        // the store is then only selected.
        storePresenter.navigateToStore(store, false, showForAccessibility(), updateToolbar());
    }

    private void openAlternativeDetail(Store store) {
        if (store != null) {
            // Hides this content from screen readers before the detail screen is placed on top of
            // it.
            hideContentFromAccessibility();
            StoreAlternativeDetailFragment fragment = StoreAlternativeDetailFragment.newInstance(store, updateDashboardNav(), updateToolbar(), false, updateBottomNavigation());
            // Uses the parent fragment manager, not the child one, so this push does not trigger
            // onBackStackChanged or the onResume back stack check.
            getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack("StoreAlternativeDetailFragment").commit();
        }
    }

    private void hideContentFromAccessibility() {
        if (getContentView() != null) {
            getContentView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (getView() != null) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
    private void confirmTransfer(Basket basket, Store store) {

        // Proceed runs onTransferConfirmed with the chosen store and current basket. Cancel has no
        // listener and only closes the dialog.
        AlertUtils.showConfirmation(getActivity(), getString(R.string.storeTransferConfirmation),
                getString(R.string.storeTransferConfirmationTitle),
                getString(R.string.storeTransferConfirmationProceed),
                (dialog, which) -> onTransferConfirmed(store, basket, dialog, which),
                getString(R.string.storeTransferConfirmationCancel), null, true);
    }

    private void onTransferConfirmed(Store store, Basket basket,DialogInterface dialog,int which){
        // The basket's delivery mode string is parsed for both schedule checks and for the
        // transfer. Both checks must pass for the order to move directly.
        if(ScheduleUtils.isStoreOpen(store, DeliveryMode.fromValue(basket.deliveryMode))
                && ScheduleUtils.isAvailableForMode(store, DeliveryMode.fromValue(basket.deliveryMode))){
            // Moves the basket from its current store to the chosen one, keeping the same delivery
            // mode.
            storePresenter.transferOrder(basket.store, store, DeliveryMode.fromValue(basket.deliveryMode));
        } else {
            // If the store is closed or cannot serve that mode, the user picks an order type for
            // the new store instead.
            SelectOrderTypeActivity.LAUNCHER.start(getActivity(), basket.store, store,
                    false, true);
        }
    }

    @Override
    public int getFlowType() {
        // This screen always reports flow type 0.
        return 0;
    }

}

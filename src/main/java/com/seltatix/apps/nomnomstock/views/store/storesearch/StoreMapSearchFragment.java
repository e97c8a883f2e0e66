/*
 * Shows store search results as map markers, plus a slide-up detail panel for the tapped store,
 * inside a parent StoreSearchFragment that owns the result list, viewport bounds, region search
 * and location permission. The map arrives asynchronously: onCreateView posts the
 * SupportMapFragment attach, and onMapReady stores the GoogleMap and runs the first
 * refreshStores(true); until then map is null and refreshStores skips drawing. Application-wide
 * broadcasts about search start, search completion and store updates drive later redraws. Tapping
 * a marker sets selectedStore and opens the panel. Tapping the panel hands the store to the
 * StoreOrderNavigator view model, whose LiveData callbacks open a transfer dialog, order-type
 * selection or an alternative store detail page.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.broadcast.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.managers.StoreManager;
import com.seltatix.NomNomCoreSDK.utils.PreferenceUtils;
import com.seltatix.NomNomCoreSDK.utils.ScreenUtils;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.DimensionUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.AnalyticsManager;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.more.Resource;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderAheadSession;
import com.seltatix.apps.nomnomstock.views.orderahead.order.SelectOrderTypeActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreMarkerController;
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator;
import com.seltatix.apps.nomnomstock.views.store.adapter.StoreDetailBinder;
import com.seltatix.apps.nomnomstock.views.store.adapter.StoreDetailPanel;
import com.seltatix.apps.nomnomstock.views.store.storedetail.StoreAlternativeDetailFragment;

import util.log.ErrorLogger;

import java.util.HashMap;
import java.util.List;

public class StoreMapSearchFragment extends BaseMapFragment implements GoogleMap.OnMapClickListener, OnMapReadyCallback, StoreDetailBinder.Listener, StoreMarkerController.Listener {
    @BindView(R.id.searchThisArea)
    Button searchThisArea;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.myLocationIcon)
    ImageView myLocationIcon;
    /**
     * Stays null if setupStoreDetailPanel found no parent fragment; updateDetailForSelectedStore
     * checks for that case.
     */
    StoreDetailPanel storeDetailPanel;
    /**
     * Store whose detail panel is shown or animating out; null means no selection, which
     * showStoreDetail treats as hide at once. Marker taps set it, and map taps and result refits
     * clear it.
     */
    private Store selectedStore;
    /**
     * Kept so showCurrentPositionMarker can remove the previous blue marker before adding a new
     * one.
     */
    private Marker currentPositionMarker;
    /**
     * Null until onMapReady; refreshStores and searchThisAreaClicked skip their map work while it
     * is null.
     */
    private GoogleMap map;
    /**
     * Replaced with a new controller by each showStoreMarkers call with a non-null list, so it
     * indexes the markers drawn for the latest list.
     */
    private StoreMarkerController markerManager;
    /**
     * Receives panel taps through startOrderFlow and basket transfers; the LiveData it exposes is
     * handled in observeViewModels.
     */
    StoreOrderNavigator storeSearchListener;
    /**
     * Registered in registerStoreBroadcasts for three actions and removed in onDestroy. Search
     * started hides the panel but keeps selectedStore. A stores-updated event re-marks the
     * favourite and redraws without moving the camera or dropping the selection. The remaining
     * registered action, search complete, clears the selection and refits the camera to the new
     * results.
     */
    BroadcastReceiver storeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registration is on the application context and lasts until onDestroy, so events that
            // arrive while isFragmentActive() is false are dropped.
            if (!isFragmentActive())
                return;
            if (BroadcastHelper.matches(intent, getString(R.string.broadcastStoreSearchStarted))) {
                showStoreDetail(false);
            } else if (BroadcastHelper.matches(intent, BroadcastEvent.StoresUpdated.action)) {
                markFavoriteStore();
                refreshStores(false);
            } else {
                refreshStores(true);
            }
        }
    };

    /**
     * Packs the flow, order type and two flags into the arguments bundle so they survive
     * recreation; StoreFlow is stored as its int value and the delivery mode as its string value.
     */
    public static StoreMapSearchFragment newInstance(BaseStoreFragment.StoreFlow storeFlow, DeliveryMode deliveryMode, boolean selectDealsSearchFlag, boolean isFromSupportedLoc) {
        StoreMapSearchFragment fragment = new StoreMapSearchFragment();
        Bundle args = new Bundle();
        args.putInt("StoreFlow", storeFlow.value);
        args.putString("orderType", deliveryMode.value);
        args.putBoolean("SelectDealStores", selectDealsSearchFlag);
        args.putBoolean("isFromSupportedLoc", isFromSupportedLoc);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the arguments set by newInstance; a missing key reads as false.
     */
    private boolean isFromSupportedLoc() {
        return getArguments().getBoolean("isFromSupportedLoc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView and returned on later calls, so the map attach,
        // broadcast registration and observers below run once per fragment instance, not once per
        // view creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_map_search, container, false);
            ButterKnife.bind(this, rootView);

            // Only posts the attach; onMapReady later triggers the first marker drawing.
            setupMapFragment();
            registerStoreBroadcasts();
            // storeSearchListener must already be assigned at this point, otherwise
            // observeViewModels throws.
            // Each page has its own navigator: the other page's observers read their own selectedStore.
            storeSearchListener = new androidx.lifecycle.ViewModelProvider(this).get(StoreOrderNavigator.class);
            observeViewModels();

            // Needs the ButterKnife binding above, since it sets searchThisArea and myLocationIcon
            // visibility.
            setupStoreDetailPanel();
            rootView.findViewById(R.id.parent).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // myLocationIcon has no @OnClick binding, so its click is wired here and forwarded to
            // the parent's location handler.
            rootView.findViewById(R.id.myLocationIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMyLocationClicked();
                }
            });
        }
        return rootView;
    }

    /**
     * Observers use this fragment as lifecycle owner and are added only from the cached-view
     * branch of onCreateView, so each LiveData gets one observer per instance.
     */
    private void observeViewModels() {
        storeSearchListener.getOrderSelectedLiveData().observe(this, resource -> handleOrderSelected(resource));

        storeSearchListener.getStoreResultLiveData().observe(this, resource -> handleStoreResult(resource));

        storeSearchListener.getStoreSelectedLiveData().observe(this, resource -> announceStoreSelected(resource));
    }

    /**
     * Non-null data leads to confirming a move of the current basket to selectedStore. Null data
     * goes straight to order-type selection, with the basket's store as the current store and
     * selectedStore as the new one.
     */
    private void handleOrderSelected(Resource resource) {
        if (null != resource.getData()) {
            showTransferConfirmation(OrderManager.getInstance().getBasket(), selectedStore);
        } else {
            SelectOrderTypeActivity.LAUNCHER.start(getActivity(), OrderManager.getInstance().getBasket().store, selectedStore, false, true);
        }
    }

    /**
     * A null resource is ignored. In a selection flow the store goes through onStoreSelected,
     * which may hand it back to DealStoreSelectorActivity; otherwise its alternative detail page
     * opens.
     */
    private void handleStoreResult(Resource resource) {
        if (resource != null) {
            if (isSelectionFlow()) {
                onStoreSelected((Store) resource.getData());
            } else {
                showAlternativeStoreDetail((Store) resource.getData());
            }
        }
    }

    /**
     * Announces selectedStore's name, not the resource's data, so it relies on selectedStore being
     * set when the LiveData emits.
     */
    private void announceStoreSelected(Resource resource) {
        AppUtils.announceAccessibility(getContext(), String.format(getString(R.string.store_selected_accessibility), selectedStore.getName()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        updateParentAccessibility();
    }

    /**
     * Acts only when the parent fragment is a BaseDashboardFragment with a root view, making that
     * root visible to accessibility services again.
     */
    private void updateParentAccessibility() {
        if (null != getParentFragment() && getParentFragment() instanceof BaseDashboardFragment && null != ((BaseDashboardFragment) getParentFragment()).getDashboardRoot())
            ((BaseDashboardFragment) getParentFragment()).getDashboardRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
        if (isVisibleToUser()) {
            updateParentAccessibility();
        }
        // Visibility is forwarded on every change, so the parent can tie location permission
        // requests to whether the map page is visible to the user.
        StoreSearchFragment storeSearchFragment = (StoreSearchFragment) getParentFragment();
        if (storeSearchFragment != null) {
            storeSearchFragment.requestLocationPermission(isVisibleToUser());
        }
    }

    /**
     * Assumes the parent is a StoreSearchFragment; the parent's own directionButton reaches the
     * same method.
     */
    public void onMyLocationClicked() {
        ((StoreSearchFragment) getParentFragment()).myLocationButtonClicked();
    }

    private void registerStoreBroadcasts() {
        // Skipped when not attached to an activity, because getString needs a context to resolve
        // the action names.
        if (getActivity() != null) {
            BroadcastHelper.register(NomNomApplication.getInstance(), storeBroadcastReceiver, BroadcastEvent.StoresUpdated);
            BroadcastHelper.register(NomNomApplication.getInstance(), storeBroadcastReceiver, getString(R.string.broadcastStoreSearchComplete));
            BroadcastHelper.register(NomNomApplication.getInstance(), storeBroadcastReceiver, getString(R.string.broadcastStoreSearchStarted));
        }
    }

    /**
     * Builds the panel against the parent BaseStoreFragment. The panel starts hidden with the
     * search-area and location buttons shown, and panel clicks go to StoreItemViewHolderOnClick.
     */
    private void setupStoreDetailPanel() {
        BaseStoreFragment parent = (BaseStoreFragment) getParentFragment();
        if (parent != null) {
            View panelLayout = rootView.findViewById(R.id.mapStoreDetail);
            storeDetailPanel = new StoreDetailPanel(parent, getActivity(), panelLayout, AppConfig.StoreScreen.Search, isFromSupportedLoc(), this::StoreItemViewHolderOnClick);
            storeDetailPanel.setPanelVisibility(View.GONE);
            searchThisArea.setVisibility(View.VISIBLE);
            myLocationIcon.setVisibility(View.VISIBLE);
        }
    }

    private void setupMapFragment() {
        // Posted so the map fragment is attached after the current layout pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted run may come after the fragment has gone, so it stops when
                // isFragmentActive() is false.
                if (!isFragmentActive())
                    return;
                SupportMapFragment mapFragment;
                FragmentManager fm = getChildFragmentManager();
                // The lookup by tag reuses a map fragment the child manager already holds, for
                // example after recreation, so a second one is not added.
                mapFragment = (SupportMapFragment) fm.findFragmentByTag(StoreMapSearchFragment.class.getSimpleName());
                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.storeMapFragmentContainer, mapFragment, StoreMapSearchFragment.class.getSimpleName());
                    FragmentActivity activity = getActivity();
                    // The commit is skipped while the activity is finishing;
                    // executePendingTransactions performs the add now, so getMapAsync is called on
                    // an attached fragment.
                    if (activity != null && !activity.isFinishing()) {
                        ft.commit();
                        fm.executePendingTransactions();
                    }
                }
                if (mapFragment != null) {
                    // Calls back into onMapReady once the map is available.
                    mapFragment.getMapAsync(StoreMapSearchFragment.this);
                }
            }
        }, 0);
    }

    /**
     * fitToResults true means a new result set: hide the panel, clear the selection, fit the
     * camera to the parent's viewport bounds and auto-select a lone result. With false, camera and
     * selection are kept and markers and panel are only redrawn. Example: one visible store with
     * isFromSupportedLoc() false opens the panel for it; two stores select nothing.
     */
    private void refreshStores(boolean fitToResults) {
        if (fitToResults) {
            // Hiding before clearing selectedStore lets showStoreDetail play the exit animation;
            // with selectedStore already null it would drop the panel at once.
            showStoreDetail(false);
            selectedStore = null;
        }

        List<Store> stores = null;
        LatLngBounds bounds = null;

        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment != null && map != null) {
            stores = searchFragment.getVisibleStores();
            bounds = searchFragment.getViewportBounds();

            if (fitToResults) {
                moveCameraToBounds(bounds);
                if (!isFromSupportedLoc() && stores.size() == 1) {
                    onMarkerStoreSelected(stores.get(0));
                }
            }

            showStoreMarkers(stores);

            // Turns off the map toolbar that would otherwise appear on marker taps.
            map.getUiSettings().setMapToolbarEnabled(false);

            // Rebinds the panel so a kept selection shows the refreshed store data after a
            // stores-updated broadcast.
            updateDetailForSelectedStore();
        }

        // Tracked on every call, even when the map or parent fragment is missing.
        AnalyticsManager.Companion.getInstance().trackEvent(AnalyticsManager.AnalyticsEvent.TRACE_SIGNUP_FAV_LOCATION);
    }

    private void updateDetailForSelectedStore() {
        if (selectedStore != null && storeDetailPanel != null) {
            storeDetailPanel.bindStoreInfo(selectedStore, StoreHomeFragment.lastLocation);
        }
    }

    /**
     * newLatLngBounds with an explicit width and height fits the bounds into a box of that size
     * centred on the map, so it works before the map view has been measured. Width is the screen
     * width and height is the screen height minus dpToPx(112). For example, a 1080x1920 screen
     * where dpToPx(112) is 336 gives a 1080x1584 box with zero padding.
     */
    private void moveCameraToBounds(LatLngBounds bounds) {
        FragmentActivity context = getActivity();

        if (bounds != null && context != null) {
            Point pt = ScreenUtils.getScreenSize(context);
            int bottomPadding = pt.y - DimensionUtils.dpToPx(112);
            CameraUpdate camera = CameraUpdateFactory.newLatLngBounds(bounds, pt.x, bottomPadding, 0);
            map.moveCamera(camera);
        }
    }

    private void showStoreMarkers(List<Store> storeList) {
        // The favourite id is stored as a string. An empty value means no favourite, and a value
        // that fails to parse is logged and treated as none.
        String favStoreStr = PreferenceUtils.getString("PrefFavStore", "");
        Store favStore = null;
        if (!favStoreStr.isEmpty()) {
            try {
                int favStoreId = Integer.parseInt(favStoreStr);
                favStore = StoreManager.getInstance().getStore(favStoreId, DataSource.CachedData);
            } catch (Exception exp) {
                ErrorLogger.logException(exp);
            }
        }

        // clear() also removes the current-position marker, which is why showCurrentPositionMarker
        // runs at the end.
        map.clear();
        if (storeList != null) {
            HashMap<String, Store> storeSparseArray = new HashMap<>();
            for (Store store : storeList) {
                if (favStore != null && store.getStoreId() == favStore.getStoreId()) {
                    // The favourite flag from preferences is set only when the user is logged out
                    // or the user's Facebook token is not valid. For a logged-in user with a valid
                    // token, the store keeps whatever flag it already has.
                    if (!SessionManager.getInstance().isLoggedIn() || !FacebookManager.isTokenValid(SessionManager.getInstance().getCurrentUser())) {
                        store.setFavorite(true);
                    }
                }
                // The icon is built after the favourite flag is set, so it can reflect that flag.
                BitmapDescriptor icon = AppUtils.toBitmapDescriptor(StoreMarkerController.createMarkerIcon(store, getOrderNavigator()));
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).icon(icon);
                Marker marker = map.addMarker(markerOptions);
                marker.setTitle(store.getName());
                marker.setSnippet(AppUtils.getSnippet(store));
                // Stores are keyed by latitude and longitude joined with an underscore, so the
                // controller can map markers back to stores; 40.5 and -73.9 give "40.5_-73.9". Two
                // stores at the same coordinates share a key, and the later one replaces the
                // earlier.
                storeSparseArray.put(store.getLatitude() + "_" + store.getLongitude(), store);
            }

            setupMarkerManager(storeSparseArray);
        }
        showCurrentPositionMarker();
    }

    /**
     * Passes the coordinate index and registers this fragment as listener and map-click listener,
     * so marker taps arrive at onMarkerStoreSelected and map taps at onMapClick.
     */
    private void setupMarkerManager(HashMap<String, Store> storeSparseArray) {
        markerManager = new StoreMarkerController(storeSparseArray, map);
        markerManager.setListener(this);
        markerManager.setMapClickListener(this);
    }

    /**
     * The bound root layout; hideFromAccessibility hides it while a detail page is on top.
     */
    @Override
    public View getDashboardRoot() {
        return parent;
    }

    @Override
    protected boolean hasBackNavigation() {
        return true;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        refreshStores(true);
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getViewType() {
        return 8;
    }

    /**
     * Needs both a map and a last location from StoreHomeFragment; otherwise nothing is drawn. The
     * old marker is removed first, so at most one blue marker is kept.
     */
    public void showCurrentPositionMarker() {
        if (map != null && StoreHomeFragment.lastLocation != null) {
            if (currentPositionMarker != null) {
                currentPositionMarker.remove();
            }
            LatLng latLng = new LatLng(StoreHomeFragment.lastLocation.getLatitude(), StoreHomeFragment.lastLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(getString(R.string.currentPosition));
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
            currentPositionMarker = map.addMarker(markerOptions);
        }
    }


    /**
     * Marks exactly the visible stores equal to the saved favourite and clears the flag on the
     * rest; with no favourite, the flags are left as they are. Runs before refreshStores(false),
     * so the new marker icons use the updated flags.
     */
    private void markFavoriteStore() {
        StoreSearchFragment storeSearchFragment = (StoreSearchFragment) getParentFragment();
        if (storeSearchFragment != null) {
            Store favStore = AppUtils.getFavoriteStore();
            if (favStore != null) {
                for (Store s : storeSearchFragment.getVisibleStores()) {
                    s.setFavorite(s.equals(favStore));
                }
            }
        }
    }

    /**
     * Searches the region now on screen. When the parent's search-complete broadcast arrives, the
     * receiver refits the map to the results.
     */
    @OnClick(R.id.searchThisArea)
    void searchThisAreaClicked() {
        StoreSearchFragment ssf = (StoreSearchFragment) getParentFragment();
        if (map != null && ssf != null) {
            ssf.searchByRegion(map.getProjection().getVisibleRegion().latLngBounds);
        }
    }

    /**
     * Reached from the marker controller and from refreshStores for a lone result. Binding before
     * showing makes the panel slide in with the new store's data.
     */
    @Override
    public void onMarkerStoreSelected(Store store) {
        selectedStore = store;
        storeDetailPanel.bindStoreInfo(selectedStore, StoreHomeFragment.lastLocation);
        showStoreDetail(true);
    }

    /**
     * Hides before clearing the selection so the panel animates out, the same order as in
     * refreshStores.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        showStoreDetail(false);
        selectedStore = null;
    }

    /**
     * With no selection the panel hides at once, whatever show says. With a selection, show slides
     * the panel in and makes the search-area and location buttons INVISIBLE, keeping their layout
     * space. Otherwise the exit animation runs, and the panel goes GONE and the buttons return
     * only when it ends.
     */
    private void showStoreDetail(boolean show) {
        View panelLayout = rootView.findViewById(R.id.mapStoreDetail);
        if (selectedStore == null) {
            storeDetailPanel.setPanelVisibility(View.GONE);
            searchThisArea.setVisibility(View.VISIBLE);
            myLocationIcon.setVisibility(View.VISIBLE);
        } else if (show) {
            storeDetailPanel.setPanelVisibility(View.VISIBLE);
            searchThisArea.setVisibility(View.INVISIBLE);
            myLocationIcon.setVisibility(View.INVISIBLE);
            Animation anim = AnimationUtils.loadAnimation(NomNomApplication.getInstance(), R.anim.enter_from_bottom);
            panelLayout.startAnimation(anim);
        } else {
            Animation anim = AnimationUtils.loadAnimation(NomNomApplication.getInstance(), R.anim.exit_to_bottom);
            // Holds the panel at its off-screen end position until onAnimationEnd hides it, so it
            // does not jump back into place first.
            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    storeDetailPanel.setPanelVisibility(View.GONE);
                    searchThisArea.setVisibility(View.VISIBLE);
                    myLocationIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            panelLayout.startAnimation(anim);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, not when the view is destroyed, because both the cached view and the
        // registration last for the whole fragment instance.
        BroadcastHelper.unregister(NomNomApplication.getInstance(), storeBroadcastReceiver);
    }

    @Override
    public void onStoreSelected(final Store store) {
        if (store != null && isSelectionFlow()) {
            final FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity instanceof DealStoreSelectorActivity) {
                            ((DealStoreSelectorActivity) activity).returnSelectedStore(store);
                        } else {
                            showAlternativeStoreDetail(store);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void StoreItemViewHolderOnClick(Store store) {
        storeSearchListener.startOrderFlow(store, isFromSupportedLoc(), isSelectionFlow(), isSelectDealStores());
    }

    /**
     * Proceed leads to onTransferConfirmed; the cancel button gets no listener here.
     */
    private void showTransferConfirmation(final Basket basket, final Store newStore) {
        AlertUtils.showAlert(getActivity(), getString(R.string.storeTransferConfirmation), getString(R.string.storeTransferConfirmationTitle), getString(R.string.storeTransferConfirmationProceed), (dialog, which) -> onTransferConfirmed(newStore, basket, dialog, which), getString(R.string.storeTransferConfirmationCancel), null, true);
    }

    /**
     * If OrderAheadSession allows it, the navigator moves the basket from its store to newStore,
     * keeping the basket's own delivery mode. Otherwise the user picks an order type for newStore.
     */
    private void onTransferConfirmed(Store newStore, Basket basket, DialogInterface dialog, int which) {
        if (OrderAheadSession.canTransfer(newStore, basket)) {
            storeSearchListener.transferBasket(basket.store, newStore, DeliveryMode.fromValue(basket.deliveryMode));
        } else {
            SelectOrderTypeActivity.LAUNCHER.start(getActivity(), basket.store, newStore, false, true);
        }
    }

    /**
     * A null store does nothing. This fragment's view is hidden from accessibility first so the
     * new page is read on its own, and the replace goes on the back stack, so back returns to the
     * map.
     */
    private void showAlternativeStoreDetail(Store store) {
        if (store == null) return;

        hideFromAccessibility();
        StoreAlternativeDetailFragment alternateFragment = StoreAlternativeDetailFragment.newInstance(store, getOrderNavigator(), isSelectDealStores(), false, isOrderAheadFlow());

        getFragmentManager().beginTransaction().replace(R.id.container, alternateFragment).addToBackStack(alternateFragment.getClass().getSimpleName()).commit();
    }

    /**
     * Hides the bound root layout and its descendants, falling back to the fragment's view when
     * the root is null.
     */
    private void hideFromAccessibility() {
        if (getDashboardRoot() != null) {
            getDashboardRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }else if (getView() != null) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}

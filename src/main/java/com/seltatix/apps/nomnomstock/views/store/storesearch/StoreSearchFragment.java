/*
 * Drives a store finder screen that stacks a map pane and a list pane in one container, with a
 * place autocomplete field and an amenity filter panel. Nearby, place and map-region searches run
 * in the background through AsyncTasks, and each keeps its Subscription so a new search cancels
 * the one still running. Results pass through showSearchResult into allStores and visibleStores,
 * filterStores narrows visibleStores by selectedAmenities, and onSearchComplete broadcasts and
 * refreshes the UI on the main thread. The store lists, viewportBounds, searchType and the alert
 * flags are shared between background callbacks and UI code, and are exposed through getters.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.seltatix.NomNomCoreSDK.Async.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Enums.Amenity;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Errors.LocationNotFound;
import com.seltatix.NomNomCoreSDK.Managers.StoreManager;
import com.seltatix.NomNomCoreSDK.Managers.StoreSearchResult;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Utils.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.Utils.LocationUtils;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.NomNomUISDK.Utils.LocationAlertUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragmentWrapper;
import com.seltatix.apps.nomnomstock.views.store.storedetail.StoreAlternativeDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.codetail.animation.ViewAnimationUtils;
import log.util.Logger;
import org.apmem.tools.layouts.FlowLayout;
import rx.Subscription;

public class StoreSearchFragment extends BaseStoreSearchFragment {

    /**
     * Held in a field so that onDestroy removes the same Runnable instance that was posted,
     * because Handler.removeCallbacks matches by identity and a fresh method reference would not
     * match.
     */
    private final Runnable setupAutocompleteRunnable = this::setupAutocomplete;
    @BindView(R.id.horizontal_scrollView)
    View horizontalScrollView;
    @BindView(R.id.searchContainer)
    FrameLayout searchContainer;
    @BindView(R.id.backButton)
    View backButton;
    @BindView(R.id.mapView)
    ImageView mapView;
    @BindView(R.id.listView)
    ImageView listView;
    @BindView(R.id.timeTextView)
    NomNomTextView timeTextView;
    @BindView(R.id.clearButton)
    Button clearButton;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    @BindView(R.id.selectedFilterLayout)
    LinearLayout selectedFilterLayout;
    @BindView(R.id.searchFragParent)
    RelativeLayout searchFragParent;
    @BindView(R.id.filterBackGround)
    ImageView filterBackGround;
    /**
     * Both child fragments are created once per inflated root view and added to searchContainer,
     * and setMapVisible switches which one is shown.
     */
    StoreMapSearchFragment mapSearchFragment;
    StoreListMapSearchFragment listMapSearchFragment;
    AutocompleteSupportFragment autocompleteFragment;
    /**
     * Amenities currently chosen in the filter panel. toggleAmenityFilter never adds a duplicate,
     * and when the list is non-empty filterStores uses it to narrow visibleStores.
     */
    public ArrayList<Amenity> selectedAmenities = new ArrayList<>();

    /**
     * allStores is the capped result of the last search, and visibleStores is the amenity-filtered
     * subset of it. showSearchResult clears both, and filterStores rebuilds visibleStores from
     * allStores.
     */
    protected List<Store> allStores = new ArrayList<>();
    protected List<Store> visibleStores = new ArrayList<>();
    /**
     * Bounds returned by the latest search, set even when the result was rejected as too large.
     */
    LatLngBounds viewportBounds;

    /**
     * Kind of the last search that started, written from the background runnable of each search
     * method.
     */
    SearchType searchType = SearchType.NearBy;
    private boolean locationRequested = false;

    /**
     * Set when the too-many-results alert is shown, so searchByRegion skips its "none found" alert
     * for the now-empty lists. It is reset after one use.
     */
    boolean suppressNoResultsAlert = false;
    boolean tooManyResults = false;
    private Handler handler;

    /**
     * Each field holds at most one live search of its kind, and the cancel methods unsubscribe it
     * before the field is replaced.
     */
    Subscription locationSubscription, searchSubscription;

    /**
     * Registered in registerBackReceiver against the application instance and unregistered in
     * onDestroy. Its onReceive body is empty.
     */
    BroadcastReceiver backButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent arg1) {
        }
    };

    public static StoreSearchFragment newInstance(BaseStoreFragment.StoreFlow storeFlow, DeliveryMode orderType, boolean isFromDeals, boolean isFromSupportedLoc) {
        // Defaults isReadOnly to false.
        return newInstance(storeFlow, orderType, isFromDeals, isFromSupportedLoc, false);
    }

    public static StoreSearchFragment newInstance(BaseStoreFragment.StoreFlow storeFlow, DeliveryMode orderType, boolean isFromDeals, boolean isFromSupportedLoc, boolean isReadOnly) {
        // The options go into the arguments Bundle so they survive fragment recreation. The enums
        // are stored by their value fields, and the keys must match the ones read back, such as
        // "isFromSupportedLoc" in isFromSupportedLocation.
        StoreSearchFragment fragment = new StoreSearchFragment();
        Bundle args = new Bundle();
        args.putInt("StoreFlow", storeFlow.value);
        args.putString("orderType", orderType.value);
        args.putBoolean("isReadOnly", isReadOnly);
        args.putBoolean("SelectDealStores", isFromDeals);
        args.putBoolean("isFromSupportedLoc", isFromSupportedLoc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getSearchParentView() {
        return searchFragParent;
    }

    private boolean isFromSupportedLocation() {
        Bundle args = getArguments();
        // Returns false when no arguments were set, for example when the fragment was built
        // without newInstance.
        if (args != null) {
            return args.getBoolean("isFromSupportedLoc");
        } else {
            return false;
        }
    }

    // Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so binding, both child fragments, the receiver,
        // the filter items and the initial load happen only the first time. Repeating them would
        // add duplicate fragments, filter views and receiver registrations.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_store_search, container, false);
            ButterKnife.bind(this, rootView);

            setHasOptionsMenu(true);
            addListMapSearchFragment();
            addMapSearchFragment();
            registerBackReceiver();
            addAmenityFilters();
            hideBackButton();
            updateTimeText();
            scheduleInitialLoad();
        }
        // Runs on every onCreateView, unlike the block above, so the autocomplete listener is
        // attached again after the view is recreated.
        setupPlaces();
        return rootView;
    }

    private void updateTimeText() {
        // Hides the label for null or empty text. Otherwise it shows the text and builds the
        // accessibility description by formatting it into the adaRestaurants string.
        if (getTimeText() == null || getTimeText().isEmpty())
            timeTextView.setVisibility(View.GONE);
        else {

            if (getTimeText() != null) {
                timeTextView.setVisibility(View.VISIBLE);
                timeTextView.setText(getTimeText());
                timeTextView.setContentDescription(String.format(getString(R.string.adaRestaurants), getTimeText()));
            }
        }
    }

    private void setupPlaces() {
        // The Places SDK must be initialized before the autocomplete widget is used, and the check
        // keeps it from being initialized a second time in the same process.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(getActivity(), getString(R.string.google_maps_key));
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // Looks up an existing child by tag first, so a restored autocomplete fragment is reused
        // instead of stacking a second widget in the same slot.
        autocompleteFragment = (AutocompleteSupportFragment) fragmentManager.findFragmentByTag("autocomplete_fragment");
        if (autocompleteFragment == null) {
            autocompleteFragment = new AutocompleteSupportFragment();
            fragmentManager.beginTransaction()
                    .replace(R.id.autocomplete_fragment, autocompleteFragment, "autocomplete_fragment")
                    .commit();
        }
        handler = new Handler();
        // commit() is asynchronous, so a newly added autocomplete fragment has no view yet and
        // setup waits 100 ms. An existing fragment that already has its view is set up with no
        // delay.
        handler.postDelayed(setupAutocompleteRunnable, autocompleteFragment.getView() == null ? 100 : 0);
    }

    private void setupAutocomplete() {
        // The runnable is delayed, so it can fire after the fragment is no longer active, and it
        // then does nothing.
        if (!isFragmentActive())
            return;
        // Only these fields are requested. searchByPlace needs the viewport for searchInBounds and
        // the display name for the loading text and analytics.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS, Place.Field.DISPLAY_NAME, Place.Field.VIEWPORT));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // Handling is moved to the UI thread, where handlePlace checks again that the
                // fragment is active before starting a search.
                getActivity().runOnUiThread(() -> handlePlace(place));
            }

            private void handlePlace(Place place) {
                if (!isFragmentActive())
                    return;
                searchByPlace(place);
            }

            @Override
            public void onError(Status status) {
                // Selection errors are only logged and shown as a generic "unable to find
                // location" alert; no search is started.
                Logger.d("An error occurred: " + status);
                AlertUtils.showAlert(getActivity(), getString(R.string.unable_to_find_location));
            }
        });
    }

    private void scheduleInitialLoad() {
        // Waits 200 ms so that the child fragments committed in onCreateView have their views,
        // which setMapVisible reads. Both branches show the map, and only the deal-stores case
        // also starts a nearby search.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFragmentActive())
                    return;

                if (isDisplayDealStores()) {
                    setMapVisible(true);
                    searchNearby();
                } else {
                    setMapVisible(true);
                }
            }
        }, 200);
    }

    public void requestLocationPermission(boolean locationPermission) {
        // Starts the permission-checked nearby search at most once per fragment instance, and only
        // when the caller passes true.
        if (!locationRequested && locationPermission) {
            StoreSearchFragmentPermissionsDispatcher.searchNearbyWithPermissionCheck(this);
            locationRequested = true;
        }
    }

    private boolean isDisplayDealStores() {
        Bundle args = getArguments();
        if (args != null) {
            // Returns false when there are no arguments.
            return args.getBoolean("displayDealStores");
        } else {
            return false;
        }
    }

    private void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.backButton)
    void backButtonPressed() {

        FragmentActivity activity = getActivity();
        // When the activity is a StoreHomeFragmentWrapper, the fragment back stack is popped.
        // Otherwise back handling goes to the activity.
        if (activity != null && activity instanceof StoreHomeFragmentWrapper) {
            getFragmentManager().popBackStack();
        } else {
            activity.onBackPressed();
        }
    }

    private void registerBackReceiver() {
        BroadcastUtils.registerReceiver(NomNomApplication.getInstance(), backButtonReceiver, getString(R.string.BackButtonPressed));
    }

    private void addMapSearchFragment() {

        // The map fragment is added after the list fragment, so among the two views in the
        // FrameLayout it is drawn on top.
        searchContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Instantiate a new fragment
        mapSearchFragment = StoreMapSearchFragment.newInstance(getStoreFlow(), getDeliveryMode(), isSelectDealStores(), isFromSupportedLocation());

        // Add the fragment to the search container
        getChildFragmentManager().beginTransaction()
                .add(R.id.searchContainer, mapSearchFragment)
                .commit();
    }

    private void addListMapSearchFragment() {
        // Instantiate a new fragment
        listMapSearchFragment = StoreListMapSearchFragment.newInstance(getStoreFlow(),
                getDeliveryMode(), isSelectDealStores(), isFromSupportedLocation(), isReadOnly());

        // Add the fragment to the search container
        getChildFragmentManager().beginTransaction()
                .add(R.id.searchContainer, listMapSearchFragment)
                .commit();
    }

    // Search
    void searchNearby() {
        // Entry point for "near me" searches, also reached through the permission dispatcher. It
        // returns early if the fragment is no longer active.
        FragmentActivity activity = getActivity();
        if (!isFragmentActive())
            return;

        // Without location permission it shows the unavailable alert and calls mapViewClicked,
        // which switches to the list pane.
        if (LocationUtils.hasLocationPermission(activity)) {
            LoadingDialog.show(activity, getString(R.string.storeSearchingNearby));
            cancelLocationSearch();
            // Reads the last known location off the main thread. If none is available,
            // searchByUserLocation tries once more and offers a retry. The error argument of the
            // callback is not looked at.
            locationSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    fetchUserLocation();
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    if (StoreHomeFragment.lastLocation == null) {
                        searchByUserLocation();
                    } else {
                        searchNearbyStores();
                    }
                }
            });
        } else {
            // Show location not available dialog
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LocationAlertUtils.showLocationUnavailableAlert(activity);
                    mapViewClicked();
                }
            });
        }
    }

    private void searchByUserLocation() {

        // Second attempt to get a location. If it still fails, the loading dialog closes and a
        // dialog appears whose confirm button restarts searchNearby and whose cancel button only
        // logs analytics.
        final FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        LoadingDialog.show(activity, R.string.loadingUserLocationSearch);
        // Cancels any pending location fetch before replacing locationSubscription, so only one
        // fetch result is acted on.
        cancelLocationSearch();
        locationSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                fetchUserLocation();
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                if (StoreHomeFragment.lastLocation == null) {
                    LoadingDialog.dismiss();

                    AlertUtils.showAlert(activity, activity.getString(R.string.loadingUserLocationError), null, activity.getString(R.string.confirmationYES), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            searchNearby();
                        }

                    }, activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsTracker.getInstance().trackLocationCancelled();
                        }

                    }, false);
                } else {

                    searchNearbyStores();

                }
            }
        });
    }

    private void fetchUserLocation() throws Exception {

        // Writes the static StoreHomeFragment.lastLocation, which other screens share. Callers
        // treat a null result as "no usable location".
        Location lastKnownLocation = LocationUtils.getLastKnownLocation(NomNomApplication.getInstance());

        StoreHomeFragment.lastLocation = AppUtils.getValidatedLocation(lastKnownLocation);

    }


    private void searchNearbyStores() {

        // Cancels any running store search and shows the current-position marker before loading.
        // The loading dialog is dismissed on completion whether or not the load succeeded.
        cancelSearch();
        refreshMapFragment();
        searchSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                searchType = SearchType.NearBy;
                loadNearbyStores();
                onSearchComplete();
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
            }
        });

    }

    private void refreshMapFragment() {
        if (mapSearchFragment != null) {
            mapSearchFragment.showCurrentPositionMarker();
        }


    }

    private void loadNearbyStores() throws Exception {
        // With no location it shows a GPS error on the UI thread and returns, leaving the store
        // lists untouched.
        if (StoreHomeFragment.lastLocation == null) {
            AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    AlertUtils.showAlert(getActivity(), getString(R.string.locationGPSError));
                }
            });
            return;
        }

        // Copies only latitude and longitude into a new Location for the search. filterStores then
        // reapplies the amenity filter to the fresh results.
        Location location = new Location("Location");
        location.setLongitude(StoreHomeFragment.lastLocation.getLongitude());
        location.setLatitude(StoreHomeFragment.lastLocation.getLatitude());
        StoreSearchResult srr = StoreManager.getInstance().searchNearLocation(location, DataSource.OriginalData, 3);
        showSearchResult(srr);
        filterStores();
    }


    private void searchByPlace(final Place place) {
        // Searches inside the selected place's viewport. The analytics count is srr.stores.size(),
        // taken before showSearchResult applies its cap.
        cancelSearch();
        LoadingDialog.show(getActivity(), String.format(getString(R.string.storeSearchingNearLocation), place.getDisplayName()));
        searchSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                searchType = SearchType.LocationName;
                StoreSearchResult srr = StoreManager.getInstance().searchInBounds(place.getViewport(), DataSource.OriginalData, 3, false);
                AnalyticsTracker.getInstance().trackStoreSearch(isMenuFlow() ? "menu" : "store", place.getDisplayName().toString(), srr.stores.size());
                showSearchResult(srr);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                // A LocationNotFound error shows an alert and still completes. Any other error
                // shows the error and returns without onSearchComplete. On success the current
                // amenity filter is applied to non-empty results.
                if (error != null && error instanceof LocationNotFound) {
                    AlertUtils.showAlert(getActivity(), getString(R.string.unable_to_find_location));
                } else if (error != null) {
                    AppUtils.showError(getActivity(), error);
                    return;
                } else if (!allStores.isEmpty()) {
                    filterStores();
                }
                onSearchComplete();
            }
        });
    }


    private void onSearchComplete() {
        // Sends the completion broadcast from the calling thread and posts the UI refresh to the
        // main thread. This lets background runnables call it directly.
        BroadcastUtils.sendBroadcast(getActivity(), getString(R.string.broadcastStoreSearchComplete));
        AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {

                refreshResults();
                updateTimeText();


            }
        });
    }

    /**
     * Searches for stores within the given map region.
     *
     * @param region The lat/lng bounds of the maps
     */
    public void searchByRegion(final LatLngBounds region) {
        // On error it shows the error and returns. On empty results it alerts unless a
        // too-many-results alert already ran. Example: 350 stores are over the 300 limit, so the
        // lists are emptied, the flag is set, and this branch skips the "none found" alert and
        // clears the flag for the next search.
        cancelSearch();
        LoadingDialog.show(getActivity(), getString(R.string.storeSearching));
        searchSubscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                searchType = SearchType.Region;
                StoreSearchResult srr = StoreManager.getInstance().searchInBounds(region, DataSource.OriginalData, 3);
                showSearchResult(srr);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error != null) {
                    AppUtils.showError(getActivity(), error);
                    return;
                } else if (visibleStores.isEmpty()) {
                    if (!suppressNoResultsAlert) {
                        AlertUtils.showAlert(getActivity(), getString(R.string.storeSearchingNoneFound));
                    }
                    suppressNoResultsAlert = false;
                } else {
                    if (!allStores.isEmpty()) {
                        filterStores();
                    }
                }
                onSearchComplete();
            }
        });


    }

    public void filterStores() {

        // Rebuilds visibleStores from allStores every time, so removing a filter brings back
        // stores without a new search. It is called from both background and UI threads.
        visibleStores.clear();
        if (!selectedAmenities.isEmpty()) {
            List<Store> filteredStore = StoreManager.getInstance().filterByAmenities(allStores, selectedAmenities);
            visibleStores.addAll(filteredStore);
        } else {
            visibleStores.addAll(allStores);
        }
        onSearchComplete();
    }


    private void showSearchResult(StoreSearchResult srr) throws Exception {
        // Keeps the stores' delivery modes as returned.
        showSearchResult(srr, false);
    }

    /**
     * The delivery modes of the stores are rewritten for the current delivery mode only when
     * filterByDeliveryMode is true.
     */
    protected void showSearchResult(StoreSearchResult srr, boolean filterByDeliveryMode) throws Exception {
        List<Store> stores;

        if (filterByDeliveryMode) {
            // Change the delivery modes of the stores (if required)
            stores = AppUtils.updateDeliveryModes(srr.stores, getDeliveryMode());
        } else {
            stores = srr.stores;
        }

        // viewportBounds is set and both lists are cleared before the size check, so a rejected
        // result still moves the bounds and leaves both lists empty.
        viewportBounds = srr.bounds;
        visibleStores.clear();
        allStores.clear();

        // Example: 301 stores trigger the alert and stop here. 300 stores pass, and count =
        // min(300, 250) = 250, so the first 250 go into both lists.
        if (stores.size() > 300) {
            tooManyResults = true;
            AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    AlertUtils.showAlert(getActivity(), getString(R.string.findStoreExceedingAlert));
                }
            });
            // Tells searchByRegion's completion not to add a "none found" alert on top of this
            // one.
            suppressNoResultsAlert = true;
            return;
        }

        tooManyResults = false;
        int count = Math.min(stores.size(), 250);
        // subList is a view of stores, and addAll copies its elements into the two lists.
        List<Store> someStores = stores.subList(0, count);
        visibleStores.addAll(someStores);
        allStores.addAll(someStores);
    }

    public List<Store> getVisibleStores() {
        // Returns the live list, not a copy, so callers see the changes made by later filtering.
        return visibleStores;
    }

    public LatLngBounds getViewportBounds() {
        return viewportBounds;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already in the menu before inflating this screen's own menu.
        menu.clear();
        inflater.inflate(R.menu.store_search, menu);
        menu.findItem(R.id.action_search);
    }

    private void setMapVisible(boolean visible) {
        // Returns early until the toggle icons are bound.
        if (mapView == null || listView == null)
            return;

        // The child fragments' views and root layouts can be null before their views are created,
        // and the checks below skip those parts.
        View mapContainer = mapSearchFragment.getView();
        View listContainer = listMapSearchFragment.getView();
        View mapRootLayout = mapSearchFragment.getRootLayout();
        View listRootLayout = listMapSearchFragment.getRootLayout();

        // The two icons are shown in turn: while the map is shown, the mapView icon is visible,
        // and tapping it (mapViewClicked) switches to the list.
        mapView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        listView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);

        if (listContainer != null && mapRootLayout != null) {
            listContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
            if (!visible) {
                // The hidden pane's root layout is marked not important for accessibility so
                // screen readers skip it, and the shown pane's root is marked important.
                listRootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                listRootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
        if (mapContainer != null && listRootLayout != null) {
            mapContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                mapRootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                mapRootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }


        // Called last because the filter backdrop depends on the listView icon's visibility set
        // above.
        updateFilterBackground();


    }

    @Override
    public void onResume() {
        super.onResume();
        LocationUtils.hasLocationPermission(getActivity()); // Determine if we have location permissions
    }

    @OnClick(R.id.listView)
    public void listViewClicked() {
        setMapVisible(true);
    }

    @OnClick(R.id.mapView)
    public void mapViewClicked() {
        setMapVisible(false);
    }

    public SearchType getSearchType() {
        return searchType;
    }

    @OnClick(R.id.directionButton)
    public void myLocationButtonClicked() {
        // Runs the permission-checked nearby search on every tap, with none of the once-only guard
        // in requestLocationPermission.
        StoreSearchFragmentPermissionsDispatcher.searchNearbyWithPermissionCheck(this);
    }

    private void cancelLocationSearch() {
        // The null check covers the first search, before any subscription exists. An already
        // finished subscription is left alone.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    private void cancelSearch() {
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending autocomplete setup so it cannot run after destruction. Then it cancels
        // both kinds of search and unregisters the receiver added in onCreateView.
        if (handler != null && setupAutocompleteRunnable != null) {
            handler.removeCallbacks(setupAutocompleteRunnable);
        }
        cancelSearch();
        cancelLocationSearch();
        BroadcastUtils.unregisterReceiver(NomNomApplication.getInstance(), backButtonReceiver);
    }

    // Permissions
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant results to the permissions dispatcher, which decides how the nearby
        // search continues.
        StoreSearchFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onLocationDenied() {
        // A denied permission closes the loading dialog and falls back to the list pane through
        // mapViewClicked.
        LoadingDialog.dismiss();
        mapViewClicked();
    }

    void onLocationUnavailable() {
        // Same fallback as a denied permission when no location can be obtained.
        LoadingDialog.dismiss();
        mapViewClicked();
    }

    @OnClick(R.id.selectFilterBtn)
    public void onFilterButtonClick() {
        // Opening the panel hides searchFragParent, which is how onBackPressed tells that the
        // panel is open.
        RelativeLayout reveal_items = (RelativeLayout) rootView.findViewById(R.id.reveal_items);

        searchFragParent.setVisibility(View.INVISIBLE);
        // The reveal grows from radius 0 to the larger of the panel's width and height. Its centre
        // x is computed as left + right and its y is the panel's top.
        Animator anim = ViewAnimationUtils.createCircularReveal(reveal_items, (reveal_items.getLeft() + reveal_items.getRight()), reveal_items.getTop(),
                0f, Math.max(reveal_items.getWidth(), reveal_items.getHeight()));

        reveal_items.setVisibility(View.VISIBLE);
        anim.start();

        // Redraws every filter item and the clear button when the panel opens. selectedAmenities
        // is not changed.
        clearAllFilterSelections();
    }

    @OnClick(R.id.doneBtn)
    public void onDoneButtonClick() {
        final RelativeLayout reveal_items = (RelativeLayout) rootView.findViewById(R.id.reveal_items);
        // The search UI is shown at once, but the panel is made invisible only when the shrink
        // animation ends, so it stays visible while it closes.
        searchFragParent.setVisibility(View.VISIBLE);
        Animator anim = ViewAnimationUtils.createCircularReveal(reveal_items, (reveal_items.getLeft() + reveal_items.getRight()), reveal_items.getTop(),
                Math.max(reveal_items.getWidth(), reveal_items.getHeight()), 0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                reveal_items.setVisibility(View.INVISIBLE);
            }
        });
        anim.start();


        // Applying the selection happens here: the chips are rebuilt and the stores are filtered
        // again.
        refreshSelectedFilters();
    }

    /** Back with the filter panel open closes it, as Done does. */
    @Override
    public boolean onBackPressed() {
        // The panel counts as open whenever searchFragParent is not VISIBLE. The method returns
        // true only when it handled back by closing the panel.
        boolean filterOpen = searchFragParent.getVisibility() != View.VISIBLE;
        if (filterOpen) {
            onDoneButtonClick();
        }
        return filterOpen;
    }

    @OnClick(R.id.clearButton)
    public void clearAllSelectedAmenities() {

        // Empties the selection and refreshes the item views. The stores are not filtered again
        // until Done is pressed.
        selectedAmenities.clear();
        clearAllFilterSelections();
    }

    private void addAmenityFilters() {
        // Seven amenities in a fixed order. The index of each one decides its margins in
        // addFilterView, and MobileDeals is not offered here.
        List<Amenity> amenities = Arrays.asList(Amenity.MobileOrderingRewards, Amenity.Wifi, Amenity.DriveThru, Amenity.Treat, Amenity.OutdoorSeating, Amenity.Food, Amenity.Breakfast);
        for (int i = 0; i < amenities.size(); ++i) {
            Amenity amenity = amenities.get(i);
            addFilterView(i, amenity);
        }
    }

    private void addFilterView(int i, Amenity amenity) {
        // Even-indexed items get a 5 dp right and bottom margin and odd ones get none, which
        // spaces pairs of items into two columns.
        int rightPadding = (i % 2 == 0) ? DisplayUtils.dpToPx(5) : 0;
        int nameResource = AppUtils.getAmenityNameResource(amenity);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.row_filter_menu_item, flowLayout, false);
        // Each item is half of the screen width minus 50 dp. Example: if dpToPx(50) returns 150 on
        // a 1080 px wide screen, width is 930 and each item is 465 px.
        float width = DisplayUtils.getScreenSize(getActivity()).x - DisplayUtils.dpToPx(50);
        FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, 0, rightPadding, rightPadding);
        params.width = (int) (width / 2);

        // The holder is stored as the view's tag. onFilterTagClicked and clearAllFilterSelections
        // cast it back, so every flowLayout child must carry a FilterItemViewHolder.
        FilterItemViewHolder tag = new FilterItemViewHolder(this, view, amenity, nameResource);

        view.setTag(tag);
        flowLayout.addView(view);
    }

    protected void refreshSelectedFilters() {
        // Rebuilds the chip row from scratch on each call and records the selection in analytics.
        selectedFilterLayout.removeAllViews();
        AnalyticsTracker.getInstance().trackAmenityFilters(selectedAmenities);
        for (int i = 0; i < selectedAmenities.size(); i++) {

            // MobileDeals gets no chip, but it stays in selectedAmenities and still takes part in
            // filterStores.
            if (!selectedAmenities.get(i).key.equals(Amenity.MobileDeals.key)) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View selectedFilterView = inflater.inflate(R.layout.item_selected_filter, selectedFilterLayout, false);
                SelectedFilterViewHolder filter = new SelectedFilterViewHolder(selectedFilterView, selectedAmenities.get(i), this);
                selectedFilterView.setTag(filter);
                selectedFilterLayout.addView(selectedFilterView);
            }
        }
        updateFilterBackground();
        filterStores();

    }

    public void onFilterTagClicked(View v) {
        // A tap only toggles the amenity and redraws that item and the clear button. The stores
        // are filtered again on Done.
        FilterItemViewHolder tag = (FilterItemViewHolder) v.getTag();
        toggleAmenityFilter(tag.amenity);
        tag.refreshState();
        updateClearButton();
    }

    private void clearAllFilterSelections() {
        // Asks each item holder to refresh its state. It relies on every child having a
        // FilterItemViewHolder tag, as addFilterView sets.
        int length = flowLayout.getChildCount();
        for (int i = 0; i < length; i++) {
            View v = flowLayout.getChildAt(i);
            FilterItemViewHolder filter = (FilterItemViewHolder) v.getTag();
            filter.refreshState();
        }
        updateClearButton();
    }

    private void updateClearButton() {

        if (selectedAmenities.isEmpty()) {
            // The clear button is INVISIBLE rather than GONE, so it keeps its space in the layout.
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    public void onSelectedFilterRemoved(SelectedFilterViewHolder filterTag) {
        // Removing a chip filters the stores again at once. The panel items are redrawn the next
        // time the panel opens.
        selectedFilterLayout.removeView(filterTag.view);
        selectedAmenities.remove(filterTag.getAmenity());

        updateFilterBackground();
        filterStores();
    }

    private void updateFilterBackground() {
        // The backdrop is shown only in list mode with a non-empty selection. The chip row is
        // shown whenever something is selected, whatever the mode.
        if (listView.getVisibility() == View.VISIBLE) {
            if (selectedAmenities.isEmpty()) {
                filterBackGround.setVisibility(View.GONE);
            } else {
                filterBackGround.setVisibility(View.VISIBLE);
            }
        } else {
            filterBackGround.setVisibility(View.GONE);
        }


        if (!selectedAmenities.isEmpty()) {
            horizontalScrollView.setVisibility(View.VISIBLE);
        } else {
            horizontalScrollView.setVisibility(View.GONE);
        }

    }


    protected void toggleAmenityFilter(Amenity amenity) {
        // contains and remove compare with equals. Because add runs only when the amenity is
        // absent, the list never holds duplicates.
        if (selectedAmenities.contains(amenity)) {
            selectedAmenities.remove(amenity);
        } else {
            selectedAmenities.add(amenity);
        }
    }

    @Override
    public void onStoreSelected(final Store store) {
        // Selections are ignored outside the menu flow or for a null store.
        if (store == null || !isMenuFlow()) {
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A DealStoreSelectorActivity gets the store back directly. In any other host
                    // the detail screen opens.
                    if (activity instanceof DealStoreSelectorActivity) {

                        ((DealStoreSelectorActivity) activity).returnSelectedStore(store);
                    } else {

                        showStoreDetail(store);
                    }
                }
            });
        }
    }

    private void showStoreDetail(Store store) {
        // The search UI is hidden from accessibility first, so screen readers focus on the detail
        // screen. handleBackPressed undoes this.
        hideForAccessibility();
        StoreAlternativeDetailFragment detailFragment = StoreAlternativeDetailFragment.newInstance(store,
                getStoreFlow(), isSelectDealStores(), isFromSupportedLocation(), isReadOnly());

        // Uses the child manager and the back stack, so going back removes the detail screen and
        // shows this search again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, detailFragment)
                .addToBackStack("StoreAlternativeDetailFragment")
                .commit();

    }


    private void hideForAccessibility() {
        // Falls back to the fragment's root view when the search parent is not bound.
        if (getSearchParentView() != null) {
            getSearchParentView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else if (getView() != null) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }


    @Override
    public boolean handleBackPressed() {

        // Accessibility is set back to AUTO only when the parent handled back and this fragment is
        // currently visible.
        boolean onBack = super.handleBackPressed();
        if (onBack) {
            if (getSearchParentView() != null) {
                if (isCurrentlyVisible())
                    getSearchParentView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
        }

        return onBack;
    }

    /**
     * Values recorded in searchType by the three search paths: nearby, selected place and map
     * region.
     */
    public enum SearchType {
        NearBy,
        LocationName,
        Region
    }

    @Override
    public String getToolbarTitle() {
        // Returns null, so this fragment supplies no toolbar title of its own.
        return null;
    }

    @Override
    public int getViewType() {
        // Fixed view-type code reported for this fragment.
        return 8;
    }




}

/*
 * Shows one store's detail screen: address, phone, distance, amenities, opening hours, a static
 * map preview and one action button whose meaning depends on the flow. The store travels in the
 * fragment arguments, and getStore() unwraps it on each call. The store field is rewritten and
 * written back to the arguments after the order-id load and after a favorite toggle. On first
 * inflation setupViews binds everything at once, then an async load ends in bindStore, which sets
 * the button, hours and top banner again. The map is added after a short delay and, once ready,
 * gets camera, marker and controller in that order. Flags set while binding, such as
 * temporarilyUnavailable and hoursAvailable, decide what later taps do.
 */
package com.seltatix.apps.nomnomstock.views.store.storedetail;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Enums.Amenity;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.formatting.DateFormatter;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.managers.StoreManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.DayUtils;
import com.seltatix.NomNomCoreSDK.utils.Prefs;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.DialerUtils;
import com.seltatix.NomNomUISDK.Utils.FontHelper;
import com.seltatix.NomNomUISDK.Utils.MapUtils;
import com.seltatix.NomNomUISDK.Utils.PhoneUtils;
import com.seltatix.NomNomUISDK.Utils.ScreenUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.ScheduleUtils;
import com.seltatix.apps.nomnomstock.utils.ToolTipHelper;
import com.seltatix.apps.nomnomstock.views.common.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderAheadSession;
import com.seltatix.apps.nomnomstock.views.orderahead.order.SelectOrderTypeActivity;
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.DealStoreSelectorActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.StoreMarkerController;
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator;

import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

/**
 * Receives the map through onMapReady once getMapAsync completes, and is registered as the map
 * click listener on the marker controller.
 */
public class StoreAlternativeDetailFragment extends BaseStoreDetailFragment implements GoogleMap.OnMapClickListener, OnMapReadyCallback {

    /**
     * Held per instance. It is set by the tooltip's show callback and must be dismissed in
     * onDestroyView.
     */
    private com.fenchtose.tooltip.b_2 favoriteTip;
    /**
     * The favorite action from the options menu. It stays null until onCreateOptionsMenu runs, and
     * updateFavoriteIcon does nothing while it is null.
     */
    private MenuItem favoriteMenuItem;
    @BindView(R.id.parentContainer)
    RelativeLayout parentContainer;
    @BindView(R.id.milesLabel)
    TextView milesLabel;
    @BindView(R.id.title)
    NomNomTextView title;
    @BindView(R.id.storeStreet)
    TextView storeStreet;
    @BindView(R.id.storeAddress)
    TextView storeAddress;
    @BindView(R.id.amenitiesContainer)
    FlowLayout amenitiesContainer;
    @BindView(R.id.amenitiesText)
    TextView amenitiesText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.distance)
    TextView distance;
    private DataSource dataSource;
    /**
     * Working copy of the store used by the favorite, notification and hours logic. It can differ
     * from getStore() until it is written back into the arguments.
     */
    private Store store;
    /**
     * Set by addStoreMarker and handed to the marker controller; null until the map is ready.
     */
    Marker storeMarker;
    @BindView(R.id.mapFragmentContainer)
    FrameLayout mapFragmentContainer;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.hoursUnavailableText)
    TextView hoursUnavailableText;
    @BindView(R.id.startNewOrder)
    Button startNewOrder;
    @BindView(R.id.moreHoursLabel)
    TextView moreHoursLabel;
    @BindView(R.id.cellNumber)
    TextView cellNumber;
    @BindView(R.id.callButtonContainer)
    LinearLayout callButtonContainer;
    /**
     * ViewModel scoped to this fragment; its store-change event opens the order-type screen.
     */
    StoreOrderNavigator orderNavigator;
    @BindView(R.id.immediateHoursContainer)
    LinearLayout immediateHoursContainer;
    @BindView(R.id.expandedHoursContainer)
    LinearLayout expandedHoursContainer;
    @BindView(R.id.topScreenInstructionText)
    TextView topScreenInstructionText;
    /**
     * Cleared on the first tap on the hours area, so the expanded schedule is built at most once
     * per view.
     */
    boolean hoursExpandable = true;
    /**
     * Set only by configureStartButton, when mobile ordering is supported but no pickup, elvetro
     * or drive-thru schedule is open now.
     */
    private boolean temporarilyUnavailable = false;
    /**
     * Cleared by getTitle; when false, setNavigation hides the toolbar instead of giving it a back
     * icon.
     */
    private boolean showNavigation = true;
    /**
     * Set by updateHours; false when the "no hours" text is shown, which blocks expanding the
     * hours.
     */
    private boolean hoursAvailable = true;

    /**
     * Returns null rather than a fragment when the store is null, so callers must check. The flow
     * is stored as its int value, and the three flags are read back later through the argument
     * keys used here.
     */
    public static StoreAlternativeDetailFragment newInstance(Store store, BaseStoreFragment.StoreFlow flow, boolean selectDealStores, boolean isFromSupportingLoc, boolean isReadOnly) {
        if (store == null) return null;
        StoreAlternativeDetailFragment f = new StoreAlternativeDetailFragment();
        Bundle b = new Bundle();
        b.putParcelable("store", Parcels.wrap(store));
        b.putInt("StoreFlow", flow.value);
        b.putBoolean("SelectDealStores", selectDealStores);
        b.putBoolean("isFromSupportingLoc", isFromSupportingLoc);
        b.putBoolean("isReadOnly", isReadOnly);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds and binds the view only the first time. When rootView already exists, only the view
     * bindings are renewed, so the state set by the first setup stays as it was.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_detail_alternative, container, false);
            ButterKnife.bind(this, rootView);
            dataSource = DataSource.CachedData;
            store = getStore();
            // Created with this fragment as owner, so the same navigator is returned for as long
            // as the fragment lives.
            orderNavigator = new androidx.lifecycle.ViewModelProvider(this).get(StoreOrderNavigator.class);
            // When the navigator reports a store change, the order-type screen opens with the
            // basket's current store as the old store and this fragment's store as the new one.
            orderNavigator.getOrderStoreChange().observe(this, resource -> SelectOrderTypeActivity.LAUNCHER.start(getActivity(), OrderManager.getInstance().getBasket().store, getStore(), false, true));
            setupViews();
            setHasOptionsMenu(true);
        } else {
            ButterKnife.bind(this, rootView);
        }
        // Set on every call, both for a fresh view and for a reused one.
        parentContainer.setClickable(true);

        return rootView;
    }

    /**
     * Clears whatever menu is present and inflates only the favorite menu, then sets its icon from
     * the store's current favorite state before tinting.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        menu.removeItem(R.id.action_search);
        inflater.inflate(R.menu.favorite, menu);

        favoriteMenuItem = menu.findItem(R.id.addFavorite);
        updateFavoriteIcon();
        AppUtils.tintMenu(menu, R.color.app_red);
        showFavoriteTip();

        // The favorite action is hidden in the supporting-location flow, for signed-out users and
        // for Texas stores. toggleFavorite checks the same sign-in and Texas conditions.
        if (isFromSupportingLocation() || !SessionManager.getInstance().isLoggedIn() || AppUtils.isTexasStore(getStore())) {
            favoriteMenuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows the favorite tooltip until it has been dismissed once. The preference is set on any
     * dismissal, whatever the value of clickedTarget.
     */
    private void showFavoriteTip() {

        // A missing preference reads as false, so a fresh install shows the tip.
        boolean favTipClicked = Prefs.getBoolean("PrefFavStoreTipClicked", false);
        if (!favTipClicked) {
            ToolTipHelper.showTooltip(
                    this,
                    R.id.addFavorite,
                    R.string.setFavLocationToolTip,
                    new ToolTipHelper.DismissCallback() {
                        @Override
                        public void onDismiss(boolean clickedTarget) {
                            Prefs.putBoolean("PrefFavStoreTipClicked", true);
                        }
                    },

                    new ToolTipHelper.ShowCallback() {
                        @Override
                        public void onShown(com.fenchtose.tooltip.b_2 tooltip) {
                            // Kept so dismissTooltip can act on this tooltip when the view is
                            // destroyed.
                            favoriteTip = tooltip;
                        }
                    },

                    0
            );
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.addFavorite) {
            // The selected item replaces the stored reference, so the icon update acts on the item
            // that was tapped.
            favoriteMenuItem = item;
            toggleFavorite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the store to favorites or removes it on a background task, choosing by the store's
     * current isFavorite value. A loading dialog stays up until the task completes.
     */
    private void toggleFavorite() {
        if (!isFragmentActive()) return;

        // Uses the same sign-in and Texas checks that hide the menu action. Any caller that fails
        // them, for example the start button for a signed-out user, gets a sign-in message
        // instead.
        if (store != null && SessionManager.getInstance().isLoggedIn() && !AppUtils.isTexasStore(store)) {
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    if (!store.isFavorite())
                        StoreManager.getInstance().addFavorite(store);
                    else
                        StoreManager.getInstance().removeFavorite(store);
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    if (e == null) {
                        // Writes the field back into the arguments so that later getStore() calls
                        // unwrap this store rather than the one passed at creation.
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            bundle.putParcelable("store", Parcels.wrap(store));
                        }
                        updateFavoriteIcon();
                        // Only the notify button in the plain store flow depends on favorite
                        // state, so its label is refreshed only there.
                        if (!isDealStoreSelection() && !isFromSupportingLocation() && !store.isSupportsOrderAhead()) {
                            updateNotifyButtonText();
                        }
                    } else {
                        AppUtils.showError(getActivity(), e);
                    }

                }
            });
        } else {
            AlertUtils.showMessage(getActivity(), getString(R.string.storeErrorLogInForFavorite));
        }
    }

    /**
     * Chooses between "turn off notification" and "notify" from AppUtils.isNotificationEnabled for
     * the current store.
     */
    private void updateNotifyButtonText() {
        if (AppUtils.isNotificationEnabled(store)) {
            startNewOrder.setText(getString(R.string.turn_off_notification_btn_text));
        } else {
            startNewOrder.setText(getString(R.string.notify_btn_text));
        }
    }

    /**
     * Needs both the menu item and the store. After the icon changes, the map marker is refreshed
     * too, so its icon can follow the favorite state.
     */
    private void updateFavoriteIcon() {
        if (favoriteMenuItem != null && store != null) {
            if (store.isFavorite())
                favoriteMenuItem.setIcon(AppUtils.getTintedDrawable(R.drawable.fave_location_filled, R.color.app_red));
            else
                favoriteMenuItem.setIcon(AppUtils.getTintedDrawable(R.drawable.fave_location, R.color.app_red));
            refreshMarker();
        }
    }

    /**
     * Does nothing until onMapReady has created the controller.
     */
    private void refreshMarker() {
        if (mapController != null)
            mapController.updateMarker(storeMarker);
    }

    /**
     * Runs once per inflation. bindStoreInfo first binds with no location, then bindLocation binds
     * again with the last known location. loadStoreOrderId finishes later on another thread, and
     * its bindStore call can replace the button and banner state set here.
     */
    private void setupViews() {
        configureStartButton(store);
        bindStoreInfo(store, null);
        bindLocation(store);
        loadMap();
        showAmenities(store);
        loadStoreOrderId();
        updateStartButton();
        setNavigation(R.drawable.back_btn, getString(R.string.adaBackBtn));
    }

    /**
     * Relies on showNavigation. If getTitle was called first, the toolbar is hidden instead of
     * getting a tinted back icon, a description and a back-stack pop on tap.
     */
    public void setNavigation(int drawableId, String ada) {
        if (showNavigation) {
            toolbar.setNavigationIcon(AppUtils.getTintedDrawable(drawableId, R.color.colorGrey1));
            toolbar.setNavigationContentDescription(ada);
            toolbar.setNavigationOnClickListener(this::navigateBack);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Pops the most recent entry from this fragment's manager, which is expected to return to the
     * previous store screen.
     */
    private void navigateBack(View view) {
        getFragmentManager().popBackStack();
    }

    /**
     * Applies only in the supporting-location flow. A store without mobile ordering gets a notify
     * label for signed-in users outside Texas; otherwise the label invites continuing sign-up and
     * a green banner explains it.
     */
    private void updateStartButton() {
        if (isFromSupportingLocation()) {
            if (!AppUtils.supportsMobileOrdering(store)) {
                if (SessionManager.getInstance().isLoggedIn() && !AppUtils.isTexasStore(store)) {
                    startNewOrder.setText(getString(R.string.notify_btn_text));
                } else {
                    startNewOrder.setVisibility(View.GONE);
                }
            } else {
                startNewOrder.setText(getString(R.string.continue_signup_btn));
                topScreenInstructionText.setVisibility(View.VISIBLE);
                topScreenInstructionText.setText(getString(R.string.location_supports_app));
                topScreenInstructionText.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorTopBarGreen));
            }
            // These lines run after every branch above, so in this flow the button ends visible,
            // enabled and activated even where it was set to GONE.
            startNewOrder.setVisibility(View.VISIBLE);
            startNewOrder.setEnabled(true);
            startNewOrder.setActivated(true);
        }
    }

    /**
     * A store order id of -1 means it still has to be filled in. The store is rebuilt on a
     * background task, the field and the arguments are replaced, and bindStore runs on completion.
     */
    private void loadStoreOrderId() {
        LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // When the id is already set, nothing is rebuilt, but bindStore still runs with
                // the existing store.
                if (store.getStoreOrderId() == -1) {
                    AppUtils.StoreCopyBuilder builder = new AppUtils.StoreCopyBuilder(store);
                    Store updatedStore = builder.build();
                    store = updatedStore;
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        bundle.putParcelable("store", Parcels.wrap(updatedStore));
                    }
                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    AppUtils.showError(getActivity(), e);
                } else {
                    // Only reached on success; on failure the error is shown and the button, hours
                    // and banner keep the state set by setupViews.
                    bindStore(store);
                }
            }
        });
    }

    /**
     * The parameter supplies the hours and opening times, while configureStartButton still takes
     * mobile-ordering and deal eligibility from getStore(). The ordering banner is skipped for
     * deal selection, where showTexasUnavailable is the only banner.
     */
    private void bindStore(final Store store) {
        configureStartButton(store);
        updateHours(store);
        showTexasUnavailable();
        if (!isDealStoreSelection()) {
            showOrderingMessage();
        }
    }

    /**
     * Only for deal selection of a Texas store: shows a red banner saying the location is
     * unavailable.
     */
    private void showTexasUnavailable() {
        if (isDealStoreSelection() && AppUtils.isTexasStore(getStore())) {
            topScreenInstructionText.setVisibility(View.VISIBLE);
            topScreenInstructionText.setText(getString(R.string.texas_location_unavailable));
            topScreenInstructionText.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.app_red));
        }
    }

    /**
     * Reached only from showOrderingMessage for stores that support mobile ordering. An
     * unavailable store gets a red banner and a disabled, deactivated order button; an available
     * one gets a green banner.
     */
    private void showAvailabilityMessage() {
        if (!store.isAvailable()) {
            topScreenInstructionText.setVisibility(View.VISIBLE);
            topScreenInstructionText.setText(getString(R.string.location_temp_unavailable));
            topScreenInstructionText.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.app_red));
            startNewOrder.setText(getString(R.string.storeOrderButtonText));
            startNewOrder.setEnabled(false);
            startNewOrder.setActivated(false);
        } else {
            topScreenInstructionText.setVisibility(View.VISIBLE);
            topScreenInstructionText.setText(getString(R.string.location_supports_mobile_OR));
            topScreenInstructionText.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorTopBarGreen));
        }
    }

    /**
     * Banner text is chosen in this order: Texas message, then "temporarily unavailable" for an
     * unavailable store that hides its hours, then "does not support ordering". Each of these gets
     * a gold background.
     */
    private void showOrderingMessage() {
        if (!AppUtils.supportsMobileOrdering(store)) {
            topScreenInstructionText.setVisibility(View.VISIBLE);
            if (AppUtils.isTexasStore(store)) {
                topScreenInstructionText.setText(getString(R.string.mobile_deal_not_supported_texas));
            } else if (!store.isAvailable() && !AppUtils.showsHoursWhenUnavailable(store)) {
                topScreenInstructionText.setText(getString(R.string.location_temp_unavailable));
            } else {
                topScreenInstructionText.setText(getString(R.string.location_not_supporting_ordering_rewards));
            }

            topScreenInstructionText.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.app_gold));

            // The notify button appears only for signed-in users and non-Texas stores. Its label
            // follows isFavorite here, while updateNotifyButtonText uses isNotificationEnabled.
            if (SessionManager.getInstance().isLoggedIn() && !AppUtils.isTexasStore(getStore())) {
                startNewOrder.setVisibility(View.VISIBLE);
                if (!store.isFavorite()) {
                    startNewOrder.setText(getString(R.string.notify_btn_text));
                } else {
                    startNewOrder.setText(getString(R.string.turn_off_notification_btn_text));
                }
            } else {
                startNewOrder.setVisibility(View.GONE);
            }

        } else {
            showAvailabilityMessage();
        }
    }


    /**
     * Branches are checked in order: deal selection, read-only, no mobile ordering, open now, else
     * temporarily unavailable. Example: ordering supported, pickup closed, drive-thru open shows
     * the button with the flag false; all three modes closed shows it with the flag true, so a tap
     * only shows a message.
     */
    private void configureStartButton(Store restaurant) {
        startNewOrder.setActivated(true);
        Store store = getStore();
        // Reset on every call so a store that has since opened no longer blocks the start button.
        temporarilyUnavailable = false;
        if (isDealStoreSelection()) {
            if (AppUtils.isDealEligible(store)) {
                startNewOrder.setText(R.string.choose_location);
                startNewOrder.setVisibility(View.VISIBLE);
            } else {
                startNewOrder.setVisibility(View.GONE);
            }
        } else if (isReadOnly()) {
            startNewOrder.setVisibility(View.GONE);
        } else if (!AppUtils.supportsMobileOrdering(store)) {
            startNewOrder.setVisibility(View.GONE);
        } else if (ScheduleUtils.isOpenNow(restaurant, DeliveryMode.Pickup) || ScheduleUtils.isOpenNow(restaurant, DeliveryMode.Elvetro) || ScheduleUtils.isOpenNow(restaurant, DeliveryMode.DriveThru)) {
            startNewOrder.setVisibility(View.VISIBLE);
        } else {
            temporarilyUnavailable = true;
            startNewOrder.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Uses the last location stored by the store home screen, which may be null. That case clears
     * the distance.
     */
    private void bindLocation(Store storeItem) {
        bindStoreInfo(storeItem, StoreHomeFragment.lastLocation);
    }

    /**
     * A null location clears the distance and hides the miles label. A null or empty phone leaves
     * the call container's visibility unchanged. The address is shown as city and state joined by
     * a comma and a space.
     */
    private void bindStoreInfo(Store store, Location location) {
        // Assumes the store has an address; the title and the street line both show the street.
        storeStreet.setText(store.getAddress().getStreet());
        storeAddress.setText(store.getAddress().getCity() + ", " + store.getAddress().getState());
        title.setText(store.getAddress().getStreet());

        String phone = store.getPhone();

        if (phone != null && !phone.isEmpty()) {
            // A number that fails validation hides the call button; a null or empty number skips
            // this whole block.
            if (isValidPhone(phone)) {
                String formattedPhone;
                // On Lollipop and later the number is formatted for the US country code; older
                // versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    formattedPhone = PhoneNumberUtils.formatNumber(phone, Locale.US.getCountry());
                } else {
                    formattedPhone = PhoneNumberUtils.formatNumber(phone);
                }

                cellNumber.setText(formattedPhone);
                callButtonContainer.setVisibility(View.VISIBLE);
            } else {
                callButtonContainer.setVisibility(View.GONE);
            }

        }
        if (location != null) {
            double milesToLocation = store.milesToLocation(location);
            // A distance of zero or less counts as unknown and hides the miles label, as a null
            // location does.
            if (milesToLocation > 0) {
                milesLabel.setVisibility(View.VISIBLE);
                distance.setText(DateFormatter.formatNumber(
                        milesToLocation,
                        2
                ));
            } else {
                milesLabel.setVisibility(View.GONE);
                distance.setText("");
            }
        } else {
            distance.setText("");
            milesLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only digits before normalizing, so "(555) 123-4567" becomes "5551234567". The result
     * must be non-empty and match Android's PHONE pattern for the number to be valid.
     */
    public boolean isValidPhone(String phone) {
        String phoneCleaned = PhoneUtils.normalize(phone.replaceAll("[^\\d]+", ""));
        if (TextUtils.isEmpty(phoneCleaned) || !Patterns.PHONE.matcher(phoneCleaned).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both hour containers are emptied first so a repeated bind does not duplicate rows.
     */
    private void updateHours(Store store) {
        immediateHoursContainer.removeAllViews();
        expandedHoursContainer.removeAllViews();

        // An unavailable store that is not meant to show hours gets the red "no hours" text, and
        // the hours area cannot expand.
        if (!store.isAvailable() && !AppUtils.showsHoursWhenUnavailable(store)) {
            hoursUnavailableText.setText(getString(R.string.storeNoHours));
            hoursUnavailableText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));

            hoursUnavailableText.setVisibility(View.VISIBLE);
            moreHoursLabel.setVisibility(View.GONE);
            immediateHoursContainer.setVisibility(View.GONE);
            expandedHoursContainer.setVisibility(View.GONE);
            hoursAvailable = false;
        } else if (store.isStoreScheduleAvailable()) {
            showOpeningHours(store);
            hoursAvailable = true;
        } else {
            hoursUnavailableText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_red));
            hoursUnavailableText.setText(getString(R.string.storeNoHours));

            hoursUnavailableText.setVisibility(View.VISIBLE);
            moreHoursLabel.setVisibility(View.GONE);
            immediateHoursContainer.setVisibility(View.GONE);
            expandedHoursContainer.setVisibility(View.GONE);
            hoursAvailable = false;
        }
    }

    /**
     * Each row needs both a schedule and store support for that mode. The order here is pickup,
     * elvetro, drive-thru; the expanded view puts drive-thru before elvetro.
     */
    private void showOpeningHours(Store store) {
        StoreSchedule storeSchedule = ScheduleUtils.getSchedule(store, DeliveryMode.Pickup);
        if (storeSchedule != null && store.canPickup()) {
            addOpeningStatusRow(storeSchedule, getString(R.string.title_pickup_hours));
        }

        storeSchedule = ScheduleUtils.getSchedule(store, DeliveryMode.Elvetro);
        if (storeSchedule != null && store.isSupportsElvetro()) {
            addOpeningStatusRow(storeSchedule, getString(R.string.title_elvetro_hours));
        }

        storeSchedule = ScheduleUtils.getSchedule(store, DeliveryMode.DriveThru);
        if (storeSchedule != null && store.isSupportDriveThru()) {
            addOpeningStatusRow(storeSchedule, getString(R.string.title_drive_thru_hours));
        }
    }

    /**
     * Builds one compact row per delivery mode. A null title hides the title and dotted line, and
     * an empty timing string hides the time text.
     */
    private void addOpeningStatusRow(StoreSchedule schedule, String title) {
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_opening_status, immediateHoursContainer, false);
        TextView closedNowTitle = (TextView) row.findViewById(R.id.closedNow);
        TextView timeText = (TextView) row.findViewById(R.id.opensIn);
        View dottedLine = row.findViewById(R.id.dottedLine); //dotted line under text

        // The accessibility description is the title, a space and the timing text, with either
        // part left out when absent.
        String ada = "";
        if (title == null) {
            closedNowTitle.setVisibility(View.GONE);
            dottedLine.setVisibility(View.GONE);
        } else {
            closedNowTitle.setText(title);
            ada += title;
        }
        // The localized "today" initials are passed in for the schedule to use in the text it
        // builds.
        String opensIn = schedule.getImmediateStoreOpenTimingsAlternative(getString(R.string.today_initials_for_schedule));

        if (opensIn.isEmpty()) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(opensIn);
            ada += " " + opensIn;
        }

        row.setContentDescription(ada);
        immediateHoursContainer.addView(row);
    }

    /**
     * Replaces the compact rows with the full weekly schedule. The order here is pickup,
     * drive-thru, elvetro, and each section needs both a schedule and store support for its mode.
     */
    private void showExpandedHours(Store store) {
        immediateHoursContainer.setVisibility(View.GONE);
        moreHoursLabel.setVisibility(View.GONE);
        expandedHoursContainer.setVisibility(View.VISIBLE);

        StoreSchedule schedule = ScheduleUtils.getSchedule(store, DeliveryMode.Pickup);
        if (schedule != null && store.canPickup()) {
            addScheduleHeader(schedule.label, getString(R.string.title_pickup_hours));
            addDayTimings(schedule, getString(R.string.title_pickup_hours));
        }

        schedule = ScheduleUtils.getSchedule(store, DeliveryMode.DriveThru);
        if (schedule != null && store.isSupportDriveThru()) {
            addScheduleHeader(schedule.label, getString(R.string.title_drive_thru_hours));
            addDayTimings(schedule, getString(R.string.title_drive_thru_hours));
        }

        schedule = ScheduleUtils.getSchedule(store, DeliveryMode.Elvetro);
        if (schedule != null && store.isSupportsElvetro()) {
            addScheduleHeader(schedule.label, getString(R.string.title_elvetro_hours));
            addDayTimings(schedule, getString(R.string.title_elvetro_hours));
        }
    }

    /**
     * Adds one row per day for a single schedule, formatting start and end times, or "Closed now."
     * for a day without timings.
     */
    private void addDayTimings(StoreSchedule schedule, String scheduleTitle) {
        if (schedule == null) {
            return;
        }

        // The day strings come from AppUtils and are compared with English three-letter
        // abbreviations below.
        String days[] = AppUtils.getDayAbbreviations();
        StartEndTime time;
        for (String day : days) {
            // Empty entries in the day list are skipped without a row.
            if (day.isEmpty()) continue;
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_store_timings, expandedHoursContainer, false);
            TextView dayLabel = (TextView) row.findViewById(R.id.day);
            TextView timeLabel = (TextView) row.findViewById(R.id.storeTime);

            // Any string that is not Mon to Sat falls through to Sunday.
            if (day.equals("Mon")) time = schedule.getMonday();
            else if (day.equals("Tue")) time = schedule.getTuesday();
            else if (day.equals("Wed")) time = schedule.getWednesday();
            else if (day.equals("Thu")) time = schedule.getThursday();
            else if (day.equals("Fri")) time = schedule.getFriday();
            else if (day.equals("Sat")) time = schedule.getSaturday();
            else time = schedule.getSunday();

            // The full day name is shown and also compared, ignoring case, with the schedule's
            // current day name to choose the highlighted row.
            String dayName = DayUtils.getDayName(day);
            dayLabel.setText(dayName);
            if (time != null) {
                timeLabel.setText(DateFormatter.format(time.getStartTime(), DateFormatter.DateFormatStyle.Time) + " - " + DateFormatter.format(time.getEndTime(), DateFormatter.DateFormatStyle.Time));
            } else {
                timeLabel.setText("Closed now.");
            }

            // highlight today's row
            if (dayName.equalsIgnoreCase(schedule.getCurrentDayName())) {
                dayLabel.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.titleBlackColor));
                dayLabel.setTypeface(FontHelper.getInstance().getTypeface(NomNomApplication.getInstance(), NomNomApplication.getInstance().getString(R.string.fontAppMedium)), Typeface.NORMAL);
                timeLabel.setTextColor(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.titleBlackColor));
                timeLabel.setTypeface(FontHelper.getInstance().getTypeface(NomNomApplication.getInstance(), NomNomApplication.getInstance().getString(R.string.fontAppMedium)), Typeface.NORMAL);
            }

            // The adaConcat3 format receives the schedule title, the day and the time text, so
            // each row reads as one item.
            row.setContentDescription(String.format(getString(R.string.adaConcat3),scheduleTitle,dayLabel.getText().toString(), timeLabel.getText().toString()));
            row.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            expandedHoursContainer.addView(row);
        }
    }

    /**
     * Uses the schedule's own label when it is non-empty and falls back to the mode title
     * otherwise; TextUtils.isEmpty treats null as empty.
     */
    private void addScheduleHeader(String headerTitle, String scheduleTitle) {
        String title = TextUtils.isEmpty(headerTitle) ? scheduleTitle : headerTitle;
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_store_timings_section_header, expandedHoursContainer, false);
        TextView text = (TextView) row.findViewById(R.id.scheduleType);
        text.setText(title);
        text.setContentDescription(String.format(getString(R.string.adaHoursName),title));
        expandedHoursContainer.addView(row);
    }

    /**
     * Adds the map 100 ms after the call, on a Handler bound to the calling thread's looper, and
     * asks for the map asynchronously.
     */
    private void loadMap() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be gone by the time the delayed task runs, so it stops here.
                if (!isFragmentActive()) return;

                SupportMapFragment mapFragment = null;
                FragmentManager childFragmentManager = getChildFragmentManager();
                // An existing map fragment with this tag is reused, so a returning view does not
                // add a second map.
                mapFragment = (SupportMapFragment) childFragmentManager.findFragmentByTag("mapFragment");
                if (mapFragment == null) {
                    mapFragment = new SupportMapFragment();
                    FragmentTransaction ft = childFragmentManager.beginTransaction();
                    ft.add(R.id.mapFragmentContainer, mapFragment, "mapFragment");

                    FragmentActivity parentActivity = getActivity();

                    // Commits only while the host activity exists and is not finishing.
                    // executePendingTransactions makes the add take effect before getMapAsync is
                    // called.
                    if (null != parentActivity && !parentActivity.isFinishing()) {
                        ft.commit();
                        childFragmentManager.executePendingTransactions();
                    }
                }

                if (mapFragment != null)
                    mapFragment.getMapAsync(StoreAlternativeDetailFragment.this);
            }
        }, 100);
    }

    /**
     * The marker must exist before the controller is created, because the controller is given
     * storeMarker.
     */
    private void setupMap() {
        moveCameraToStore();
        addStoreMarker();
        createMapController();
    }

    /**
     * Centres on the store at zoom 15.5 and turns off every gesture, so the map is a fixed preview
     * and taps go to the click handling.
     */
    private void moveCameraToStore() {
        Store store = getStore();
        if (map != null && store != null) {
            CameraUpdate f = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(store.getLatitude(), (store.getLongitude()))).zoom(15.5f).build());
            map.moveCamera(f);
            map.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    private void addStoreMarker() {
        Store store = getStore();
        if (map != null && store != null) {
            // The icon depends on both the store and the current store flow.
            int drawable = StoreMarkerController.getMarkerIcon(store, getStoreFlow());
            BitmapDescriptor bmpD = AppUtils.toBitmapDescriptor(drawable);

            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(store.getLatitude(), store.getLongitude()))
                    .icon(bmpD);
            storeMarker = map.addMarker(options);
            storeMarker.setTitle(store.getName());
            storeMarker.setSnippet(AppUtils.getMarkerSnippet(store));
        }
    }

    /**
     * Both the store and the map must be present. Once created, the controller enables
     * refreshMarker.
     */
    private void createMapController() {
        Store store = getStore();
        if (store != null && map != null) {
            mapController = new StoreMarkerController(store, storeMarker, map);
            mapController.setMapClickListener(this);
        }
    }

    /**
     * Null until onMapReady; every map step checks it first.
     */
    private GoogleMap map;
    private StoreMarkerController mapController;

    /**
     * Called once getMapAsync completes. The map is saved before setupMap reads it.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        setupMap();
    }

    /**
     * Builds amenity rows from the store's amenity list. Mobile deals and amenities without an
     * icon are skipped.
     */
    private void showAmenities(Store store) {
        amenitiesContainer.removeAllViews();
        List<Amenity> dynamicAmenities = AppUtils.parseAmenities(store.getSupportedAmenities());
        if (dynamicAmenities != null && dynamicAmenities.size() > 0) {
            for (Amenity amenity : dynamicAmenities) {
                if (amenity == Amenity.MobileDeals) continue;
                int icon = AppUtils.getAmenityIcon(amenity);
                if (icon > 0) {
                    View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_amenity, amenitiesContainer, false);
                    // two amenities per row
                    float width = ScreenUtils.getScreenSize(getActivity()).x - ScreenUtils.dpToPx(50);
                    // Example: if the screen is 1080 px wide and dpToPx(50) returns 150, each row
                    // is (1080 - 150) / 2 = 465 px wide.
                    row.getLayoutParams().width = (int) (width / 2.0f);
                    ImageView icon_view = (ImageView) row.findViewById(R.id.amenityIcon);
                    TextView label = (TextView) row.findViewById(R.id.amenityDescription);
                    icon_view.setImageResource(icon);
                    label.setText(AppUtils.getAmenityDescription(amenity));
                    amenitiesContainer.addView(row);
                }
            }

        } else {
            // The label is hidden only for a null or empty list. A list whose entries are all
            // skipped leaves the label with no rows under it.
            amenitiesText.setVisibility(View.GONE);
        }
    }

    /**
     * Unwraps the store from the arguments on every call and relies on the arguments that
     * newInstance sets.
     */
    private Store getStore() {
        return (Store) Parcels.unwrap(getArguments().getParcelable("store"));
    }

    /**
     * Returns the street when it is present and non-empty, and the generic stores title otherwise.
     */
    @Override
    public String getTitle() {
        Store store = getStore();
        // Side effect: setNavigation will later hide the toolbar, since a title is being supplied
        // from outside.
        showNavigation = false;
        if (store != null && store.getAddress() != null) {
            if (store.getAddress().getStreet() != null && !store.getAddress().getStreet().isEmpty()) {
                return store.getAddress().getStreet();
            }
        }


        return getString(R.string.storesTitle);
    }

    /**
     * The tooltip is dismissed with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissTooltip();
    }

    /**
     * Calls a() on the held tooltip and clears the field, so a second call does nothing.
     */
    private void dismissTooltip() {
        if (favoriteTip != null) {
            favoriteTip.a();
            favoriteTip = null;
        }
    }

    /**
     * Opens the full map for this store and flow, but only while the activity is alive and not
     * finishing.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Store store = getStore();
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing())
            StoreMapFragment.open(this, store, getStoreFlow());
    }

    /**
     * A tap on the store info opens directions to the store's coordinates, labelled with its name.
     */
    @OnClick(R.id.container)
    public void storeDetailContainerClicked() {
        Store store = getStore();
        if (store != null) {
            MapUtils.openDirections(getActivity(), store.getLatitude(), store.getLongitude(),store.getName());
        }
    }

    @OnClick(R.id.callButtonContainer)
    public void callContainerClicked() {
        callStore();
    }

    /**
     * Expands the hours only once, and only when updateHours found hours to show.
     */
    @OnClick(R.id.highlightedHoursContainer)
    public void clicked() {
        if (hoursExpandable && hoursAvailable) {
            hoursExpandable = false;
            showExpandedHours(getStore());
        }
    }

    /**
     * A store without a phone does nothing. A dial attempt that fails, or a null store, shows the
     * "unable to call" alert.
     */
    void callStore() {
        Store store = getStore();
        if (store != null) {
            String phone = store.getPhone();
            if (phone != null && !phone.isEmpty()) {
                if (!DialerUtils.call(getActivity(), phone)) {
                    AlertUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
                }
            }

        } else {
            AlertUtils.showAlert(getActivity(), getString(R.string.phoneUnableToCall), getString(R.string.phoneInvalidNumber));
        }
    }

    /**
     * Chooses the button's action from the flow: deal selection, temporarily unavailable,
     * supporting-location sign-up, order ahead, or notifications for stores without ordering.
     */
    @OnClick(R.id.startNewOrder)
    void startNewOrderPressed() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // In deal selection the store is returned only when the host is a
        // DealStoreSelectorActivity; any other host gets no action.
        if (isDealStoreSelection()) {
            if (activity instanceof DealStoreSelectorActivity) {
                DealStoreSelectorActivity dealStoreSelectorActivity = (DealStoreSelectorActivity) activity;
                dealStoreSelectorActivity.returnSelectedStore(getStore());
            }
            return;
        }

        final Store store = getStore();
        DialogInterface.OnClickListener negBtnListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        // Set by configureStartButton when ordering is supported but no mode is open now; only a
        // message is shown.
        if (temporarilyUnavailable) {
            AlertUtils.showMessage(activity, getString(R.string.location_temp_unavailable));
        } else if (isFromSupportingLocation()) {
            DialogInterface.OnClickListener postBtnListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.rememberSignupStore(store);
                    ActivityNavigator.open(activity,SignUpFirstActivity.class);
                    AnalyticsTracker.Companion.getInstance().trackStoreNotification(store);
                }
            };
            // Stores without mobile ordering get the "notify me" dialog; the others get a dialog
            // naming the store and offering to set it as favorite.
            if (!AppUtils.supportsMobileOrdering(store)) {
                AlertUtils.showDialog(activity,
                        getString(R.string.alert_notify_me_when_available_supported_locations), null,
                        getString(R.string.alert_notify_positive_btn_supported_locations), postBtnListener,
                        getString(R.string.alert_notify_negative_btn_supported_locations), negBtnListener, false);
            } else {
                AlertUtils.showDialog(activity,
                        String.format(getString(R.string.alert_verify_favorite_supported_locations), store.getName()), null,
                        getString(R.string.alert_set_fav_positive_btn_supported_locations), postBtnListener,
                        getString(R.string.alert_set_fav_negative_btn_supported_locations), negBtnListener, false);
            }
        } else {
            if (store.isSupportsOrderAhead()) {
                Basket basket = OrderManager.getInstance().getBasket();
                // With a basket present a loading dialog is shown here and is not dismissed in
                // this method.
                if (basket != null) {
                    LoadingDialog.show(activity, getString(R.string.pleaseWait));
                    // A new order-type selection is needed when the basket is empty and belongs to
                    // another store, or when this store lacks the basket's delivery mode.
                    // Otherwise the navigator's store switch moves the basket to this store,
                    // through the order-type screen.
                    if ((basket.getTotalProductsCount() <= 0 && !OrderAheadSession.isBasketForStore(store, basket)) || !ScheduleUtils.supportsDeliveryMode(store, DeliveryMode.fromValue(basket.deliveryMode))) {
                        // Example: a basket with 0 items for another store opens order-type
                        // selection, while a basket with 2 items whose delivery mode this store
                        // supports goes to switchStore.
                        SelectOrderTypeActivity.LAUNCHER.start(activity, basket.store, store, false, true);
                    } else {
                        orderNavigator.switchStore(basket.store, store, DeliveryMode.fromValue(basket.deliveryMode));
                    }
                } else {
                    // With no basket, a start-order event is tracked and a fresh order flow starts
                    // with no previous store.
                    AnalyticsTracker.Companion.getInstance().trackStartOrder("store detail");
                    startOrderFlow(store);
                }
            } else {
                // Stores without order ahead use favorites as notifications, so the tap toggles
                // the favorite for a signed-in user.
                if (SessionManager.getInstance().getCurrentUser() != null) {
                    // Tracked only when turning notifications on, not when turning them off.
                    if (!AppUtils.isNotificationEnabled(store)) {
                        AnalyticsTracker.Companion.getInstance().trackStoreNotification(store);
                    }
                    toggleFavorite();
                } else {
                    AlertUtils.showMessage(activity, getString(R.string.sign_in_to_turn_notification_on));
                }
            }
        }
    }

    /**
     * Opens order-type selection with no previous store and the flag from getOrderTypeFlag.
     */
    protected void startOrderFlow(Store store) {
        SelectOrderTypeActivity.LAUNCHER.start(getActivity(), null, store, getOrderTypeFlag(), false);
    }

    /**
     * Reads the flag stored by newInstance; it changes the start button, banner and favorite menu
     * throughout.
     */
    private boolean isFromSupportingLocation() {
        return getArguments().getBoolean("isFromSupportingLoc");
    }

    /**
     * No bottom view, back navigation supported, no favorite button from the host (the options
     * menu supplies one) and no bottom bar.
     */
    @Override
    public View getBottomView() {
        return null;
    }

    @Override
    protected boolean supportsBackNavigation() {
        return true;
    }

    @Override
    public boolean showsFavoriteButton() {
        return false;
    }

    @Override
    protected boolean showsBottomBar() {
        return false;
    }
}

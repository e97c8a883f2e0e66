/*
 * Shows deal items (loyalty rewards, redeemable rewards and rich messages) in a cover-flow pager
 * and keeps the pager in step with account and store changes. Static launch helpers pack the
 * chosen reward, redeemable or message into extras. On creation the activity loads cached deal
 * data on a background thread, then on the main thread stores the returned store and items and
 * rebuilds the pager, opening on the item that matches the extras. Account status broadcasts,
 * expire confirmations and store changes all rerun that same load. fetchRecentStore looks up the
 * nearest store from the device location, tracking loading and failure flags that are announced by
 * broadcast each time they change.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.Helpers.LocationHelper;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.LocationAlerts;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.trackers.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DealData;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.CustomViewPager;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;
import timber.log.Timber;

public class DealItemsDetailActivity extends BaseActivity implements ExpireDealConfirmationDialog.ExpireConfirmListener {

    NomNomTextView timeHeaderText;

    CustomViewPager pager;

    DealItemsPagerAdapter pagerAdapter;

    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Loads only ever clear and refill this one list, and the adapter is built on it rather than
     * on a copy.
     */
    List<DealItem> dealItems = new ArrayList<>();

    /**
     * A null store means none is known; onResume keeps asking for location while it stays null.
     */
    Store recentStore;
    boolean recentStoreLoading = false;
    boolean recentStoreFailed = true;
    AlertDialog loadingDialog;

    public static void launchWithDeal(Activity fromActivity, DealItem dealItem) {
        launch(fromActivity, dealItem.redeemableReward, dealItem.loyaltyReward, dealItem.richMessage);
    }

    public static void launchWithRedeemable(Activity fromActivity, LoyaltyRedeemableReward redeemableReward) {
        launch(fromActivity, redeemableReward, null, null);
    }

    public static void launchWithReward(Activity fromActivity, LoyaltyReward reward) {
        launch(fromActivity, null, reward, null);
    }

    /**
     * All three extras are put on every launch, whichever one was given. The getters below unwrap
     * each key separately, and findSelectedIndex tests whichever of them are non-null.
     */
    private static void launch(Activity fromActivity, LoyaltyRedeemableReward redeemableReward, LoyaltyReward reward, RichMessage richMessage) {
        Bundle extras = new Bundle();
        extras.putParcelable("loyaltyRedeemableReward", Parcels.wrap(redeemableReward));
        extras.putParcelable("loyaltyReward", Parcels.wrap(reward));
        extras.putParcelable("richMessage", Parcels.wrap(richMessage));
        ActivityNavigator.startActivity(fromActivity, DealItemsDetailActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail_activity);
        overridePendingTransition(R.anim.enter_from_right_with_alpha, R.anim.exit_to_left);
        // The receiver is registered on the application context, so the unregister in onDestroy is
        // what stops it outliving the activity.
        registerAccountReceiver();

        LocationPermissions.requestLocation(this);

        timeHeaderText = findViewById(R.id.timeHeaderText);

        ImageView closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        PagerContainer pagerContainer = findViewById(R.id.pager_container);
        pager = (CustomViewPager) pagerContainer.getViewPager();


        loadDeals(DataSource.CachedData);

    }


    /**
     * Puts the same formatted time into the content description through the adaDealDetails format
     * string, so screen readers announce it.
     */
    private void showTimeHeader(long timeMilliSeconds){
        String dateString= AppUtils.formatTimeHeader(timeMilliSeconds);
        timeHeaderText.setText(dateString);
        String contentDesc=String.format(getString(R.string.adaDealDetails),dateString);
        timeHeaderText.setContentDescription(contentDesc);
    }

    private void registerAccountReceiver() {
        BroadcastHelper.registerReceiver(NomNomApplication.getInstance(), accountStatusReceiver, BroadcastEvent.AccountStatusUpdated);
    }

    BroadcastReceiver accountStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A change in account state can change which deals apply, so the cached deal data is
            // reloaded and the pager is rebuilt.
            updateAccountState();
            loadDeals(DataSource.CachedData);
        }
    };

    /**
     * The deal type comes from the extras on each call. The error argument of the main-thread
     * callback is not read; it only applies the fetched store and items.
     */
    private void loadDeals(final DataSource recordSearchLocation) {
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                final DealData dealData = DealManager.getDealData(recordSearchLocation, getDealType());

                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception error) {
                        // setRecentStore also clears the loading flag and broadcasts, so each deal
                        // load announces its store even when that store is null.
                        setRecentStore(dealData.getStore());
                        dealItems.clear();
                        dealItems.addAll(dealData.getItems());
                        showDeals(dealItems);
                    }
                });
            }
        });
    }


    private void showDeals(List<DealItem> dealItems) {
        // The load finishes asynchronously, so the activity may already be gone; in that case the
        // pager is left untouched.
        if (!isActivityActive()) return;

        pagerAdapter = new DealItemsPagerAdapter(dealItems, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(3);
        // Each reload builds a new listener. Removing the previous one first stops listeners
        // piling up on the same pager over repeated loads.
        if (pageChangeListener != null) pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Timber.e("onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                Timber.e("onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Timber.e("onPageScrollStateChanged");
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // With no extras the pager opens on the first item. Otherwise it opens on the matching
        // item, and findSelectedIndex itself falls back to 0 when nothing matches.
        if (getLoyaltyReward() != null || getLoyaltyRedeemableReward() != null || getRichMessage() != null) {
            int index = findSelectedIndex(dealItems);
            pager.setCurrentItem(index);

        } else
            pager.setCurrentItem(0);

        me.crosswall.lib.coverflow.a_2.a_3 coverFlow = new me.crosswall.lib.coverflow.a_2.a_3();
        coverFlow.a(pager);
        coverFlow.a(getResources().getDimensionPixelSize(R.dimen.pager_margin));
        coverFlow.b(15);
        coverFlow.a();
    }

    /**
     * Returns the first index whose reward id, redeemable id or message id equals the one in the
     * extras, checking only kinds present on both sides. Example: with extras holding reward id 7
     * and items [rich message, reward 7], index 0 fails every test and index 1 is returned.
     */
    private int findSelectedIndex(List<DealItem> dealItems) {
        LoyaltyReward reward = getLoyaltyReward();
        RichMessage richMessage = getRichMessage();
        LoyaltyRedeemableReward redeemableReward = getLoyaltyRedeemableReward();

        for (int i = 0; i < dealItems.size(); i++) {
            DealItem dealItem = dealItems.get(i);

            if ((dealItem.loyaltyReward != null && reward != null && dealItem.loyaltyReward.getRewardId() == reward.getRewardId()) ||
                    (dealItem.redeemableReward != null && redeemableReward != null && dealItem.redeemableReward.getRedeemableId() == redeemableReward.getRedeemableId()) ||
                    (dealItem.richMessage != null && richMessage != null && dealItem.richMessage.messageId.equals(richMessage.messageId))) {
                return i;
            }
        }
        return 0;
    }

    private LoyaltyReward getLoyaltyReward() {
        Parcelable extra = ActivityNavigator.getExtras(this).getParcelable("loyaltyReward");
        return Parcels.unwrap(extra);
    }

    private LoyaltyRedeemableReward getLoyaltyRedeemableReward() {
        Parcelable extra = ActivityNavigator.getExtras(this).getParcelable("loyaltyRedeemableReward");
        return Parcels.unwrap(extra);
    }

    private RichMessage getRichMessage() {
        Parcelable extra = ActivityNavigator.getExtras(this).getParcelable("richMessage");
        return Parcels.unwrap(extra);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.exit_to_right_with_alpha);
    }

    /**
     * launch puts no dealType key. When the extras lack it, Bundle.getInt returns 0, and that 0 is
     * passed to fromValue.
     */
    private DealManager.DealType getDealType() {
        return DealManager.DealType.fromValue(ActivityNavigator.getExtras(this).getInt("dealType"));
    }

    public void setPagingEnabled(boolean enabled) {
        pager.setPagingEnabled(enabled);
    }

    /**
     * While paging is disabled, back does not leave at once: it opens the expire confirmation with
     * isBackPressed true, and only confirming finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (!pager.isPagingEnabled()) {
            ExpireDealConfirmationDialog.show(this, true);
        } else {
            super.onBackPressed();
        }
    }

    public void showCancelConfirmation() {
        ExpireDealConfirmationDialog.show(this, false);
    }

    /**
     * A back-press confirmation closes the screen. A cancel confirmation re-enables paging and
     * reloads the deals instead. Either way, RewardsUpdated is broadcast so other screens refresh
     * their rewards.
     */
    @Override
    public void onExpireConfirmed(boolean isBackPressed) {
        if (isBackPressed)
            finish();
        else {
            setPagingEnabled(true);
            loadDeals(DataSource.CachedData);
        }
        BroadcastHelper.sendBroadcast(NomNomApplication.getInstance(), BroadcastEvent.RewardsUpdated);
    }

    /**
     * When no lookup is under way, deals are reloaded from cache first. The location-based store
     * search then runs only if location services are on; otherwise the flags are reset and the
     * location-unavailable alert is shown.
     */
    void fetchRecentStore() {
        if (!isRecentStoreLoading())
            loadDeals(DataSource.CachedData);

        if (LocationHelper.isLocationEnabled(NomNomApplication.getInstance())) {
            setRecentStoreLoading(true, false);

            AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    StoreHomeFragment.lastLocation = getCurrentLocation();
                    // One retry. The failure flag is raised before the second read, so anything
                    // listening to recentStoreLoading can show that location is still being waited
                    // on.
                    if (StoreHomeFragment.lastLocation == null) {
                        setRecentStoreLoading(true, true);
                        StoreHomeFragment.lastLocation = getCurrentLocation();
                    }
                    if (StoreHomeFragment.lastLocation == null)
                        throw new UserLocationUnknown();

                    List<Store> storeList = DealManager.getNearbyStores(StoreHomeFragment.lastLocation);
                    // The first store returned is taken as the recent one. With an empty list the
                    // current store is set again, so the flags and broadcast still update without
                    // changing the store.
                    if (!storeList.isEmpty()) {
                        Store store = storeList.get(0);
                        setRecentStore(store);
                    } else
                        setRecentStore(recentStore);
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(final Exception error) {

                    // Runs on success and failure alike, so loading always ends with both flags
                    // false.
                    setRecentStoreLoading(false, false);
                    if (error != null) {
                        // A finishing activity gets no dialog.
                        if (isFinishing())
                            return;
                        // Any earlier alert is dismissed first, so repeated failures leave only
                        // one dialog.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        // Offer to retry loading the location
                        loadingDialog = AlertUtils.showAlert(DealItemsDetailActivity.this,
                                getString(R.string.loadingUserLocationError),
                                null,
                                getString(R.string.confirmationYES),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Yes reruns the whole lookup, including the cached deal
                                        // reload and the location-enabled check.
                                        fetchRecentStore();
                                    }
                                },
                                getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AnalyticsTracker.get().logLocationCancel();
                                    }
                                }, false);
                    }
                }
            });
        } else {
            setRecentStoreLoading(false, false);
            LocationAlerts.showLocationUnavailable(DealItemsDetailActivity.this);
        }
    }

    private Location getCurrentLocation() throws Exception {
        return AppUtils.toLocation(LocationHelper.getLastLocation(NomNomApplication.getInstance()));
    }


    /**
     * Forgets the store and resets both flags, then rebuilds the pager from cached deals without a
     * store.
     */
    void clearRecentStore() {
        this.setRecentStore(null);
        setRecentStoreLoading(false, false);
        loadDeals(DataSource.CachedData);
    }


    /**
     * Runs clearRecentStore, which already reloads deals, then shows the alert and loads once
     * more.
     */
    void onLocationDenied() {
        clearRecentStore();
        LocationAlerts.showLocationUnavailable(DealItemsDetailActivity.this);
        loadDeals(DataSource.CachedData);
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to LocationPermissions, which receives this activity and so can call
        // back into its store methods.
        LocationPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Setting a store always ends loading. The broadcast carries no data, so receivers must read
     * the store back through getRecentStore.
     */
    public void setRecentStore(Store recentStore) {
        this.recentStore = recentStore;
        this.recentStoreLoading = false;
        BroadcastHelper.sendBroadcast(NomNomApplication.getInstance(), "recentStoreFetched");
    }

    public Store getRecentStore() {
        return recentStore;
    }

    /**
     * The second argument is stored as the failure flag. fetchRecentStore passes true only after
     * the first location read returns null.
     */
    private void setRecentStoreLoading(boolean value, boolean isLocationRequest) {
        recentStoreLoading = value;
        recentStoreFailed = isLocationRequest;
        BroadcastHelper.sendBroadcast(NomNomApplication.getInstance(), "recentStoreLoading");
    }

    public boolean isRecentStoreLoading() {
        return recentStoreLoading;
    }

    public boolean isRecentStoreFailed() {
        return recentStoreFailed;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back, for example from location settings, tries again for a store, but only while
        // none is known and location is on.
        if (recentStore == null && LocationHelper.isLocationEnabled(this)) {
            LocationPermissions.requestLocation(this);
        }
    }

    @Override
    protected void onDestroy() {
        BroadcastHelper.unregisterReceiver(NomNomApplication.getInstance(), accountStatusReceiver);
        super.onDestroy();
    }
}

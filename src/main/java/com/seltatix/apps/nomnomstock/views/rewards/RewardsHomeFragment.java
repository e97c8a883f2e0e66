/*
 * Runs the rewards home screen: a points row whose background and visible views depend on the
 * user's point total, plus pagers for bonus tiles, deals and the nearest store, a list of user
 * messages and a header background. onCreateView inflates the layout once, binds views, registers
 * one broadcast receiver, builds the point tiers and pagers, then starts every section loading
 * from cached data. Each load runs off the main thread and redraws its section only while
 * isViewActive() holds, and the dealsLoading and locationLoading flags keep one deals load and one
 * location load in flight at a time. Broadcasts re-run the cached loads that match the event, and
 * pull to refresh reloads from OriginalData. All subscriptions and the receiver are released in
 * onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.broadcasts.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.services.LoyaltyManager;
import com.seltatix.NomNomCoreSDK.services.SessionManager;
import com.seltatix.NomNomCoreSDK.services.StoreManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.DimensionUtils;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomRelativeLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DealManager;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.managers.MessageManager;
import com.seltatix.apps.nomnomstock.model.BackgroundImages;
import com.seltatix.apps.nomnomstock.model.RewardTier;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.CustomPTRView;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.dashboard.MessagesActivity;
import com.seltatix.apps.nomnomstock.views.points.PointsInfoActivity;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.BonusTile;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.BonusTilesDetailActivity;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.DealItem;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.RewardsCatalogFragment;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.SpacingItemDecoration;
import com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog.UserDealsFragment;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import me.crosswall.lib.coverflow.core.PagerContainer;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardsHomeFragment extends BaseDashboardFragment implements CustomPTRView.RefreshListener {

    List<Store> stores = new ArrayList<>();
    /**
     * Filled in place by updateUserMessages: cleared, then refilled, so the list object itself is
     * never replaced.
     */
    List<RewardItem> userMessages = new ArrayList<>();
    /**
     * Replaced wholesale by the background task in loadDeals2; it is empty until the first load
     * completes.
     */
    List<DealItem> deals = new ArrayList<>();
    /**
     * Built by setupRewardTiers and read by hideRewardTiers and findRewardTier, so it must exist
     * before updateRewardsRow runs.
     */
    List<RewardTier> rewardTiers;

    @BindView(R.id.nextPointsUntil)
    TextView nextPointsUntil;
    @BindView(R.id.youHave)
    TextView youHave;
    @BindView(R.id.userPoints)
    TextView userPoints;

    @BindView(R.id.youHave1)
    TextView youHave1;
    @BindView(R.id.userPointsForRewards)
    TextView userPointsForRewards;
    @BindView(R.id.viewAllLocations)
    NomNomTextView viewAllLocations;
    @BindView(R.id.bonus_tiles_parent)
    ViewGroup bonusTilesParent;
    @BindView(R.id.viewPagerContainer)
    PagerContainer bonusTilesViewPagerContainer;
    @BindView(R.id.rewardRowBg)
    NomNomImageView rewardRowBg;
    @BindView(R.id.bonus_tiles_heading)
    TextView bonusTilesHeading;
    @BindView(R.id.messages_view)
    View messagesView;
    @BindView(R.id.userMessagesRecycler)
    RecyclerView userMessagesRecycler;
    @BindView(R.id.locationPagerContainer)
    PagerContainer locationPagerContainer;
    @BindView(R.id.locationProgress)
    ProgressBar locationProgress;
    @BindView(R.id.zeroPointsText)
    NomNomTextView zeroPointsText;
    @BindView(R.id.zeroPointsDisclaimer)
    NomNomTextView zeroPointsDisclaimerText;
    @BindView(R.id.name)
    NomNomTextView name;
    @BindView(R.id.timeTextView)
    NomNomTextView timeTextView;
    @BindView(R.id.welcomeText)
    NomNomTextView welcomeText;
    @BindView(R.id.messageCount)
    TextView messageCount;
    @BindView(R.id.promoTileView)
    PromoTileView promoTileView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipe_refresh_layout)
    CustomPTRView swipeRefreshLayout;
    @BindView(R.id.backgroundHeader)
    NomNomImageView backgroundHeader;
    @BindView(R.id.backgroundHeaderUnavailable)
    LinearLayout backgroundHeaderUnavailable;
    @BindView(R.id.userPointsContainer)
    View userPointsContainer;
    @BindView(R.id.signUpLogButton)
    Button signUpLogButton;
    @BindView(R.id.view_deals)
    NomNomTextView viewDeals;
    @BindView(R.id.deals_parent)
    View dealsParent;
    @BindView(R.id.dealsViewPagerContainer)
    PagerContainer dealsViewPagerContainer;
    @BindView(R.id.dealParentContainer)
    NomNomRelativeLayout dealParentContainer;
    @BindView(R.id.points)
    TextView pointsView;
    @BindView(R.id.belowNavContainer)
    View belowNavContainer;
    @BindView(R.id.navDrawerIcon)
    ImageView navDrawerIcon;
    @BindView(R.id.menuContainer)
    RelativeLayout menuContainer;
    @BindView(R.id.learnMoreRewards)
    View learnMoreRewards;
    @BindView(R.id.row_reward_points)
    RelativeLayout rowRewardPoints;
    @BindView(R.id.useNowText)
    TextView useNowText;
    @BindView(R.id.timeContainer)
    RelativeLayout timeContainer;
    @BindView(R.id.pointsButtonsContainer)
    View pointsButtonsContainer;

    private Subscription refreshSubscription;
    private Subscription bonusTilesSubscription;
    private Subscription bonusTilesScrollSubscription;
    private Subscription dealsScrollSubscription;
    private Subscription locationSubscription;
    private Subscription dealsSubscription;
    private Subscription locationScrollSubscription;
    private Subscription messagesSubscription;

    DealsPagerAdapter dealsAdapter;
    LocationPagerAdapter locationAdapter;
    BonusTilesPagerAdapter bonusTilesAdapter;
    UserMessagesAdapter userMessagesAdapter;

    /**
     * Set by loadLocation to the first store returned, or null when the store list is empty.
     */
    Store nearestStore;
    /**
     * Guards loadLocation against overlapping loads; cleared on completion, by refreshDashboard
     * and by onRefresh.
     */
    boolean locationLoading = false;
    /**
     * Guards loadDeals2 the same way; cleared when a load completes or when onRefresh starts.
     */
    boolean dealsLoading = false;

    /**
     * One receiver handles every action registered in registerReceivers, choosing its reloads from
     * the intent's action.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These two calls run for every action, before the action-specific reloads.
            updateMessageCount();
            onDataUpdated();
            // Exactly one branch runs per broadcast: StoresUpdated reloads only the nearest store,
            // the account-updated action reloads deals and the name, SweepBroadcast refreshes the
            // promo tile and background, and any other registered action reloads messages and
            // deals. All of them read cached data.
            if (!BroadcastHelper.isAction(intent, BroadcastEvent.StoresUpdated.action)) {
                if (!BroadcastHelper.isAction(intent, context.getString(R.string.broadcastAccountUpdated))) {
                    if (!BroadcastHelper.isAction(intent, "SweepBroadcast")) {
                        loadMessages(DataSource.CachedData);
                        loadDeals2(DataSource.CachedData);
                    } else {
                        updatePromoTile();
                        if (isAdded()) {
                            // Guarded by isAdded because updateBackground calls Glide.with(this),
                            // which needs the fragment attached to an activity.
                            updateBackground();
                        }
                    }
                } else {
                    loadDeals2(DataSource.CachedData);
                    updateUserName();
                }
            } else {
                loadLocation(DataSource.CachedData);
            }
            // Checked apart from the chain above, so a RichMessagesUpdated broadcast reloads
            // messages and deals through the fallback branch and also reloads the bonus tiles.
            if (BroadcastHelper.isAction(intent, BroadcastEvent.RichMessagesUpdated.action)) {
                loadBonusTiles2(DataSource.CachedData);
            }
            updateTimeText();
        }
    };

    @Override
    public String getTitle() {
        return getString(R.string.rewards);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rootView is already set, the earlier view tree is returned unchanged. Binding,
        // receiver registration and the first loads therefore happen once per fragment instance,
        // which pairs with the receiver being unregistered in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reward_home, container, false);
            setHasOptionsMenu(true);
            // Must come before any step that reads a bound field; every later call in this block
            // touches bound views.
            ButterKnife.bind(this, rootView);
            updateToolbar();
            registerReceivers();
            // Must precede setupViews, because setupViews calls updateRewardsRow, which iterates
            // rewardTiers; in the reverse order rewardTiers would still be null.
            setupRewardTiers();
            setupViews();
            updateTimeText();
            // loadAll covers deals, messages, the promo tile, the background and a loyalty
            // refresh. Location and bonus tiles are not part of it, so they are started separately
            // on the next lines.
            loadAll(DataSource.CachedData);
            loadLocation(DataSource.CachedData);
            loadBonusTiles2(DataSource.CachedData);
            // Shows whatever the deals field holds at this moment; loadDeals2 fills it
            // asynchronously and redraws the pager when it finishes.
            updateDealsPager(deals);
            updateMessageCount();
        }
        return rootView;
    }

    private void updateToolbar() {
        // Places the menu below the status bar: its top margin is the status bar height plus
        // margin_10.
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.margin_10);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getStatusBarHeight() + defaultMargin, 0, 0);
        menuContainer.setLayoutParams(params);
        menuContainer.invalidate();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen; the height then stays 0 and
        // the menu margin is margin_10 alone.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public View getDashboardRoot() {
        return null;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.statusBarTransparency;
    }

    public void scrollToTop() {
        scrollView.scrollTo(0, scrollView.getTop());
    }

    private void setupViews() {
        updateUserName();
        updateRewardsRow();

        swipeRefreshLayout.setOnRefreshListener(this);

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The nav bar appears only while scrolling up below the 55dp band. For example, going
            // from 400px to 380px shows belowNavContainer, while moving down to 420px or reaching
            // any point above 55dp hides it again. An unchanged scrollY below the band matches
            // neither branch and leaves the views as they are.
            int isInTheToolBarFieldHeight = DimensionUtils.dpToPx(55);
            if (scrollY < oldScrollY && scrollY > isInTheToolBarFieldHeight) {
                belowNavContainer.setVisibility(View.VISIBLE);
                navDrawerIcon.setVisibility(View.GONE);
            } else if (scrollY < isInTheToolBarFieldHeight || scrollY > oldScrollY) {
                belowNavContainer.setVisibility(View.GONE);
                navDrawerIcon.setVisibility(View.VISIBLE);
            }
        });

        // clipChildren false lets neighbouring pages draw outside the pager bounds, and an
        // offscreen limit of 3 keeps three pages on each side alive. The location pager below
        // keeps ViewPager's default limit.
        bonusTilesAdapter = new BonusTilesPagerAdapter(this);
        ViewPager viewPager = bonusTilesViewPagerContainer.getViewPager();
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(bonusTilesAdapter);
        // In all three pagers setupCoverFlow runs after the adapter is set.
        setupCoverFlow(viewPager);

        dealsAdapter = new DealsPagerAdapter(this);
        ViewPager dealsViewPager = dealsViewPagerContainer.getViewPager();
        dealsViewPager.setClipChildren(false);
        dealsViewPager.setOffscreenPageLimit(3);
        dealsViewPager.setAdapter(dealsAdapter);
        setupCoverFlow(dealsViewPager);

        locationAdapter = new LocationPagerAdapter(this);
        ViewPager viewPager1 = locationPagerContainer.getViewPager();
        viewPager1.setAdapter(locationAdapter);
        viewPager1.setClipChildren(false);
        setupCoverFlow(viewPager1);
        // The row itself stays visible; updateRewardsRow toggles the tier-specific views inside
        // it.
        rowRewardPoints.setVisibility(View.VISIBLE);

        // This runs only on the first view creation, so the visibilities reflect login state at
        // that time. viewDeals is changed only in the logged-out branch; otherwise its visibility
        // comes from the layout.
        if (!SessionManager.getInstance().isLoggedIn()) {
            viewDeals.setVisibility(View.GONE);
            dealsParent.setVisibility(View.GONE);
            signUpLogButton.setVisibility(View.VISIBLE);
            pointsButtonsContainer.setVisibility(View.GONE);
        } else {
            dealsParent.setVisibility(View.VISIBLE);
            signUpLogButton.setVisibility(View.GONE);
            pointsButtonsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateTimeText() {
        if (!isViewActive()) return;
        // Both the text and its container are hidden when getTimeText gives null or an empty
        // string, so no empty time row is left on screen.
        if (getTimeText() == null || getTimeText().isEmpty()) {
            timeTextView.setVisibility(View.GONE);
            timeContainer.setVisibility(View.GONE);
        } else {
            if (getTimeText() != null) {
                timeTextView.setVisibility(View.VISIBLE);
                timeContainer.setVisibility(View.VISIBLE);
                timeTextView.setText(getTimeText());
                // The accessibility description wraps the same time text in the adaHome format.
                timeTextView.setContentDescription(String.format(getString(R.string.adaHome), getTimeText()));
            }
        }
    }

    private void updatePromoTile() {
        if (!isViewActive()) return;
        if (promoTileView != null) {
            promoTileView.setPromoData(getActivity());
        }
    }

    private void updateBackground() {
        // The header and the scroll background are decided independently: either image URL can be
        // missing while the other loads.
        BackgroundImages bg = DisclaimerManager.getInstance().getBackgroundImages();
        if (bg != null && bg.headerImageUrl != null) {
            // The header load uses the application instance as its Glide context, while the
            // background load below is tied to this fragment.
            Glide.with(NomNomApplication.getInstance()).load(bg.headerImageUrl).into(backgroundHeader);
            backgroundHeader.setVisibility(View.VISIBLE);
            backgroundHeaderUnavailable.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the header's layout space while the fallback layout is shown.
            backgroundHeader.setVisibility(View.INVISIBLE);
            backgroundHeaderUnavailable.setVisibility(View.VISIBLE);
        }
        if (bg != null && bg.backgroundImageUrl != null) {
            // The drawable goes to a SimpleTarget because it is set as the scroll view's
            // background rather than into an ImageView. Without a URL, the points_bg drawable is
            // used.
            Glide.with(this)
                    .load(bg.backgroundImageUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            scrollView.setBackground(resource);
                        }
                    });
        } else {
            scrollView.setBackgroundResource(R.drawable.points_bg);
        }
    }

    private void loadAll(DataSource source) {
        // refreshCache runs first so the loyalty status it loads from the given source is
        // available to later point reads.
        refreshCache(source);
        loadDeals2(source);
        loadMessages(source);
        updatePromoTile();
        if (isAdded()) {
            updateBackground();
        }
    }

    private void refreshCache(DataSource source) {
        // Fire and forget: the returned status is discarded here. getUserPoints later reads the
        // cached loyalty status instead.
        AsyncTasks.execute(() -> {
            LoyaltyManager.getInstance().getLoyaltyStatus(source);
        });
    }

    private void loadBonusTiles2(DataSource source) {
        // The tile query runs on the io scheduler and the result is delivered on the main thread,
        // where it is applied only if the view is still active. Errors are only logged, so the
        // tiles keep their last state.
        bonusTilesSubscription = Single.fromCallable(() -> {
            return DealManager.getBonusTiles(source);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    Timber.d("loadBonusTiles(" + source + ") = " + list.size());
                    if (isViewActive()) {
                        updateBonusTiles(list);
                    }
                }, error -> {
                    Timber.e(error, "loadBonusTiles(" + source + ") failed to load.");
                });
    }

    private void loadMessages(DataSource source) {
        // The message query runs in the AsyncTasks task, and the result is applied back on the
        // main thread through runOnMainThread.
        messagesSubscription = AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // A local list that shadows the field; updateUserMessages copies it into the
                // field.
                List userMessages = MessageManager.getMessages(source);
                AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(final Exception exc) {
                        // The callback's exception argument is not checked. The list is applied
                        // whenever the view is still active.
                        if (isViewActive()) {
                            updateUserMessages(userMessages);
                        }
                    }
                });
            }
        });
    }

    private void loadDeals2(final DataSource source) {
        // Returns while an earlier deals load has not completed, so overlapping broadcasts do not
        // start parallel loads. onRefresh clears the flag to force a reload.
        if (dealsLoading) return;
        dealsLoading = true;
        dealsSubscription = AsyncTasks.execute(() -> {
            // Assigned from the worker task. If the call throws before assignment, deals keeps its
            // previous list.
            deals = DealManager.getDealsAndRewards(source).getDealItems();
        }, (exception) -> {
            Timber.d("loadDeals(" + source + ") dealsAndRewards = " + deals.size() + " exception = " + exception);
            // Cleared before any reload below, so the recursive call for OriginalData is not
            // rejected by the guard.
            dealsLoading = false;
            if (exception == null) {
                if (isViewActive()) {
                    // Example: a cached load returning 0 deals starts an OriginalData load and
                    // still redraws with the empty list; when that server load finishes, it calls
                    // AppUtils.onDealsLoaded and redraws again. A server load that also returns 0
                    // does not recurse, because the retry applies only to CachedData.
                    if (source == DataSource.OriginalData) AppUtils.onDealsLoaded();
                    if (deals.isEmpty() && source == DataSource.CachedData) loadDeals2(DataSource.OriginalData);
                    updateDealsPager(deals);
                    updateUserName();
                    updateRewardsRow();
                }
            } else {
                Timber.e(exception);
            }
        });
    }

    private void loadLocation(final DataSource source) {
        // While the flag is set, further calls return early. It is cleared here when the load
        // completes, and also by refreshDashboard and onRefresh.
        if (locationLoading) return;
        // The progress bar is shown before the task starts and hidden on either outcome, but only
        // when the view is still active.
        locationLoading = true;
        locationProgress.setVisibility(View.VISIBLE);
        locationSubscription = AsyncTasks.execute(() -> {
            List<Store> nearestStores = StoreManager.getInstance().getStores(source);
            // The first store in the returned list is taken as the nearest; an empty list clears
            // nearestStore to null.
            nearestStore = nearestStores.isEmpty() ? null : nearestStores.get(0);
        }, (ex) -> {
            locationLoading = false;
            if (ex != null) {
                Timber.e(ex);
                if (isViewActive()) {
                    locationProgress.setVisibility(View.GONE);
                }
            } else {
                // Only a successful load refreshes the pager; on error the pager keeps its
                // previous store.
                if (isViewActive()) {
                    locationProgress.setVisibility(View.GONE);
                    updateLocationPager();
                }
            }
        });
    }

    private void updateUserName() {
        if (!isViewActive()) return;
        User user = SessionManager.getInstance().getUser();
        // When logged out, the name shows home_welcome and the welcome text is left unchanged.
        if (user != null) {
            name.setText(String.format(getString(R.string.home_name), (user.getFirstName())));
            Bundle arguments = getArguments();
            if (arguments != null) {
                // getBoolean returns false when the key is absent, so arguments without
                // isNewSignUp get the returning-user message. With no arguments at all, the
                // welcome text is not set.
                boolean isNewSignUp = arguments.getBoolean("isNewSignUp");
                if (!isNewSignUp) {
                    welcomeText.setText(getString(R.string.welcomeMessageReturning));
                } else {
                    welcomeText.setText(getString(R.string.welcome_message));
                }
            }
        } else {
            name.setText(R.string.home_welcome);
        }
    }

    // Point ranges with the row background and the views shown for each range.
    private void setupRewardTiers() {
        // The ranges 0, 1 to 249, 250 to 499 and 500 upward are contiguous and do not overlap, so
        // any non-negative total matches exactly one tier. Every listed id must exist in the
        // layout, because hideRewardTiers and updateRewardsRow call setVisibility on findViewById
        // results without a null check.
        rewardTiers = new ArrayList<>();
        rewardTiers.add(new RewardTier(0, 0, R.drawable.home_reward_bg_1, R.id.zeroPointsText, R.id.zeroPointsDisclaimer));
        rewardTiers.add(new RewardTier(1, 249, R.drawable.home_reward_bg_2, R.id.forkImage, R.id.youHave, R.id.userPoints, R.id.nextPointsUntil));
        rewardTiers.add(new RewardTier(250, 499, R.drawable.home_reward_bg_3, R.id.youHave, R.id.userPoints, R.id.useNowText));
        rewardTiers.add(new RewardTier(500, Integer.MAX_VALUE, R.drawable.home_reward_bg_4, R.id.youHave1, R.id.userPointsContainer, R.id.points));
    }

    private void updateRewardsRow() {
        // Hiding all tiers first is required because youHave and userPoints belong to two tiers;
        // hiding after showing would blank them.
        hideRewardTiers();
        RewardTier currentTier = findRewardTier();
        // Texts are set before the views are shown, and updateRewardDescription runs last because
        // it reads the visibility set here.
        applyRewardTier(currentTier);
        for (int visibleId : currentTier.viewIds) {
            View view = rootView.findViewById(visibleId);
            view.setVisibility(View.VISIBLE);
        }
        updateRewardDescription();
    }

    private void updateRewardDescription() {
        String rewardDescription;
        // The checks mirror the tiers by their visible views. The second and third tiers both show
        // youHave and userPoints, so they are told apart by nextPointsUntil versus useNowText. If
        // no combination matches, an empty description is set.
        if (zeroPointsText.getVisibility() == View.VISIBLE && zeroPointsDisclaimerText.getVisibility() == View.VISIBLE) {
            rewardDescription = String.format(getString(R.string.adaConcat3), zeroPointsText.getText().toString(), zeroPointsDisclaimerText.getText().toString(), getActivity().getString(R.string.tap_to_open_points_screen));
        } else if (youHave.getVisibility() == View.VISIBLE && userPoints.getVisibility() == View.VISIBLE && nextPointsUntil.getVisibility() == View.VISIBLE) {
            rewardDescription = String.format(getString(R.string.adaConcat4), youHave.getText().toString(), userPoints.getText().toString(), nextPointsUntil.getText().toString(), getActivity().getString(R.string.tap_to_open_points_screen));
        } else if (youHave.getVisibility() == View.VISIBLE && userPoints.getVisibility() == View.VISIBLE && useNowText.getVisibility() == View.VISIBLE) {
            rewardDescription = String.format(getString(R.string.adaConcat4), youHave.getText().toString(), userPoints.getText().toString(), useNowText.getText().toString(), getActivity().getString(R.string.tap_to_open_points_screen));
        } else if (youHave1.getVisibility() == View.VISIBLE && pointsView.getVisibility() == View.VISIBLE && userPointsContainer.getVisibility() == View.VISIBLE) {
            // This tier passes the numeric total from getUserPoints in place of a view's text,
            // because its digits are spread over separate inflated rows.
            rewardDescription = String.format(getString(R.string.adaConcat3s1d), youHave1.getText().toString(), getUserPoints(), pointsView.getText().toString(), getActivity().getString(R.string.tap_to_open_points_screen));
        } else {
            rewardDescription = "";
        }
        rewardRowBg.setContentDescription(rewardDescription);
    }

    private void applyRewardTier(RewardTier tier) {
        // Read once from the cached loyalty status; the local copy is consumed by the digit loop
        // below.
        int userPoints = getUserPoints();
        ImageView bg = rootView.findViewById(R.id.rewardRowBg);
        bg.setImageResource(tier.backgroundResId);
        TextView pointsText = rootView.findViewById(R.id.userPoints);
        pointsText.setText(String.format(getString(R.string.user_pts), userPoints));
        int threshold = 250;
        // Points remaining to the next multiple of 250. For example, 260 points gives 250 - 10 =
        // 240, 249 gives 1 (singular string), and 0 or 500 gives a full 250.
        int pointsUntilNextReward = threshold - (userPoints % threshold);
        TextView nextPointsText = rootView.findViewById(R.id.nextPointsUntil);
        if (pointsUntilNextReward == 1) {
            nextPointsText.setText(String.format(getString(R.string.point_until_next_reward), pointsUntilNextReward));
        } else {
            nextPointsText.setText(String.format(getString(R.string.points_until_next_reward), pointsUntilNextReward));
        }
        // The same 500 boundary as the last tier: only there are the digits rebuilt into
        // userPointsContainer, one inflated row_point per digit.
        if (userPoints >= 500) {
            LinearLayout ptContainer = rootView.findViewById(R.id.userPointsContainer);
            ptContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Peels digits from the right and inserts each at index 0 so they read left to right.
            // For example, 1234 inserts 4, then 3, 2 and 1 in front, giving 1 2 3 4. The loop runs
            // only for totals of 500 or more, so the value is never 0 on entry.
            while (userPoints != 0) {
                int lastDigit = userPoints % 10;
                userPoints /= 10;
                View view = inflater.inflate(R.layout.row_point, ptContainer, false);
                TextView point = view.findViewById(R.id.pointTextView);
                point.setText(lastDigit + "");
                ptContainer.addView(view, 0);
            }
        }
    }

    private void hideRewardTiers() {
        // Hides the union of every tier's views, including ones the current tier will show again.
        for (RewardTier tier : rewardTiers) {
            for (int visibleId : tier.viewIds) {
                View view = rootView.findViewById(visibleId);
                view.setVisibility(View.GONE);
            }
        }
    }

    private RewardTier findRewardTier() {
        int userPoints = getUserPoints();
        // Starts from the last tier, so a total that matches no range, such as a negative value,
        // falls back to the 500-plus tier. If ranges overlapped, the last match in list order
        // would win.
        RewardTier currentTier = rewardTiers.get(rewardTiers.size() - 1);
        for (RewardTier tier : rewardTiers) {
            if (userPoints >= tier.minPoints && userPoints <= tier.maxPoints) {
                currentTier = tier;
            }
        }
        return currentTier;
    }

    private int getUserPoints() {
        try {
            // Logged-out users, and any exception while reading the cached status, count as 0
            // points, which selects the zero-points tier.
            if (SessionManager.getInstance().isLoggedIn()) {
                return (int) LoyaltyManager.getInstance().getLoyaltyStatus(DataSource.CachedData).getPoints();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }

    private void updateLocationPager() {
        // Auto-scroll starts only while the fragment is visible; the adapter is refreshed either
        // way.
        locationAdapter.notifyDataSetChanged();
        if (isFragmentVisible()) {
            locationScrollSubscription = setupAutoScroll(locationPagerContainer.getViewPager(), locationAdapter.getCount());
        }
    }

    private void updateDealsPager(List<DealItem> deals) {
        // A null list leaves the pager unchanged. An empty list is passed through and produces no
        // auto-scroll.
        if (deals == null) return;
        dealsAdapter.setDeals(deals);
        dealsScrollSubscription = setupAutoScroll(dealsViewPagerContainer.getViewPager(), dealsAdapter.getCount());
    }

    private void updateBonusTiles(List<BonusTile> bonusTiles) {
        if (bonusTiles == null) return;
        // The whole bonus section is hidden when there are no tiles, and its heading comes from
        // DisclaimerManager on each update.
        bonusTilesParent.setVisibility(bonusTiles.isEmpty() ? View.GONE : View.VISIBLE);
        bonusTilesHeading.setText(DisclaimerManager.getInstance().getBonusTilesHeading());
        bonusTilesAdapter.setBonusTiles(bonusTiles);
        bonusTilesScrollSubscription = setupAutoScroll(bonusTilesViewPagerContainer.getViewPager(), bonusTilesAdapter.getCount());
    }

    private Subscription setupAutoScroll(ViewPager viewPager, int size) {
        // Returns null for an empty pager; callers store the result in the scroll subscription
        // fields, which onDestroy unsubscribes only when non-null.
        if (size > 0) {
            // The timer emits once, 100 ms after subscription, so each call nudges the pager a
            // single time on the main thread.
            return Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((tick) -> {
                        nudgePager(viewPager, tick);
                    }, (error) -> {
                        ignoreBonusTilesError(error);
                    });
        } else {
            return null;
        }
    }

    // Moves the pager by a one pixel fake drag.
    private static void nudgePager(ViewPager viewPager, Long ignored) {
        // fakeDragBy and endFakeDrag run only after beginFakeDrag returns true; ViewPager throws
        // IllegalStateException for them when no fake drag is active, and beginFakeDrag returns
        // false during a real drag.
        if (viewPager.beginFakeDrag()) {
            viewPager.fakeDragBy(1);
            viewPager.endFakeDrag();
        }
    }

    private void updateUserMessages(List<RewardItem> items) {
        FragmentActivity activity = getActivity();
        // The data copy and adapter work run only while the view is active.
        if (isViewActive()) {
            userMessages.clear();
            userMessages.addAll(items);
            // The adapter, layout manager and spacing decoration are created on the first call
            // only; later calls just notify the existing adapter, so decorations do not stack.
            if (userMessagesAdapter == null) {
                userMessagesAdapter = new UserMessagesAdapter(activity, this);
                userMessagesRecycler.setLayoutManager(new LinearLayoutManager(activity));
                userMessagesRecycler.addItemDecoration(new SpacingItemDecoration(
                        1, DimensionUtils.dpToPx(10), DimensionUtils.dpToPx(35)
                ));
                userMessagesRecycler.setAdapter(userMessagesAdapter);
            } else {
                userMessagesAdapter.notifyDataSetChanged();
            }
        }
        // The section is hidden for an empty list and shown otherwise.
        if (items.isEmpty()) {
            messagesView.setVisibility(View.GONE);
        } else {
            messagesView.setVisibility(View.VISIBLE);
        }
    }

    private void setupCoverFlow(ViewPager viewPager) {
        // A new helper is created for each pager passed in, and all three pagers receive the same
        // settings.
        me.crosswall.lib.coverflow.a_2.a_3 coverFlowHelper = new me.crosswall.lib.coverflow.a_2.a_3();
        coverFlowHelper.a(viewPager);
        coverFlowHelper.a(-DimensionUtils.dpToPx(20));
        coverFlowHelper.b(15);
        coverFlowHelper.a();
    }

    @OnClick(R.id.signUpLogButton)
    public void signUpLogInBtnClicked() {
        AnalyticsTracker.getInstance().trackSignUpLogIn();
        AppUtils.showSignUpLogIn(getActivity());
    }

    @OnClick(R.id.userPointsForRewards)
    void userPointsForRewards() {
        DashboardActivity context = (DashboardActivity) getActivity();
        if (context != null) {
            RewardsCatalogFragment catalogFragment = new RewardsCatalogFragment();
            // The catalog replaces R.id.container in this fragment's child manager and goes on the
            // back stack, so Back returns to the home content. viewAllDeals and openStoreSearch
            // follow the same pattern.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, catalogFragment)
                    .addToBackStack("RewardsCatalogFragment")
                    .commit();

        }
    }

    @OnClick(R.id.rewardRowBg)
    void addPointsFragment() {
        DashboardActivity context = (DashboardActivity) getActivity();
        if (context != null) {
            // The points screen is shown through the hosting DashboardActivity; with no activity
            // attached, the tap does nothing.
            context.showPoints(false, false);
        }
    }

    @OnClick(R.id.scanToEarnPoints)
    void scanToEarnPoints() {
        DashboardActivity context = (DashboardActivity) getActivity();
        if (context != null) {
            context.showPointsTab();
        }
    }

    @OnClick(R.id.viewAllLocations)
    void viewAllLocations() {
        DashboardActivity context = (DashboardActivity) getActivity();
        if (context != null) {
            context.showFindTabOption(true);
        }
    }

    @OnClick(R.id.viewBonusTiles)
    public void viewBonusTiles() {
        AnalyticsTracker.getInstance().trackViewBonusTiles();
        // The analytics event is recorded before the detail activity is started.
        BonusTilesDetailActivity.start(getActivity());
    }

    @OnClick(R.id.viewDeals)
    public void viewAllDeals() {
        DashboardActivity context = (DashboardActivity) getActivity();
        // Skipped when the activity is finishing, so no fragment transaction is committed on a
        // closing activity.
        if (context != null && !context.isFinishing()) {
            UserDealsFragment userDealsFragment = new UserDealsFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.container, userDealsFragment)
                    .addToBackStack("UserDealsFragment")
                    .commit();
        }
    }

    public void openStoreSearch() {
        DashboardActivity context = (DashboardActivity) getActivity();
        if (context != null && !context.isFinishing()) {
            // Opened with Unknown flow and delivery mode and both boolean options false.
            StoreSearchFragment storeSearchFragment = StoreSearchFragment.newInstance(BaseStoreFragment.StoreFlow.Unknown, DeliveryMode.Unknown, false, false);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, storeSearchFragment)
                    .addToBackStack("StoreSearchFragment")
                    .commit();
        }
    }

    @OnClick({R.id.navDrawerIcon, R.id.belowNavContainer})
    void openNavigationDrawer() {
        DashboardActivity context = (DashboardActivity) getActivity();
        if (context != null) {
            // Shared by the drawer icon and the bar below the nav, which the scroll listener shows
            // alternately.
            context.openDrawer();
        }
    }

    @OnClick(R.id.learnMoreRewards)
    void learnMoreRewards() {
        FragmentActivity activity = getActivity();
        ActivityNavigator.start(activity, PointsInfoActivity.class);
    }

    @OnClick(R.id.viewAllMessages)
    void viewAllMessages() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityNavigator.start(activity, MessagesActivity.class);
        }
    }

    private void registerReceivers() {
        // Registered against the application instance rather than the activity, so broadcasts keep
        // arriving after the view is gone until onDestroy unregisters the receiver.
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.NewsItemsUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.RichMessagesUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.RewardsUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.AccountStatusUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.MetaDataUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.StoresUpdated);
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, BroadcastEvent.DataDownloaded);
        // Two actions are registered by string rather than BroadcastEvent, and onReceive matches
        // them the same way.
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, getString(R.string.broadcastAccountUpdated));
        BroadcastHelper.register(NomNomApplication.getInstance(), updateReceiver, "SweepBroadcast");
    }

    private void updateMessageCount() {
        if (!isViewActive()) return;
        // A count of 0 hides the badge. Exactly 1 uses the singular accessibility string; every
        // other count, including 0, uses the plural one.
        int count = MessageManager.getMessageCount();
        messageCount.setText("" + count);
        messageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count == 1)
            messageCount.setContentDescription(String.format(getString(R.string.adaMessageCount), count));
        else
            messageCount.setContentDescription(String.format(getString(R.string.adaMessagesCount), count));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The single unregister call removes the receiver for all nine registered actions.
        BroadcastHelper.unregister(NomNomApplication.getInstance(), updateReceiver);
        // Each pending load, auto-scroll and refresh timer is cancelled so none of their callbacks
        // run after destruction.
        if (dealsSubscription != null) dealsSubscription.unsubscribe();
        if (locationSubscription != null) locationSubscription.unsubscribe();
        if (messagesSubscription != null) messagesSubscription.unsubscribe();
        if (bonusTilesSubscription != null) bonusTilesSubscription.unsubscribe();
        if (bonusTilesScrollSubscription != null) bonusTilesScrollSubscription.unsubscribe();
        if (dealsScrollSubscription != null) dealsScrollSubscription.unsubscribe();
        if (locationScrollSubscription != null) locationScrollSubscription.unsubscribe();
        if (refreshSubscription != null) refreshSubscription.unsubscribe();
    }

    @Override
    public void refreshDashboard() {
        super.refreshDashboard();
        if (swipeRefreshLayout != null) {
            // Ends the pull-to-refresh indicator early instead of waiting for the 3500 ms timer
            // started in onRefresh.
            swipeRefreshLayout.refreshComplete();
        }
        if (locationAdapter != null) {
            // Clears the location guard so the next loadLocation is not rejected, and hides its
            // progress. The locationAdapter check confirms setupViews has run and locationProgress
            // is bound.
            locationLoading = false;
            locationProgress.setVisibility(View.GONE);
            locationAdapter.notifyDataSetChanged();
        }
    }

    /** Reloads everything the home shows from the servers, as a pull to refresh does. */
    public void refreshRewards() {
        if (isViewActive()) {
            onRefresh();
        }
    }

    /** Scrolls the home to the nearby stores and reloads them. */
    public void showLocations() {
        if (!isViewActive()) {
            return;
        }
        // Posted so the scroll runs after the pending layout pass and uses the pager's current top
        // offset.
        scrollView.post(() -> scrollView.smoothScrollTo(0, locationPagerContainer.getTop()));
        // Returns at once if a location load is already in flight, so only the scroll happens in
        // that case.
        loadLocation(DataSource.CachedData);
    }

    @Override
    public void onRefresh() {
        // Both guards are cleared first so a server reload is not rejected by a cached load still
        // in flight.
        dealsLoading = false;
        locationLoading = false;
        swipeRefreshLayout.setRefreshing(true);
        // Bonus tiles are not part of this reload; they are refreshed only by onCreateView and the
        // RichMessagesUpdated broadcast.
        loadAll(DataSource.OriginalData);
        loadLocation(DataSource.OriginalData);
        // The spinner is stopped after a fixed 3500 ms, whether or not the loads have finished.
        refreshSubscription = Observable.timer(3500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    finishRefresh(tick);
                }, error -> {
                    ignoreRefreshError(error);
                });
    }

    private void finishRefresh(Long ignored) {
        swipeRefreshLayout.setRefreshing(false);
    }

    private static void ignoreRefreshError(Throwable error) {
        // IGNORED
    }

    private static void ignoreBonusTilesError(Throwable error) {
        // IGNORED
    }
}

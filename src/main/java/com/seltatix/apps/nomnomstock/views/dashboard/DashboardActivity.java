/*
 * Hosts the main dashboard: a ViewPager of tab pages driven by a bottom navigation bar, and a side
 * drawer of tab shortcuts and screen links, both keyed by the Destination enum. onCreate reads the
 * order-ahead launch state from cached config before anything else is built, because that flag
 * decides whether an Order page and tab exist and where Find sits. Taps from the bottom bar and
 * the drawer end up in navigateTo or in activity launches. A broadcast receiver, Branch link
 * callbacks, onNewIntent extras and activity results feed back into the same tab, badge and header
 * methods, and several deep actions wait on short Handler delays before calling into the visible
 * page. Each resume starts background work that syncs notification and reward read state.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Broadcast.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Enums.CacheAge;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Managers.ConfigManager;
import com.seltatix.NomNomCoreSDK.Managers.LoyaltyRewardManager;
import com.seltatix.NomNomCoreSDK.Managers.NewsItemManager;
import com.seltatix.NomNomCoreSDK.Managers.OrderManager;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.Preferences;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.FontCache;
import com.seltatix.PunchhSDK.Services.ReadStatusService;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsManager;
import com.seltatix.apps.nomnomstock.managers.BranchLinkHandler;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.managers.MessageManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.bottomnavigation.NomNomBottomNavigation;
import com.seltatix.apps.nomnomstock.views.feedback.FeedbackActivity;
import com.seltatix.apps.nomnomstock.views.feedback.HelpAndFeedbackActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.transfercard.SendGiftCardActivity;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.more.GlobalMenuActivity;
import com.seltatix.apps.nomnomstock.views.more.LegalActivity;
import com.seltatix.apps.nomnomstock.views.more.aboutus.AboutUsActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderHomeFragment;
import com.seltatix.apps.nomnomstock.views.orderahead.order.OrderLauncher;
import com.seltatix.apps.nomnomstock.views.orderahead.order.pending.PendingOrderActivity;
import com.seltatix.apps.nomnomstock.views.points.GuestPointsFragment;
import com.seltatix.apps.nomnomstock.views.points.PointsFragment;
import com.seltatix.apps.nomnomstock.views.postorder.PostOrderPrompt;
import com.seltatix.apps.nomnomstock.views.profile.AccountSettingsActivity;
import com.seltatix.apps.nomnomstock.views.profile.ManageAddressesActivity;
import com.seltatix.apps.nomnomstock.views.profile.TransactionHistoryActivity;
import com.seltatix.apps.nomnomstock.views.rewards.RewardsHomeFragment;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * The three overrides named a below are the listener callbacks, told apart by their parameters:
 * (int, boolean) turns a bottom-bar tap into a Destination, (View, int, item) handles drawer item
 * clicks, and the single-View overload checks for the back content description.
 */
public class DashboardActivity extends DashboardBaseActivity implements com.mikepenz.materialdrawer.c_2.a_2,
                                                                        com.mikepenz.materialdrawer.c_2.d_2,
                                                                        NomNomBottomNavigation.b_2 {
    /**
     * Set only by loadOrderAheadConfig, which onCreate runs before the pager and tabs are built.
     * When it is true, no OrderHomeFragment or Order tab is added, and tabIndex and the tab
     * callback move Find down to index 2. Tabs built before a change to this flag would not match
     * it.
     */
    boolean orderAheadDisabled = false;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bottomNavigation)
    NomNomBottomNavigation bottomNavigation;
    /**
     * Built in setupBottomNavigation. The refresh, back and deep-action paths fetch the visible
     * page from it by the pager's current index.
     */
    DashboardPagerAdapter pagerAdapter;

    /**
     * Only the Home tab is kept as a field; the other tabs stay local to setupBottomNavigation.
     */
    com.aurelhubert.ahbottomnavigation.b_2 homeTab;
    /**
     * showPoints removes it and clears the field whenever it is non-null.
     */
    com.nhaarman.supertooltips.ToolTipView tooltip;
    /**
     * Stays empty unless the cached config reports a beta launch state with an
     * orderTabBackgroundUrl object; it then holds that object's entry for the screen density.
     */
    String backgroundUrl = "";
    @BindView(R.id.drawerToolbarContainer)
    RelativeLayout toolbarContainer;
    /**
     * Built in setupDrawer. The badge, header and open/close helpers return early while it is
     * still null.
     */
    private com.mikepenz.materialdrawer.c_2 drawer;
    private DrawerHeaderView drawerHeader;
    /**
     * Kept so that updateMessageBadgeText can retitle the item with the unread count after the
     * drawer has been built.
     */
    DrawerPrimaryItem messagesItem;
    /**
     * Guards refreshCurrentFragment against nesting: a refresh requested while another one is
     * running on the same call stack is skipped.
     */
    private boolean isRefreshing;

    private static boolean isFirstRun = true;
    /**
     * Set when a basket submit or delete broadcast arrives while the activity is not resumed, or
     * when an order-mode result comes back. onResumeFragments clears it and refreshes the visible
     * page once.
     */
    boolean reloadOnResume = false;
    /**
     * navigateTo updates this for every non-null destination, including destinations that have no
     * tab.
     */
    private Destination currentDestination = Destination.Home;
    /**
     * Receives the activity results that match none of the handled request codes. While it is
     * null, those results are dropped.
     */
    private FacebookManager actionResultHandler;


    /**
     * For Home, Points, Order and Find the position is also the pager and bottom-tab index while
     * order ahead is enabled, so Order is 2 and Find is 3 even though they are declared the other
     * way round. When it is disabled there is no Order tab and Find sits at 2. The other values
     * only need distinct numbers, which also serve as the drawer item number passed for each
     * entry.
     */
    public enum Destination {
        Home(0),
        Points(1),
        Find(3),
        Order(2),

        AboutUs(4),
        HelpAndFeedback(5),
        ShopOnline(10),
        Facebook(11),
        Twitter(12),
        Instagram(13),
        
        EditProfile(14),
        ManageCards(15),
        Notification(16),
        ResetPassword(17),
        TransactionHistory(18),
        LogOut(19),
        GiftCard(20),
        Feedback(21),
        SignUpLogin(22),
        ManageAddresses(23),
        InviteFriend(24),
        Legal(25),
        MenuAndNutrition(26),
        /**
         * Messages uses 27 both as its drawer item number and as the key under which updateBadges
         * sets the unread count badge.
         */
        Messages(27);

        /**
         * tabIndex, fromPosition, the pager switches and the badge keys all read this value.
         * Values must stay unique so that fromPosition returns the intended constant.
         */
        public int position;

        Destination(int position) {
            this.position = position;
        }

        /**
         * Scans values() in order and returns the first constant whose number matches, or null
         * when none does. For example, fromPosition(3) gives Find and fromPosition(6) gives null.
         * The tab callback uses it to turn a bottom-bar index into a destination.
         */
        public static Destination fromPosition(int position) {
            for (Destination dest : Destination.values()) {
                if (dest.position == position) {
                    return dest;
                }
            }
            return null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setSupportActionBar(toolbar); // the toolbar is the action bar: the tabs' and the store detail's actions show on it
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tries to restore a stored session before anything reads isLoggedIn, because the drawer
        // items, the header and the points page all depend on the login state.
        refreshSession();
        // Must run before setupBottomNavigation so that orderAheadDisabled is known when the pages
        // and tabs are created. It reads only cached config and no views, so it can run before
        // binding.
        loadOrderAheadConfig();
        // Binds the @BindView fields. setupBottomNavigation and the tab methods below use
        // viewpager and bottomNavigation, so those calls cannot move above this line.
        ButterKnife.bind(this);
        // The drawer is built before the badge calls below, since updateOrderBadge and
        // updateBadges do nothing while drawer is null.
        setupDrawer(savedInstanceState);
        setupBottomNavigation();
        // Needs the drawer from setupDrawer; setNavigationMode does nothing while drawer is null.
        setNavigationMode(true);
        // Starts on the Home page at index 0 for both the logged-in and the guest page lists.
        setupHome();
        // Registers against the application context; onDestroy unregisters the same receiver from
        // the same context.
        registerReceivers();


        // Makes the first onResume after creation call DataManager.refresh.
        DataManager.setNeedsRefresh(true);
        openPendingOrders();
        updateOrderBadge();
        updateBadges();
        // Runs last, so a user with a stored basket id lands on the Order page and then sees the
        // basket screen on top of it.
        openActiveBasket();


    }

    /**
     * Returns at once for guests and for users with a null or empty basket id. Otherwise it
     * switches to Order, then opens BasketActivity with the sign-up flag, but only if OrderManager
     * holds a current basket object. With order ahead disabled, showOrderTabOption returns early,
     * so the page does not change.
     */
    private void openActiveBasket() {
        User u = SessionManager.getInstance().getCurrentUser();
        if (u == null || u.getBasketId() == null || u.getBasketId().isEmpty()) {
            return;
        }
        navigateTo(Destination.Order);
        Basket activeBasket = OrderManager.getInstance().getCurrentBasket();
        if (activeBasket != null) {
            BasketActivity.openWithSignUpFlag(this,activeBasket,true);

        }
    }

    /**
     * Starts PendingOrderActivity only when OrderLauncher's pending list is non-empty. onNewIntent
     * also calls this after moving to the Order page.
     */
    private void openPendingOrders() {
        if (!OrderLauncher.getPendingOrders().isEmpty()) {
            PendingOrderActivity.start(this);
        }
    }

    /**
     * branchCallback is a final field, so it is assigned here. The lambda forwards each Branch
     * session result to handleBranchLink.
     */
    public DashboardActivity() {
        branchCallback = (referringParams, error) -> {
            handleBranchLink(referringParams, error);

        };

    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        // Passes the data URI of the current intent, which onNewIntent replaces through setIntent,
        // to the Branch session init, so a link that opened the activity reaches branchCallback. A
        // missing intent passes null.
        io.branch.referral.Branch.sessionBuilder(this).withCallback(branchCallback).withData(data).init();
        bottomNavigation.a();
    }
    private final io.branch.referral.Branch.BranchReferralInitListener branchCallback;

    /**
     * On success, only params with a non-null "$type" are acted on. The type, and "$id" when
     * present, are copied under the keys "type" and "id" into a Bundle for BranchLinkHandler, the
     * same handler that onNewIntent feeds with raw extras. JSON read errors are logged, and a
     * Branch error is only logged as a warning.
     */
    private void handleBranchLink(JSONObject referringParams, io.branch.referral.BranchError error) {
        if (error == null) {
            try {
                // org.json's isNull is true both for a missing key and for an explicit JSON null,
                // so either one skips the link.
                if (!referringParams.isNull("$type")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", referringParams.getString("$type"));

                    if (!referringParams.isNull("$id")) {
                        bundle.putString("id", referringParams.getString("$id"));
                    }

                    BranchLinkHandler handler = new BranchLinkHandler();
                    handler.handle(this, bundle);
                }
            } catch (JSONException ex) {
                Timber.e(ex);
            }
        } else {
            Timber.w(error.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //refresh any missing or unsynced data
        if (DataManager.needsRefresh) {
            DataManager.refresh();
        }
        // Runs on every resume in the background; see syncNotifications for the id it marks read
        // and the cache it clears.
        syncNotifications();

        //syncrhonize last read with backend
        syncRewardsRead();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared before the refresh, so a deferred reload happens once for each time
        // it is set.
        if (reloadOnResume) {
            reloadOnResume = false;
            refreshCurrentFragment();
        }
        // The basket badge is recomputed on every fragment resume, whether or not a reload was
        // pending.
        refreshBasketBadge();
    }

    /**
     * Calls restoreSession only when no user is logged in. A failing restore is logged and startup
     * carries on.
     */
    private void refreshSession() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            try {
                SessionManager.getInstance().restoreSession();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }


    /**
     * Eleven actions share one receiver, three named by string and eight BroadcastEvent values;
     * sessionReceiver tells them apart by action.
     */
    private void registerReceivers() {
        BroadcastUtils.register(NomNomApplication.getInstance(), sessionReceiver, getString(R.string.BrBadgeUpdate));
        BroadcastUtils.register(NomNomApplication.getInstance(), sessionReceiver, getString(R.string.BRSessionCreated));
        BroadcastUtils.register(NomNomApplication.getInstance(), sessionReceiver, "accountUpdated");
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.BasketCreated);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.BasketUpdated);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.BasketDeleted);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.OrdersUpdated);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.BasketSubmitted);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.NewsItemsUpdated);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.RichMessagesUpdated);
        BroadcastUtils.registerEvent(NomNomApplication.getInstance(), sessionReceiver, BroadcastEvent.AccountStatusUpdated);
    }

    /**
     * The checks are ordered and only the first match runs. A new session finishes this activity.
     * An account update rebuilds the drawer header. A created basket refreshes only the basket
     * badge. A submitted or deleted basket also defers a page reload when the activity is not
     * resumed. An account status change re-syncs reward read state. Any other registered action
     * refreshes both the basket and the message badges.
     */
    BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastUtils.isAction(intent, getString(R.string.BRSessionCreated))) {
                finish();
            } else if (BroadcastUtils.isAction(intent, getString(R.string.broadcastAccountUpdated))) {
                refreshHeader();
            } else if (BroadcastUtils.isAction(intent, BroadcastEvent.BasketCreated.action)) {
                refreshBasketBadge();
            } else if (BroadcastUtils.isAction(intent, BroadcastEvent.BasketSubmitted.action)
                    || BroadcastUtils.isAction(intent, BroadcastEvent.BasketDeleted.action)) {
                // While resumed, the page is not reloaded here; only the badge is refreshed.
                if (!isActivityResumed()) {
                    reloadOnResume = true;
                }
                refreshBasketBadge();
            } else if (BroadcastUtils.isAction(intent, BroadcastEvent.AccountStatusUpdated.action)) {
                syncRewardsRead();
            } else {
                refreshBasketBadge();
                updateBadges();
            }
        }
    };


    private void setupHome() {

        showHomeTab();
    }


    /**
     * Builds the drawer through the library builder in this order: items, then the header view,
     * then the two click listeners this activity implements, and finally the drawer field itself.
     * With a translucent status bar, fitsSystemWindows is turned off on the two views returned by
     * drawer.a() and drawer.e().
     */
    private void setupDrawer(Bundle savedInstanceState) {

        com.mikepenz.materialdrawer.d_2 drawerBuilder = new com.mikepenz.materialdrawer.d_2()
                .a((Activity) this).a(toolbar).b(R.color.white);

        addDrawerItems(drawerBuilder);

        configureDrawerHeader(drawerBuilder, savedInstanceState);

        // The casts choose which builder overload receives this activity, since it implements both
        // listener interfaces.
        drawerBuilder.a((com.mikepenz.materialdrawer.c_2.a_2) this);
        drawerBuilder.a((com.mikepenz.materialdrawer.c_2.d_2) this);
        drawerBuilder.a(true);
        drawer = drawerBuilder.e();

        if (AppUtils.hasTranslucentStatusBar()) {
            drawer.a().setFitsSystemWindows(false);
            drawer.e().setFitsSystemWindows(false);
        }


    }

    /**
     * Drawer order is: the four tab entries and a divider, Messages, Menu and Nutrition, account
     * history for logged-in users only, feedback, help, about, legal, and finally a logged-in or
     * guest section. The Order entry is added regardless of orderAheadDisabled.
     */
    private void addDrawerItems(com.mikepenz.materialdrawer.d_2 drawerBuilder) {
        final DrawerDividerItem productDivider = new DrawerDividerItem();

        // Only Home is given the red colour; Points, Order and Find get grey through
        // buildSecondaryItemDefault.
        com.mikepenz.materialdrawer.d.h homeBadge = buildSecondaryItem(R.string.home,
                R.drawable.dashboard_home, Destination.Home, R.color.app_red);
        com.mikepenz.materialdrawer.d.h pointsBadge = buildSecondaryItemDefault(
                R.string.points, R.drawable.dashboard_points, Destination.Points);
        com.mikepenz.materialdrawer.d.h orderBadge = buildSecondaryItemDefault(
                R.string.order, R.drawable.dashboard_order, Destination.Order);
        com.mikepenz.materialdrawer.d.h findBadge = buildSecondaryItemDefault(
                R.string.find, R.drawable.dashboard_find, Destination.Find);

        messagesItem = buildAccentItem(R.string.messages, Destination.Messages);

        DrawerPrimaryItem menuItem = buildPrimaryItem(R.string.menuAndNutrition, Destination.MenuAndNutrition);

        DrawerPrimaryItem transactionItem = buildPrimaryItem(R.string.accountHistory,
                Destination.TransactionHistory);

        DrawerPrimaryItem feedbackItem = buildPrimaryItem(R.string.appFeedback, Destination.Feedback);
        DrawerPrimaryItem helpItem = buildPrimaryItem(R.string.help, Destination.HelpAndFeedback);
        DrawerPrimaryItem aboutItem = buildPrimaryItem(R.string.about, Destination.AboutUs);
        DrawerPrimaryItem legalItem = buildPrimaryItem(R.string.legal, Destination.Legal);

        // Both sections are constructed, but only the one matching the login state is added below.
        LoggedInMenuSection loggedInMenuSection = new LoggedInMenuSection(this);

        GuestMenuSection guestMenuSection = new GuestMenuSection(this);

        drawerBuilder.a(homeBadge, pointsBadge, orderBadge, findBadge, productDivider);
        drawerBuilder.a(messagesItem);
        drawerBuilder.a(menuItem);

        // The login state is read once at build time, and nothing in this activity rebuilds these
        // items afterwards; refreshHeader rebuilds only the header.
        boolean isLoggedIn = SessionManager.getInstance().isLoggedIn();
        if (isLoggedIn) {
            drawerBuilder.a(transactionItem);
        }

        drawerBuilder.a(feedbackItem, helpItem, aboutItem, legalItem);


        if (isLoggedIn) {
            drawerBuilder.a(loggedInMenuSection);
        } else {
            drawerBuilder.a(guestMenuSection);
        }

    }

    /**
     * The header view is created once here; refreshHeader binds a new model to it when the account
     * changes.
     */
    private void configureDrawerHeader(com.mikepenz.materialdrawer.d_2 drawerBuilder, Bundle savedInstanceState) {
        this.drawerHeader = new DrawerHeaderView(this, R.layout.drawer_header, true);
        drawerBuilder.a(drawerHeader.getView()).b(false);
        ProfileHeaderItem header = buildProfileHeader();
        drawerHeader.bind(header);
    }

    /**
     * The guest header shows guest text and opens sign-in on tap. The user header shows the image
     * URL and the first and last name joined by one space, and opens account settings with request
     * code 921, the code onActivityResult checks for a logout flag.
     */
    private ProfileHeaderItem buildProfileHeader() {
        User user = SessionManager.getInstance().getCurrentUser();
        if (user == null) {
            return new ProfileHeaderItem(getString(R.string.guest_nav), getString(R.string.signUpOrLogin), new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    goToSignIn();
                }
            });
        } else {
            return new ProfileHeaderItem(user.getImageUrl(), user.getFirstName() + " " + user.getLastName(),
                    getString(R.string.editProfileAndSettings), true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.startForResult(DashboardActivity.this, AccountSettingsActivity.class, null,
                            921);
                }
            });
        }
    }

    /**
     * Records the sign-in tap before opening sign-in, so both the SignUpLogin drawer entry and the
     * guest header are counted.
     */
    public void goToSignIn() {
        AnalyticsManager.Companion.getInstance().trackSignInTapped();
        AppUtils.openSignIn(this);
    }

    /**
     * Link items use the medium font and no icon. Each item is handed its Destination, which the
     * drawer click handler casts back, and the Destination's number as a long, the same number the
     * badge methods pass to the drawer.
     */
    private DrawerPrimaryItem buildPrimaryItem(int titleRes, Destination destination) {
        DrawerPrimaryItem item = new DrawerPrimaryItem();
        item.b(titleRes);
        item.f(androidx.core.content.ContextCompat.getColor(this, R.color.app_red));
        item.d(true);
        item.e(androidx.core.content.ContextCompat.getColor(this, R.color.colorGrey10));
        item.d(R.color.colorGrey10);
        item.a(FontCache.getInstance().getTypeface(this, getResources().getString(R.string.fontAppMedium)));
        item.c(false);
        item.a(destination);
        item.c(R.color.white);
        item.a((long) destination.position);
        return item;
    }

    /**
     * Tab entries take an icon and the bold font. The colour argument is used twice: once resolved
     * through ContextCompat.getColor and once as the raw resource id.
     */
    private com.mikepenz.materialdrawer.d.h buildSecondaryItem(int titleRes, int iconRes, Destination destination, int color) {
        com.mikepenz.materialdrawer.d.h item = new com.mikepenz.materialdrawer.d.h();
        item.b(titleRes);
        item.f(androidx.core.content.ContextCompat.getColor(this, R.color.app_red));
        item.d(true);
        item.e(androidx.core.content.ContextCompat.getColor(this, color));
        item.a(iconRes);
        item.d(color);
        item.a(FontCache.getInstance().getTypeface(this, getResources().getString(R.string.fontAppBold)));
        item.c(false);
        item.c(R.color.white);
        item.a(destination);
        item.a((long) destination.position);
        return item;
    }

    private com.mikepenz.materialdrawer.d.h buildSecondaryItemDefault(int titleRes, int iconRes, Destination destination) {
        return buildSecondaryItem(titleRes, iconRes, destination, R.color.colorGrey7);
    }

    /**
     * Built like buildPrimaryItem, plus a circle_shape background made from the red colour twice
     * and white, for the unread count that updateBadges puts on the Messages item.
     */
    private DrawerPrimaryItem buildAccentItem(int titleRes, Destination destination) {
        int selectedColor = androidx.core.content.ContextCompat.getColor(this, R.color.app_red);
        int bgColor = androidx.core.content.ContextCompat.getColor(this, R.color.white);

        DrawerPrimaryItem item = new DrawerPrimaryItem();
        item.b(titleRes);
        item.f(androidx.core.content.ContextCompat.getColor(this, R.color.app_red));
        item.d(true);
        item.e(androidx.core.content.ContextCompat.getColor(this, R.color.colorGrey10));
        item.a(new com.mikepenz.materialdrawer.a.a_2(
                R.drawable.circle_shape,
                selectedColor, selectedColor, bgColor
        ));
        item.d(R.color.colorGrey10);
        item.a(FontCache.getInstance().getTypeface(this, getResources().getString(R.string.fontAppMedium)));
        item.c(false);
        item.a(destination);
        item.a((long) destination.position);
        return item;
    }

    /**
     * The value passed to drawer.i().a(...) is the inverse of showNavigation, while home-as-up
     * follows showNavigation. The home button follows the argument in both cases. Nothing changes
     * until the drawer exists.
     */
    @Override
    public void setNavigationMode(boolean showNavigation) {
        if (drawer != null) {
            if (!showNavigation) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                drawer.i().a(true);
            } else {
                drawer.i().a(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().setHomeButtonEnabled(showNavigation);
        }
    }

    /**
     * Pages and tabs are added in the same order (Home, Points, optional Order, Find), so a
     * bottom-bar index equals the pager index. Logged-in users get PointsFragment at index 1 and
     * guests get GuestPointsFragment; the other pages are the same for both.
     */
    private void setupBottomNavigation() {
        homeTab = new com.aurelhubert.ahbottomnavigation.b_2(getString(R.string.home),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dashboard_home), 0);
        com.aurelhubert.ahbottomnavigation.b_2 orderTab = new com.aurelhubert.ahbottomnavigation.b_2(getString(R.string.order),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dashboard_order), 0);
        com.aurelhubert.ahbottomnavigation.b_2 pointsTab = new com.aurelhubert.ahbottomnavigation.b_2(getString(R.string.points),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dashboard_points), 0);
        com.aurelhubert.ahbottomnavigation.b_2 findTab = new com.aurelhubert.ahbottomnavigation.b_2(getString(R.string.find),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dashboard_find), 0);

        bottomNavigation.host = this;
        bottomNavigation.setAccentColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_red));
        bottomNavigation.setNotificationBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.notifyBackground));


        bottomNavigation.setColored(false);
        bottomNavigation.setOnTabSelectedListener(this);
        bottomNavigation.setInactiveColor(androidx.core.content.ContextCompat.getColor(this, R.color.bottomMenuInactive));

        List<BaseDashboardFragment> fragments = new ArrayList<>();

        if (SessionManager.getInstance().isLoggedIn()) {
            Bundle args = new Bundle();
            args.putBoolean("isNewSignUp", isNewSignUp());
            fragments.add(new RewardsHomeFragment());
            fragments.add(new PointsFragment());
            if (!orderAheadDisabled) {
                fragments.add(new OrderHomeFragment());
            }
            fragments.add(StoreSearchHostFragment.newInstance());
            bottomNavigation.a(homeTab);
            bottomNavigation.a(pointsTab);
            if (!orderAheadDisabled) {
                bottomNavigation.a(orderTab);
            }
            bottomNavigation.a(findTab);


        } else {
            fragments.add(new RewardsHomeFragment());
            fragments.add(new GuestPointsFragment());
            if (!orderAheadDisabled) {
                fragments.add(new OrderHomeFragment());
            }
            fragments.add(StoreSearchHostFragment.newInstance());
            bottomNavigation.a(homeTab);
            bottomNavigation.a(pointsTab);
            if (!orderAheadDisabled) {
                bottomNavigation.a(orderTab);
            }
            bottomNavigation.a(findTab);

        }

        // The pager index maps directly onto this page list, which the badge and tab methods rely
        // on when they use Destination numbers as indexes.
        pagerAdapter = new DashboardPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
    }

    /**
     * Converts a bottom-bar index to a Destination. With order ahead disabled the tabs are Home,
     * Points and Find at 0, 1 and 2, so index 2 (Order's number) is remapped to Find's 3. With it
     * enabled, index 2 is Order and 3 is Find. An Order selection is tracked as started from the
     * bottom bar before the tab is announced and shown.
     */
    @Override
    public void a(int position, boolean wasSelected) {
        Destination menuPosition = Destination.fromPosition(orderAheadDisabled && position == Destination.Order.position ? Destination.Find.position : position);
        if (menuPosition == Destination.Order) {
            AnalyticsManager.Companion.getInstance().trackOrderStarted("bottom navigation");
        }
        announceTab(menuPosition);
        navigateTo(menuPosition);
    }

    /**
     * Items without a Destination are ignored and return false. Home, Order, Points and Find go
     * through navigateTo and return false. Every other destination opens its screen, or falls to
     * default when it has no case (for example Facebook, LogOut or InviteFriend), and returns
     * true.
     */
    @Override
    public boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.c_2 item) {
        Object tag = item.k();
        if (tag == null) {
            return false;
        }
        // This cast assumes every tagged item was built by the builders above with a Destination
        // as its value.
        Destination dest = (Destination) tag;

        if (dest == Destination.Order) {
            AnalyticsManager.Companion.getInstance().trackOrderStarted("menu drawer");
        }
        switch (dest) {
            case Home:
            case Order:
            case Points:
            case Find:
                navigateTo(dest);
                return false;
            case ShopOnline:
                LinkNavigator.openShopOnline(this);
                break;
            case HelpAndFeedback:
                openHelp();
                break;
            case AboutUs:
                openAbout();
                break;
            case EditProfile:
                openAccountSettings();
                break;
            case ManageCards:
                ActivityNavigator.start(this, ManageCardsActivity.class);
                break;
            case ManageAddresses:
                ActivityNavigator.start(this, ManageAddressesActivity.class);
                break;
            case TransactionHistory:
                ActivityNavigator.start(this, TransactionHistoryActivity.class);
                break;
            case GiftCard:
                ActivityNavigator.start(this, SendGiftCardActivity.class);
                break;
            case Feedback:
                openFeedback();
                break;
            case SignUpLogin:
                goToSignIn();
                break;
            case Messages:
                ActivityNavigator.start(this, MessagesActivity.class);
                break;
            case MenuAndNutrition:
                ActivityNavigator.start(this, GlobalMenuActivity.class);
                break;
            case Legal:
                ActivityNavigator.start(this, LegalActivity.class);
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Looks up the tab at the destination's bar index and announces its title, its one-based
     * position and the tab count. For example, Points with four tabs gives its title, 2 and 4.
     * Skipped while the activity is finishing.
     */
    private void announceTab(Destination dest) {
        if (isFinishing()) {
            return;
        }
        com.aurelhubert.ahbottomnavigation.b_2 tab = bottomNavigation.a(tabIndex(dest));
        String tabTitle = tab.a(this);
        AppUtils.announceForAccessibility((Context) this, String.format(getString(R.string.actionModeSelected), tabTitle, tabIndex(dest) + 1, bottomNavigation.getItemsCount()));
    }


    /**
     * Uses the same request code 921 as the header tap, so a logout from settings is handled in
     * onActivityResult whichever way settings was opened.
     */
    public void openAccountSettings() {
        ActivityNavigator.startForResult(this, AccountSettingsActivity.class, null, 921);
    }

    private void openFeedback() {
        ActivityNavigator.start(this, FeedbackActivity.class);
    }

    private void openHelp() {
        ActivityNavigator.start(this, HelpAndFeedbackActivity.class);
    }

    private void openAbout() {
        ActivityNavigator.start(this, AboutUsActivity.class);
    }

    /**
     * If the destination's tab is already visible, the page is refreshed instead of switched.
     * Otherwise the page switches and the drawer lock is set: unlocked on Home, locked closed on
     * Order, Points and Find. Other destinations change nothing on screen but are still stored in
     * currentDestination.
     */
    public void navigateTo(Destination menuPosition) {
        if (isCurrentTab(menuPosition)) {
            refreshCurrentFragment();
        } else if (menuPosition != null) {
            switch (menuPosition) {
                case Home:
                    showHomeTab();
                    drawer.a().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    break;
                case Order:
                    showOrderTab();
                    drawer.a().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    break;
                case Points:
                    showPointsTab();
                    drawer.a().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    break;
                case Find:
                    showFindTab();
                    drawer.a().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    break;
                default:
                    break;
            }
            currentDestination = menuPosition;
        }
    }

    /**
     * A view whose content description equals the base class's back description is treated as a
     * back tap and consumed; any other view returns false.
     */
    @Override
    public boolean a(View v) {
        if (v.getContentDescription().equals(getBackContentDescription())) {
            onBackPressed();
            return true;
        }
        return false;
    }

    public void showHomeTab() {
        showTab(false, false, false);
    }

    /**
     * Moves the pager and the bar to index 0 without animation, then optionally refreshes the
     * rewards page. It then opens either all deals or, only when deals were not requested, the
     * locations view, so when both flags are true only deals open. The follow-ups are posted with
     * a delay and act on whichever page is current when they run.
     */
    public void showTab(boolean showDeals, boolean showLocations, boolean refreshHome) {
        if (isFinishing()) {
            return;
        }
        viewpager.setCurrentItem(Destination.Home.position, false);
        bottomNavigation.a(Destination.Home.position, false);
        if (refreshHome) {
            refreshRewardsHome();
        }
        if (showDeals) {
            showAllDeals();
        } else if (showLocations) {
            showRewardsHome();
        }
    }

    /**
     * After 50 ms it refreshes the current page and its rewards, but only if the page at the
     * pager's current index is a RewardsHomeFragment. If the user has left Home by then, nothing
     * happens.
     */
    public void refreshRewardsHome() {
        // A Handler built with no arguments posts to the looper of the thread that calls this
        // method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseDashboardFragment defaultPageFragment = (BaseDashboardFragment) pagerAdapter.getFragment(viewpager.getCurrentItem());
                if (defaultPageFragment != null && (defaultPageFragment instanceof RewardsHomeFragment)) {
                    DashboardActivity.this.refreshCurrentFragment();
                    ((RewardsHomeFragment) defaultPageFragment).refreshRewards();
                }
            }
        }, 50L);
    }

    /**
     * Uses the same 50 ms check as refreshRewardsHome, then asks the rewards page to show all
     * deals.
     */
    private void showAllDeals() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseDashboardFragment defaultPageFragment = (BaseDashboardFragment) pagerAdapter.getFragment(viewpager.getCurrentItem());
                if (defaultPageFragment != null && (defaultPageFragment instanceof RewardsHomeFragment)) {
                    DashboardActivity.this.refreshCurrentFragment();
                    ((RewardsHomeFragment) defaultPageFragment).viewAllDeals();
                }
            }
        }, 50L);
    }

    /**
     * Finds the Home page by the fragment tag "0" (the Home number as text) instead of through the
     * pager adapter, and acts only if that fragment is a RewardsHomeFragment.
     */
    private void showRewardsHome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String fragmentTag = Destination.Home.position + "";
                Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
                if (f != null && (f instanceof RewardsHomeFragment)) {
                    DashboardActivity.this.refreshCurrentFragment();
                    ((RewardsHomeFragment) f).showLocations();
                }
            }
        }, 50L);
    }

    public void showOrderTab() {
        showOrderTabOption(false);
    }

    /**
     * Does nothing while finishing or when order ahead is disabled, because there is then no Order
     * page and index 2 belongs to Find. Otherwise it moves to index 2 and, if asked, starts a new
     * order after 200 ms.
     */
    public void showOrderTabOption(boolean openStoreSearch) {
        if (isFinishing() || orderAheadDisabled) {
            return;
        }
        viewpager.setCurrentItem(Destination.Order.position, false);
        bottomNavigation.a(Destination.Order.position, false);
        if (openStoreSearch) {
            startNewOrder2();
        }
    }


    public void showPointsTab() {
        showPoints(false, false);
    }

    /**
     * Before the page switch, the scan-clicked preference is set and any tooltip is removed. The
     * first time a logged-in user reaches Points, a one-off popup is shown and its flag is saved
     * right after, so a guest visit does not use it up. The catalog takes precedence over deals;
     * the follow-up runs after 400 ms and then waits another 50 ms, about 450 ms in all.
     */
    public void showPoints(boolean openRewardCatalog, boolean openUserDeals) {
        if (isFinishing()) {
            return;
        }
        Preferences.putBoolean("PrefScanClicked", true);
        if (tooltip != null) {
            tooltip.remove();
            tooltip = null;
        }
        viewpager.setCurrentItem(Destination.Points.position, false);
        bottomNavigation.a(Destination.Points.position, false);

        if (!Preferences.getBoolean("PrefPointsPopupShown", false) && SessionManager.getInstance().isLoggedIn()) {
            AlertUtils.showMessage(this, getString(R.string.pointsFTUPopup));
            Preferences.putBoolean("PrefPointsPopupShown", true);
        }

        // Posts to the main looper explicitly. The runnable reads the two boolean arguments, which
        // are effectively final.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (openRewardCatalog) {
                    openRewardCatalog2();

                } else if (openUserDeals) {
                    openUserDeals();
                }
            }
        }, 400L);
    }

    /**
     * Looks up the Points page by tag "1". It is PointsFragment for logged-in users and
     * GuestPointsFragment for guests, so both types are handled, and the current page is refreshed
     * first in either case.
     */
    private void openRewardCatalog2() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String fragmentTag = Destination.Points.position + "";
                Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
                if (f != null) {
                    DashboardActivity.this.refreshCurrentFragment();
                    if (f instanceof PointsFragment) {
                        ((PointsFragment) f).openRewardCatalog();
                    } else if (f instanceof GuestPointsFragment) {
                        ((GuestPointsFragment) f).openRewardCatalog();
                    }
                }
            }
        }, 50L);
    }

    /**
     * Same lookup and refresh as openRewardCatalog2, but opens the user's deals instead of the
     * catalog.
     */
    private void openUserDeals() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String fragmentTag = Destination.Points.position + "";
                Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
                if (f != null) {
                    DashboardActivity.this.refreshCurrentFragment();
                    if (f instanceof PointsFragment) {
                        ((PointsFragment) f).openUserDeals();
                    } else if (f instanceof GuestPointsFragment) {
                        ((GuestPointsFragment) f).openUserDeals();
                    }
                }
            }
        }, 50L);
    }

    /**
     * After 200 ms it checks that the adapter and the pager still exist, then starts a new order
     * only if the current page is an OrderHomeFragment.
     */
    private void startNewOrder2() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pagerAdapter == null || viewpager == null) {
                    return;
                }
                BaseDashboardFragment defaultPageFragment = (BaseDashboardFragment) pagerAdapter.getFragment(viewpager.getCurrentItem());
                if (defaultPageFragment != null && (defaultPageFragment instanceof OrderHomeFragment)) {
                    DashboardActivity.this.refreshCurrentFragment();
                    ((OrderHomeFragment) defaultPageFragment).startNewOrder();
                }
            }
        }, 200L);
    }

    /**
     * Uses tabIndex because Find's index depends on order ahead: 3 when enabled, 2 when disabled.
     * With openStoreSearch set, the current page is refreshed 50 ms later.
     */
    public void showFindTabOption(boolean openStoreSearch) {
        if (isFinishing()) {
            return;
        }
        viewpager.setCurrentItem(tabIndex(Destination.Find), false);
        bottomNavigation.a(tabIndex(Destination.Find), false);
        if (openStoreSearch) {
            refreshAfterNavigation();
        }
    }

    public void showFindTab() {
        showFindTabOption(false);
    }

    private void refreshAfterNavigation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DashboardActivity.this.refreshCurrentFragment();
            }
        }, 50L);
    }

    /**
     * Compares the pager's current index with the destination's tab index. Order with order ahead
     * disabled maps to -1 and so never matches.
     */
    private boolean isCurrentTab(Destination tab) {
        return viewpager.getCurrentItem() == tabIndex(tab);
    }

    /**
     * With order ahead enabled, numbers are used as they are. With it disabled, Order gives -1
     * because it has no tab, and Find gives Order's 2 because it takes that slot. Destinations
     * without a tab return their own numbers, which lie beyond the tab indexes.
     */
    private int tabIndex(Destination dest) {
        if (orderAheadDisabled && dest == Destination.Order) return -1;
        if (orderAheadDisabled && dest == Destination.Find) return Destination.Order.position;
        return dest.position;
    }

    /**
     * Calls refresh on the page at the current index, unless the activity is finishing or a
     * refresh is already in progress. Any exception, including a page that is not a BaseFragment,
     * is logged instead of thrown.
     */
    private void refreshCurrentFragment() {
        try {
            BaseFragment defaultPageFragment = (BaseFragment) pagerAdapter.getFragment(viewpager.getCurrentItem());
            if (defaultPageFragment != null && !isFinishing()) {
                if (!isRefreshing) {
                    isRefreshing = true;
                    defaultPageFragment.refresh();
                    isRefreshing = false;
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Back is ignored unless the activity is resumed. The order is: close an open drawer;
     * otherwise let the current page consume it; otherwise fall back to the default back
     * behaviour. Exceptions are logged.
     */
    @Override
    public void onBackPressed() {
        if (!isActivityResumed()) {
            return;
        }
        try {
            if (!closeDrawerIfOpen()) {
                BaseFragment defaultPageFragment = (BaseFragment) pagerAdapter.getFragment(viewpager.getCurrentItem());
                if (defaultPageFragment == null || !defaultPageFragment.handleBackPressed()) {
                    super.onBackPressed();
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Returns true only when drawer.d() returned true and drawer.c() was called, which makes
     * onBackPressed stop there.
     */
    public boolean closeDrawerIfOpen() {
        if (drawer != null && drawer.d()) {
            drawer.c();
            return true;
        }
        return false;
    }


    /**
     * Returns early while the views are not ready or while OrderManager holds a current basket;
     * otherwise it updates the pending-order badge.
     */
    private void refreshBasketBadge() {
        Basket basket = OrderManager.getInstance().getCurrentBasket();
        if (bottomNavigation == null || drawer == null || basket != null) {
            return;
        }
        updateOrderBadge();
    }

    /**
     * Guests get no badge. With N pending orders, N goes on the Order bar tab (only when that tab
     * exists) and as text on the drawer item numbered 2. With none, the bar count is 0 and the
     * drawer text is empty. For example, 3 pending orders give 3 and "3".
     */
    private void updateOrderBadge() {
        if (!SessionManager.getInstance().isLoggedIn() || bottomNavigation == null || drawer == null) {
            return;
        }
        int size = OrderLauncher.getPendingOrders().size();
        if (size > 0) {
            if (!orderAheadDisabled) bottomNavigation.a(size, Destination.Order.position);
            drawer.a(Destination.Order.position, new com.mikepenz.materialdrawer.a.e_2(String.valueOf(size)));
        } else {
            if (!orderAheadDisabled) bottomNavigation.a(0, Destination.Order.position);
            drawer.a(Destination.Order.position, new com.mikepenz.materialdrawer.a.e_2(""));
        }
    }

    /**
     * 0 restores the plain title, 1 uses the singular format, and anything above 1 uses the plural
     * format with the count. A negative count leaves the title unchanged.
     */
    private void updateMessageBadgeText(int count) {
        if (count == 0) {
            messagesItem.a(getString(R.string.messages));
        } else if (count == 1) {
            messagesItem.a(String.format(getString(R.string.adaMessageCount), count));
        } else if (count > 1) {
            messagesItem.a(String.format(getString(R.string.adaMessagesCount), count));
        }
    }

    /**
     * MessageManager's unread count is shown on the Home bar tab (index 0) and on the Messages
     * drawer item (number 27). With no unread messages, the bar count goes to 0 and null is passed
     * for the drawer badge. The item title is updated as well, once messagesItem exists.
     */
    private void updateBadges() {
        if (bottomNavigation == null || drawer == null) {
            return;
        }

        int unreadCount = MessageManager.getUnreadCount();

        if (unreadCount > 0) {
            bottomNavigation.a(unreadCount, Destination.Home.position);
            drawer.a(Destination.Messages.position, new com.mikepenz.materialdrawer.a.e_2(String.valueOf(unreadCount)));
        } else {
            bottomNavigation.a(0, Destination.Home.position);
            drawer.a(Destination.Messages.position, null);
        }
        if (messagesItem != null) {
            updateMessageBadgeText(unreadCount);
        }
    }

    /**
     * Rebuilds the header model from the current user and binds it to the existing header view.
     * Does nothing before configureDrawerHeader has run.
     */
    private void refreshHeader() {
        if (drawerHeader != null) {
            ProfileHeaderItem header = buildProfileHeader();
            drawerHeader.bind(header);
        }
    }

    /**
     * Request 123 with RESULT_OK shows a non-empty result message as a success alert. Request 921
     * with RESULT_OK and the logout extra set opens the welcome screen and finishes this one.
     * Request 7075 with RESULT_OK defers a page reload and applies the returned order type and
     * time wanted. Any other result goes to actionResultHandler when it is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 123 && resultCode == RESULT_OK) {
            String message = data.getStringExtra(this.getString(R.string.resultMessage));
            if (message != null && !message.isEmpty()) {
                AlertUtils.showMessageWithTitle(this, message, this.getString(R.string.resultSuccess));
            }
        } else if (data != null && requestCode == 921 && resultCode == RESULT_OK) {
            boolean logout = data.getBooleanExtra(this.getString(R.string.resultLogout), false);
            if (logout) {
                ActivityNavigator.start(this, WelcomeActivity.class);
                finish();
            }
        } else if (resultCode == RESULT_OK && requestCode == 7075) {
            //order mode was changed
            reloadOnResume = true;

            // The time wanted comes back as a Parceler parcel and is unwrapped before use;
            // orderType is parsed with DeliveryMode.fromString.
            Bundle b = data.getExtras();
            if (b != null) {
                String orderType = b.getString("orderType");
                applyOrderType(DeliveryMode.fromString(orderType), (BasketTimeWanted) org.parceler.Parcels.unwrap(b.getParcelable("timeWanted")));
            }

        } else if (this.actionResultHandler != null) {
            this.actionResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a loading dialog, then runs the basket changes as a background task. The completion
     * callback dismisses the dialog and, if the task threw, shows the exception's message and logs
     * it.
     */
    protected void applyOrderType(DeliveryMode orderMode, BasketTimeWanted time) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        Activity activity = this;
        AsyncTasks.executeWithCallback(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // Pickup and Unknown leave the delivery mode unchanged; for them only the time
                // wanted can change.
                if (orderMode != DeliveryMode.Pickup
                    && orderMode != DeliveryMode.Unknown) {
                    Basket basket = OrderManager.getInstance().getCurrentBasket();

                    // The previous mode is read before setDeliveryMode, so the analytics event
                    // receives both the old and the new mode together with the basket's store.
                    DeliveryMode previousMode = basket.getDeliveryMode();
                    OrderManager.getInstance().setDeliveryMode(orderMode);
                    AnalyticsManager.Companion.getInstance().trackDeliveryModeChanged(previousMode, orderMode, basket.store);
                }

                if (time != null) {
                    OrderManager.getInstance().setTimeWanted(time);
                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();
                if (ex != null) {
                    AlertUtils.showMessage(activity, ex.getMessage());
                    Timber.e(ex);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application context that registerReceivers used.
        BroadcastUtils.unregister(NomNomApplication.getInstance(), sessionReceiver);
    }

    /**
     * Ignored before the drawer exists or while the activity is finishing.
     */
    public void openDrawer() {
        if (drawer != null && !isFinishing()) drawer.b();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent reads, such as the Branch data in onStart and
        // isNewSignUp, see this intent instead of the one that created the activity.
        setIntent(intent);
        if (intent == null || isFinishing()) {
            return;
        }
        // The forced-new-session flag re-initialises the Branch session with the same callback and
        // skips all the extras handling below.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            io.branch.referral.Branch.sessionBuilder(this).withCallback(branchCallback).reInit();
        } else {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Missing keys read as false. Only the first true flag in this order is acted on:
                // rewards, pending orders, orders, locations, deals, locations in rewards. Any
                // other extras, product detail included, go to BranchLinkHandler.
                boolean openRewards = extras.getBoolean("openRewards");
                boolean afterOrderSuccess = extras.getBoolean("afterOrderSuccess");
                boolean openLocations = extras.getBoolean("openLocations");
                boolean openLocationsInRewards = extras.getBoolean("openLocationInRewards");
                boolean openOrders = extras.getBoolean("openOrders");
                boolean openProductDetail = extras.getBoolean("openProductDetail");
                boolean openDeals = extras.getBoolean("openDeals");
                boolean openPendingOrders = extras.getBoolean("openPendingOrders");

                if (openRewards) {
                    showHomeTab();
                } else if (openPendingOrders) {
                    navigateToOrders();
                    openPendingOrders();
                } else if (openOrders) {
                    navigateToOrders();
                } else if (openLocations) {
                    showFindTab();
                } else if (openDeals) {
                    showTab(true, false, false);
                } else if (openLocationsInRewards) {
                    showTab(false, true, false);
                } else if (openProductDetail) {
                    BranchLinkHandler handler = new BranchLinkHandler();
                    handler.handle(this, extras);
                } else {
                    BranchLinkHandler handler = new BranchLinkHandler();
                    handler.handle(this, extras);
                }
                // Independent of the chain above, so the post-order prompt follows whichever
                // navigation ran.
                if (afterOrderSuccess) {
                    PostOrderPrompt.show(this);
                }
            }
        }
    }

    public void navigateToOrders() {
        navigateTo(Destination.Order);
    }

    /**
     * Shows or hides both the bottom bar and the tooltip view by id, and GONE also frees their
     * layout space. The tooltip view is touched only when the bottom bar view is found.
     */
    public void setNavigationVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        View v = findViewById(R.id.bottomNavigation);
        if (v != null) {
            v.setVisibility(visibility);
            View tool = findViewById(R.id.dashboardToolTip);
            tool.setVisibility(visibility);
        }
    }

    /**
     * Reads orderAhead.launchState from the cached config JSON. "disabled", in any letter case,
     * turns order ahead off. "beta" with an orderTabBackgroundUrl object stores that object's
     * density entry in backgroundUrl. Any other state keeps the defaults. Any exception, such as
     * missing config or a missing orderAhead key, leaves order ahead enabled and is logged.
     */
    private void loadOrderAheadConfig() {
        try {
            ConfigManager configManager = ConfigManager.getInstance();
            String jsonCache = configManager.getConfig(CacheAge.CachedData).getJson();
            JSONObject root = new JSONObject(jsonCache);
            JSONObject orderAhead = root.getJSONObject("orderAhead");
            if (orderAhead != null) {
                boolean hasLaunchState = orderAhead.has("launchState");
                boolean hasOrderTabBackgroundUrl = orderAhead.has("orderTabBackgroundUrl");
                if (hasLaunchState) {
                    String launchState = orderAhead.getString("launchState");
                    if (launchState.equalsIgnoreCase("disabled")) {
                        orderAheadDisabled = true;
                    } else if (launchState.equalsIgnoreCase("beta") && hasOrderTabBackgroundUrl) {
                        JSONObject orderTabBackgroundUrl = orderAhead.getJSONObject("orderTabBackgroundUrl");
                        backgroundUrl = orderTabBackgroundUrl.getString(getBackgroundImageName(this));
                    }
                }
            }
        } catch (Exception ex) {
            orderAheadDisabled = false;
            Timber.e(ex);
        }
    }

    /**
     * Chooses the key by display density: 3.0 and above uses backgroundImage3, 2.0 up to below 3.0
     * uses backgroundImage2, and lower densities use the default key. For example, a density of
     * 2.625 falls in the middle band.
     */
    private String getBackgroundImageName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        String image;
        if (density >= 3.0) {
            image = getString(R.string.backgroundImage3);
        } else if (density >= 2.0) {
            image = getString(R.string.backgroundImage2);
        } else {
            image = getString(R.string.backgroudImageDefault);
        }
        return image;
    }


    /**
     * Acts only when the drawer exists and drawer.d() returns false.
     */
    public void openDrawerIfClosed() {
        if (drawer != null && !drawer.d()) {
            drawer.b();
        }
    }

    /**
     * Reads the isNewSignUp extra from the current intent, false when the extra or the intent is
     * absent.
     */
    public boolean isNewSignUp() {
        Intent intent = this.getIntent();
        if (intent != null) {
            return intent.getBooleanExtra("isNewSignUp", false);
        }
        return false;
    }

    /**
     * On a background task, a notificationId in the extras is parsed to a long and marked read as
     * a one-element id array with source OpenViaPushNotification. The finally block then removes
     * every cached news item, whether the marking succeeded, threw or was skipped.
     */
    private void syncNotifications() {
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                try {
                    //sync notification
                    Bundle extras = ActivityNavigator.getExtras(DashboardActivity.this);
                    String notificationId = extras.getString("notificationId");
                    if (!TextUtils.isEmpty(notificationId)) {
                        // Long.parseLong accepts only a decimal integer such as "42"; any other
                        // text throws NumberFormatException, which is raised after the finally
                        // cleanup.
                        long idLong = Long.parseLong(notificationId);
                        ReadStatusService.markAsRead(SessionManager.getInstance().getAccessToken("punchh"), new long[]{idLong}, null,
                                PunchhConstants.ReadSource.OpenViaPushNotification);
                    }
                } finally {
                    //remove any local news items
                    List<NewsItem> items = NewsItemManager.getInstance().getNewsItems(CacheAge.CachedData);
                    for (NewsItem item : items) {
                        NewsItemManager.getInstance().removeNewsItem(item);
                    }
                }
            }
        });
    }

    /**
     * Sync the list of unread rewards to the backend
     */
    private void syncRewardsRead() {
        // Collects the cached rewards whose read time is null, copies their ids into a long array
        // and marks them read with source ReadThroughApp, passing the array in the second id slot,
        // whereas syncNotifications uses the first. Nothing is sent when every reward is already
        // read. For example, unread ids 5 and 9 give [5, 9]. Errors reach the completion callback
        // and are logged.
        AsyncTasks.executeWithCallback(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                List<LoyaltyReward> rewards = LoyaltyRewardManager.getInstance().getRewards(CacheAge.CachedData);
                List<Long> unreadIds = new ArrayList<>();
                for (LoyaltyReward reward : rewards) {
                    if (reward.getReadAt() == null) {
                        // Long.valueOf converts each reward id; the loop below unboxes the values
                        // into the primitive array the read service takes.
                        unreadIds.add(Long.valueOf(reward.getRewardId()));
                    }
                }

                long[] ids = new long[unreadIds.size()];
                for (int i = 0; i < unreadIds.size(); i++) {
                    ids[i] = unreadIds.get(i);
                }
                if (ids.length > 0) {
                    ReadStatusService.markAsRead(SessionManager.getInstance().getAccessToken("punchh"), null, ids,
                            PunchhConstants.ReadSource.ReadThroughApp);
                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception lastError) {
                if (lastError != null) Timber.e(lastError);
            }
        });
    }


}

package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import io.branch.referral.Branch;
import java.lang.reflect.Method;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.branch.BranchServer;

/**
 * M6: the app's deep links (treatshop://HOST, deeplink.UriDeepLinkConverter's hosts) and a push's deep link, from the
 * start. A link comes as Android hands it to the app (driver.link: a VIEW intent to the activity whose filter takes
 * it); on a first run the loading screen keeps it while onboarding shows, and the home screen opens its screen once
 * the user is through; a link opened while the app runs (the driver's open) starts the loading screen again over it.
 * A Braze push comes through Firebase to the messaging service the manifest names (Braze's), which posts the
 * notification; its tap goes through Braze's trampoline and receiver to the app's BrazeDeeplinkHandler2, and the app
 * starts with what that tap started. A Branch link's click id goes to the Branch server at the session start, and the
 * link's data it answers opens its screen.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
// The JVM's own TLS (Branch's https requests to the Branch server): Robolectric's Conscrypt provider stops it.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LinksJourneyTest {

    /**
     * A new user's way home: onboarding's welcome and location steps, as a guest (the loading screen's splash lasts 3 s).
     */
    private static final String[] THROUGH_ONBOARDING = {"wait 3500", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000"};

    /**
     * The device is at 100 Main St, Minneapolis, by the Main Street store (set before the first Application starts):
     * the store tests pick it nearby, and the dine-in sheet finds it.
     */
    @BeforeClass
    public static void device() throws Exception {
        System.setProperty("device.location", "44.9801,-93.2651");
        // The Branch server joins this class's servers (its TLS needs the JVM's own, see the class's ConscryptMode).
        BranchServer.register();
        Journey.startServers();
    }

    @Test
    public void theDealsLinkOnAFirstRunOpensTheDealsAfterOnboarding() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://deals", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        // The deals list as a guest sees it (its sign-in call), not the home screen.
        assertTrue(screen, screen.contains("Sign in to see your deals]"));
        assertTrue(screen, !screen.contains("Your favorites"));
    }

    /** A guest follows the link to the rewards a guest sees. */
    @Test
    public void aRewardsLinkOpensTheRewards() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://rewards", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("(Join rewards)"));
    }

    @Test
    public void theDineInLinkOpenedWhileTheAppRunsOpensTheSheet() throws Exception {
        String[] actions = new String[THROUGH_ONBOARDING.length + 2];
        System.arraycopy(THROUGH_ONBOARDING, 0, actions, 0, THROUGH_ONBOARDING.length);
        actions[THROUGH_ONBOARDING.length] = "open treatshop://dinein";
        actions[THROUGH_ONBOARDING.length + 1] = "wait 3000";
        String screen = Journey.lastScreen(Journey.play(actions));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        // The sheet finds the store at the device's position (100 Main St).
        assertTrue(screen, screen.contains("We found your store"));
        assertTrue(screen, screen.contains("[Confirm location]"));
    }

    /** A mistyped link that no activity takes (the driver's open) leaves home as it was, and play goes on. */
    @Test
    public void aLinkNoActivityTakesLeavesHomeAsItWas() throws Exception {
        String t = Journey.play(Journey.concat(THROUGH_ONBOARDING, "open treatshp://deals", "wait 1000"));
        assertTrue(t, t.contains("(no activity of the program takes the link \"treatshp://deals\")"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== MainActivity"));
    }

    @Test
    public void theDineInLinkOpensTheDineInSheetOverHome() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://dinein", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        // The sheet finds the store at the device's position (100 Main St).
        assertTrue(screen, screen.contains("We found your store"));
        assertTrue(screen, screen.contains("[Confirm location]"));
    }

    @Test
    public void theReferLinkOpensTheAccountHub() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://refer", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("[Sign in / Sign up]"));
        assertTrue(screen, screen.contains("[Nutrition info]"));
    }

    /** The hub's nutrition link opens the page the content server's app configuration names. */
    @Test
    public void theHubsNutritionInfoOpensTheConfiguredPage() throws Exception {
        String t = Journey.play("wait 3500", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
                "tap Nutrition info");
        assertTrue(t, t.contains("(opens outside the program: https://example.org/us/allergen-and-nutrition-information)"));
    }

    @Test
    public void theCommunicationsLinkOpensTheAccountHubForThePreferences() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://communications", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("[YOUR PRIVACY CHOICES Choose how your information is used]"));
    }

    @Test
    public void theFindALocationLinkOpensTheLocationSearch() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://findalocation", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("[Address city & state or zip code]"));
    }

    /**
     * A Branch link (its click id on the app's own scheme, as Branch's web page hands a click over): Branch's session
     * start sends the id to the Branch server, whose answer carries the link's data ($type rewards); the app opens the
     * rewards after onboarding.
     */
    @Test
    public void aBranchLinkOpensItsScreenAfterOnboarding() throws Exception {
        // Branch keeps one instance a process, with the session of the class's earlier tests; a new install's process
        // starts without one: it is dropped and made again for this test's Application, as the Application makes it
        // (the instance and its API address).
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        Branch.getAutoInstance(RuntimeEnvironment.getApplication());
        Branch.setAPIUrl(main.ServerUrls.getBranch());
        String screen = Journey.lastScreen(follow("treatshop://open?link_click_id=rewards", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("(Join rewards)"));
    }

    /**
     * A Branch link opened while a guest is on home: the app's activities stop (Branch closes its session), the
     * loading screen's new session sends the click id, and the link's data ($deeplink_path treatshop://deals) opens
     * the deals.
     */
    @Test
    public void aBranchLinkOpenedWhileTheAppRunsOpensItsScreen() throws Exception {
        String screen = Journey.lastScreen(Journey.play(Journey.concat(THROUGH_ONBOARDING,
                "open treatshop://open?link_click_id=deals", "wait 3000")));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Sign in to see your deals]"));
    }

    /**
     * A Braze push arrives before the app has run: Braze's messaging service posts it; its tap opens the deals after
     * onboarding.
     */
    @Test
    public void aBrazePushIsPostedAndItsTapOpensTheDeals() throws Exception {
        Notification posted = brazePush("Treats", "A deal for you", "treatshop://deals");
        assertEquals("Treats", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A deal for you", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        String screen = Journey.lastScreen(Journey.play(tap(posted), THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Sign in to see your deals]"));
        assertTrue(screen, !screen.contains("Your favorites"));
    }

    /**
     * A guest with location on picks the Main Street store for pickup (the device is at 100 Main St, Minneapolis), then
     * opens LINK while the app runs (the product and menu links need the store's menu, the cart link its cart).
     */
    private static String atMainStreet(String link) throws Exception {
        return Journey.play("wait 3500", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 3000", "open " + link, "wait 2000");
    }

    @Test
    public void theProductLinkOpensTheProductAtThePickedStore() throws Exception {
        String screen = Journey.lastScreen(atMainStreet("treatshop://product?productid=P1001"));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Quarter pound with pickles"));
        assertTrue(screen, screen.contains("[Add to order]"));
    }

    /** The product's nutrition link opens the page the app configuration names for the store's country. */
    @Test
    public void theProductsNutritionLinkOpensTheConfiguredPage() throws Exception {
        String t = Journey.play("wait 3500", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 3000",
                "open treatshop://product?productid=P1001", "wait 2000", "tap VIEW NUTRITION INFORMATION");
        assertTrue(t, t.contains("(opens outside the program: https://example.org/us/allergen-and-nutrition-information)"));
    }

    /** Without a store there is no menu to find the product in: the link is logged and home stays. */
    @Test
    public void theProductLinkWithoutAStoreLeavesHome() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://product?productid=P1001", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("[Your store Select a location]"));
        assertTrue(screen, !screen.contains("[Add to order]"));
    }

    @Test
    public void theMenuLinkOpensTheMenuAtThePickedStore() throws Exception {
        String screen = Journey.lastScreen(atMainStreet("treatshop://menu"));
        assertTrue(screen, screen.contains("[(Menu pickup from: Main Street)]"));
        assertTrue(screen, screen.contains("[FROZEN TREATS]"));
        assertFalse(screen, screen.contains("App exclusive"));
    }

    /** menuid names a category: its products show. */
    @Test
    public void theMenuIdLinkOpensTheCategorysProducts() throws Exception {
        String screen = Journey.lastScreen(atMainStreet("treatshop://menu?menuid=20"));
        assertTrue(screen, screen.contains("Frozen Treats"));
        assertTrue(screen, screen.contains("[Dipped Cone]"));
    }

    /** category names a top category by its product type: the menu opens on that tab, with the tab's eyebrow. */
    @Test
    public void theMenuCategoryLinkOpensTheMenuOnThatTab() throws Exception {
        String screen = Journey.lastScreen(atMainStreet("treatshop://menu?category=category-20"));
        assertTrue(screen, screen.contains("[(Menu pickup from: Main Street)]"));
        assertTrue(screen, screen.contains("[Frozen Treats]") && screen.contains("[NEW App exclusive]"));
    }

    @Test
    public void theCartLinkOpensTheCartAtThePickedStore() throws Exception {
        String screen = Journey.lastScreen(atMainStreet("treatshop://cart"));
        assertTrue(screen, screen.contains("Your bag is empty. Add items to check out."));
        assertTrue(screen, screen.contains("Main Street"));
    }

    /** The saved orders are on home: the link leaves the user there. */
    @Test
    public void theSavedOrdersLinkShowsHomeWithTheFavorites() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://savedorders", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Your favorites"));
    }

    /** A friend's invite on a first run: the welcome screen's sign-in sheet, whose sign-up carries the code. */
    @Test
    public void theInviteLinkOnAFirstRunOpensSignUpWithTheCode() throws Exception {
        String t = follow("treatshop://invite?referralcode=FRIEND10", "wait 3500", "tap Create account with email", "wait 1000");
        assertTrue(t, Journey.screenAfter(t, "wait 3500").contains("Sign up to earn rewards"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== OnboardingActivity"));
        assertTrue(screen, screen.contains("<Referral code: FRIEND10>"));
    }

    /** The invite opened while a guest is on home: the sign-in sheet over home, whose sign-up carries the code. */
    @Test
    public void theInviteLinkOpenedWhileTheAppRunsOpensSignUpWithTheCode() throws Exception {
        String t = Journey.play("wait 3500", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "open treatshop://invite?referralcode=FRIEND10", "wait 2000", "tap Create account with email", "wait 1000");
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("<Referral code: FRIEND10>"));
    }

    /** Starts the app with LINK as Android hands it over, then plays ACTIONS. */
    private static String follow(String link, String... actions) throws Exception {
        System.setProperty("driver.link", link);
        try {
            return Journey.play(actions);
        } finally {
            System.clearProperty("driver.link");
        }
    }

    /**
     * A Braze push (Braze's keys: _ab, t title, a text, uri, cid) comes as Firebase's receiver hands a high-priority
     * message over (FcmBroadcastProcessor: the service the manifest names for MESSAGING_EVENT is started with it), and
     * that service handles it; the notification it posts is answered. The user has allowed notifications.
     */
    private static Notification brazePush(String title, String text, String uri) throws Exception {
        Journey.startServers();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("google.message_id", "m-" + uri).putExtra("from", "100000000000")
                .putExtra("_ab", "true").putExtra("t", title).putExtra("a", text).putExtra("uri", uri).putExtra("cid", "c1");
        new FcmBroadcastProcessor(app).process(message);
        ShadowLooper.idleMainLooper();
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull("no messaging service started", start);
        Service service = Robolectric.buildService(Class.forName(start.getComponent().getClassName()).asSubclass(Service.class), start)
                .create().get();
        service.onStartCommand(start, 0, 1);
        // The service handles the message on its own executor, and Braze posts the notification from its own.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (int i = 0; i < 100 && Shadows.shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        return Shadows.shadowOf(notifications).getAllNotifications().get(0);
    }

    /**
     * The user taps POSTED: its intent starts Braze's trampoline, which hands the tap to Braze's receiver; that opens
     * the push's link through the app's Braze deep-link handler (BrazeDeeplinkHandler2), which starts the launcher
     * with the link above it. The link's intent (the top of what was started) is answered; the driver starts the app
     * with it.
     */
    private static Intent tap(Notification posted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        posted.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent trampoline = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap started nothing", trampoline);
        Robolectric.buildActivity(Class.forName(trampoline.getComponent().getClassName()).asSubclass(Activity.class), trampoline)
                .setup();
        Intent link = null;
        for (int i = 0; i < 100 && link == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            link = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the tap opened nothing", link);
        Shadows.shadowOf(app).clearNextStartedActivities();
        return link;
    }
}

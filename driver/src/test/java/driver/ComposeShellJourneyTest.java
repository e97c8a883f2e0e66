package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * M8: with the compose navigation flag on (UseComposeNavigation), a new user goes through onboarding into the compose
 * shell (ComposeActivity), sees its first screen with the bottom bar, and moves to another tab; from there the shell's
 * sign-in graph asks the server for a password reset.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class ComposeShellJourneyTest {

    /**
     * The flag's default source: a system property, read when the app's flag repository is built (the application
     * starts before a test's @Before methods, so the flag is set with the servers, before any start).
     */
    private static final String FLAG = "app.flag.use_compose_navigation";

    /**
     * The ordering stub's emailed sign-in code, off for this class: the fan's past order is placed through the REST
     * sign-in (OrdersJourneyTest.placeAPastOrder). The shell's code step has its own class (ComposeShellVerifyJourneyTest).
     */
    private static final String MFA = "stub.ordering.mfa";

    /** Why the fan's past order could not be placed, or null when it was. */
    private static String noPastOrder;

    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty(FLAG, "true");
        System.setProperty(MFA, "off");
        // The stores open whatever the hour, as the build's test runs set it (driver/pom.xml).
        if (System.getProperty("stub.ordering.utcOffset") == null) System.setProperty("stub.ordering.utcOffset", "midday");
        Journey.startServers();
        // A past order of the fan's (two Classic Burgers at Riverside) to order again from home. The stub takes it only
        // while Riverside is open (store time); otherwise the cart journey says so and the others run.
        try {
            OrdersJourneyTest.placeAPastOrder();
        } catch (AssertionError closed) {
            noPastOrder = closed.getMessage();
        }
    }

    @AfterClass
    public static void composeNavigationOff() {
        System.clearProperty(FLAG);
        System.clearProperty(MFA);
    }

    /**
     * A guest's Rewards tab is the guest rewards screen (the join prompt), as in MainActivity; then My Account, whose
     * Nutrition info opens the page the content server's app configuration names, as the fragment hub does.
     */
    @Test
    public void aNewUserLandsInTheComposeShellAndOpensAccount() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2500",
                "tap Rewards", "wait 2000", "tap My Account", "wait 2000", "tap Nutrition info");
        String home = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(home, home.contains("== ComposeActivity"));
        assertTrue(home, home.contains("[Your store Select a location]"));
        assertTrue(home, home.contains("[My Account]"));
        String rewards = Journey.screenAfter(transcript, "tap Rewards");
        assertTrue(rewards, rewards.contains("Sign in / Sign up"));
        assertFalse(rewards, rewards.contains("AVAILABLE POINTS"));
        String account = Journey.lastScreen(transcript);
        assertTrue(account, account.startsWith("== ComposeActivity"));
        assertTrue(account, account.contains("[Sign in / Sign up]"));
        assertTrue(account, account.contains("[FIND LOCATION Find a store near you]"));
        assertTrue(transcript, transcript.contains(
                "(opens outside the program: https://example.org/us/allergen-and-nutrition-information)"));
        // A later start skips onboarding: the loading screen goes on to the shell
        String again = Journey.lastScreen(Journey.play("wait 3000"));
        assertTrue(again, again.startsWith("== ComposeActivity") && again.contains("[My Account]"));
    }

    @Test
    public void aGuestAsksForAPasswordResetInTheComposeShell() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in / Sign up", "tap FORGOT PASSWORD", "type fan@example.com",
                "tap Reset password", "wait 1000", "tap Back to sign in");
        String sent = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(sent, sent.contains("Check your inbox"));
        String signIn = Journey.lastScreen(transcript);
        assertTrue(signIn, signIn.startsWith("== ComposeActivity"));
        assertTrue(signIn, signIn.contains("Welcome back"));
    }

    /** The shell's sign-in screen is no top-level screen: the bottom bar hides there and shows again on the tabs. */
    @Test
    public void theBottomBarHidesOnSignIn() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in / Sign up");
        String account = Journey.screenAfter(transcript, "tap My Account");
        assertTrue(account, account.contains("[My Account]"));
        String signIn = Journey.lastScreen(transcript);
        assertTrue(signIn, signIn.contains("Welcome back"));
        assertFalse(signIn, signIn.contains("[My Account]"));
        assertFalse(signIn, signIn.contains("[Order]"));
    }

    /**
     * A fan signs in through the shell; the Rewards tab shows the fan's points and rewards, a reward's detail, and the
     * history; My Account's order history shows the recent orders with the points history prompt, its profile the fan's
     * form, and its preferences the subscription groups, whose save goes back to the hub.
     */
    @Test
    public void aSignedInFanOpensRewardsARewardTheHistoryTheProfileAndPreferences() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in / Sign up", "tap Enter your email address", "type fan@example.com",
                "tap Enter your password", "type Password1!", "tap Sign in #2", "wait 2000", "tap Rewards", "wait 2000",
                "tap Free Dipped Cone 250 pts reward", "wait 1000", "tap Close", "tap Rewards history", "wait 1500",
                "back", "tap My Account", "tap VIEW ORDERS", "wait 1100", "back", "tap EDIT MY PROFILE", "wait 1600", "back", "tap PREFERENCES", "wait 1700",
                "tap Offers and news", "tap Save", "wait 1800");
        String orders = Journey.screenAfter(transcript, "wait 1100");
        assertTrue(orders, orders.contains("== ComposeActivity") && orders.contains("LOOKING FOR YOUR POINTS HISTORY"));
        String profile = Journey.screenAfter(transcript, "wait 1600");
        assertTrue(profile, profile.contains("Delete my account") && profile.contains("fan@example.com"));
        String preferences = Journey.screenAfter(transcript, "wait 1700");
        assertTrue(preferences, preferences.contains("Offers and news"));
        String hub = Journey.lastScreen(transcript);
        assertTrue(hub, hub.startsWith("== ComposeActivity") && hub.contains("[Sign out]"));
        String tab = Journey.screenAfter(transcript, "tap Rewards");
        assertTrue(tab, tab.contains("AVAILABLE POINTS"));
        assertTrue(tab, tab.contains("[Free Dipped Cone 250 pts reward]"));
        String detail = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(detail, detail.contains("Reward detail") && detail.contains("Redeem for one dipped cone"));
        assertTrue(detail, detail.contains("[Use in mobile order]"));
        String history = Journey.screenAfter(transcript, "wait 1500");
        assertTrue(history, history.contains("== ComposeActivity"));
        assertTrue(history, history.contains("Rewards history"));
        assertTrue(history, history.contains("Bonus points earned"));
    }

    /** The signed-in home (the dashboard) orders a recent order again; the bottom bar's cart shows its two items. */
    @Test
    public void theBottomBarCountsTheCartItemsOfARecentOrderOrderedAgain() throws Exception {
        assertNull("no past order to order again: " + noPastOrder, noPastOrder);
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in / Sign up", "tap Enter your email address", "type fan@example.com",
                "tap Enter your password", "type Password1!", "tap Sign in #2", "wait 2000", "tap Order", "wait 2000",
                "tap Riverside $11.86", "wait 2000");
        String home = Journey.screenAfter(transcript, "tap Order");
        assertTrue(home, home.contains("[Riverside $11.86]"));
        assertTrue(home, home.contains("[0]"));
        String cart = Journey.lastScreen(transcript);
        assertTrue(cart, cart.startsWith("== ComposeActivity"));
        assertTrue(cart, cart.contains("[2]"));
    }

    /**
     * A new Google account completes its profile in onboarding and lands in the shell, which shows the sign-up success
     * sheet (the welcome follow-up of the shell's view model); its order button closes it over the home.
     */
    @Test
    public void aCompletedGoogleAccountSeesTheSignUpSuccessSheetInTheShell() throws Exception {
        System.setProperty("signin.google.account", "kim.shell@example.com");
        String transcript;
        try {
            transcript = Journey.play("wait 2000", "tap Sign in / Sign up", "tap CONTINUE WITH GOOGLE", "wait 1000",
                    "tap First name", "type Kim", "tap Last name", "type Dip", "tap Phone number", "type 6125550199",
                    "tap Birthday (MM/DD)", "type 0812", "tap SELECT FAVORITE LOCATION",
                    "tap Address city & state or zip code", "type 55401", "wait 1000", "tap MN",
                    "tap 100 MAIN ST Minneapolis", "tap SAVE FAVORITE LOCATION",
                    "tap Yes, I accept the Terms & Conditions", "tap JOIN REWARDS", "tap MAYBE LATER",
                    "tap Order now", "wait 1000");
        } finally {
            System.clearProperty("signin.google.account");
        }
        String sheet = Journey.screenAfter(transcript, "tap MAYBE LATER");
        assertTrue(sheet, sheet.contains("== ComposeActivity"));
        assertTrue(sheet, sheet.contains("Welcome") && sheet.contains("[Order now]"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== ComposeActivity"));
        assertTrue(home, home.contains("[Your store Select a location]"));
        assertFalse(home, home.contains("[Order now]"));
    }

    /** The actions from the launcher to a guest's store picked in the shell's order location step (device location on). */
    private static final String[] GUEST_PICKS_A_STORE = {"wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access",
            "wait 1000", "tap My Account", "tap FIND LOCATION", "wait 2000", "tap 100 MAIN ST", "wait 2000", "tap Order",
            "wait 1500"};

    /** Plays [actions] with the device's location known and allowed (driver.DeviceSettings), then takes it away. */
    private static String playWithLocation(String... actions) throws Exception {
        System.setProperty("device.location", "44.9801,-93.2651");
        try {
            return Journey.play(actions);
        } finally {
            System.clearProperty("device.location");
        }
    }

    /**
     * The account hub's FIND LOCATION opens the shell's order location step (the pickup/delivery location screen) with
     * the stores near the device; a picked store makes the guest's cart and closes the step, and home shows the store.
     */
    @Test
    public void aGuestPicksAStoreInTheOrderLocationStep() throws Exception {
        String transcript = playWithLocation(GUEST_PICKS_A_STORE);
        String step = Journey.screenAfter(transcript, "tap FIND LOCATION");
        assertTrue(step, step.contains("Find a location"));
        step = step.substring(step.indexOf("Find a location"));
        assertTrue(step, step.contains("[Pickup]\n[Delivery]"));
        assertTrue(step, step.contains("[100 MAIN ST Minneapolis, MN"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== ComposeActivity"));
        assertTrue(home, home.contains("[Pickup from Main Street]\n[Burgers]"));
        assertFalse(home, home.contains("Find a location"));
    }

    /**
     * The home with the guest's store: a tap on a top category of one category goes to the shell's menu category
     * route, which lists the category's products (the first commit's products list); back returns home.
     */
    @Test
    public void aTopCategoryOnTheHomeOpensItsProducts() throws Exception {
        String transcript = playWithLocation(Journey.concat(GUEST_PICKS_A_STORE, "tap Burgers", "wait 1200", "back", "wait 1000"));
        String products = Journey.screenAfter(transcript, "wait 1200");
        assertTrue(products, products.contains("[Classic Burger]\n[Double Burger]\n[(Back)]\nBurgers"));
        assertFalse(products, products.contains("[Pickup from Main Street]"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== ComposeActivity"));
        assertTrue(home, home.contains("[Pickup from Main Street]"));
        assertFalse(home, home.contains("[Classic Burger]"));
    }

    /**
     * The order location step's Delivery tab: the shell's order address step finds the address, the restaurant
     * selection (the first commit's typed route and screen) lists the stores that deliver there, and the store picked
     * makes the delivery cart and closes the order setup; home shows the delivery.
     */
    @Test
    public void aGuestSetsUpADeliveryInTheOrderSetup() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap FIND LOCATION", "wait 1000", "tap Delivery", "tap Delivery address", "wait 1000",
                "type 200 Hennepin", "wait 3000", "tap 200 Hennepin Ave", "wait 2000", "tap Saint Paul", "wait 2500",
                "tap Order", "wait 1500");
        String address = Journey.screenAfter(transcript, "wait 3000");
        assertTrue(address, address.contains("[200 Hennepin Ave, Minneapolis, MN 55401 US]"));
        String stores = Journey.screenAfter(transcript, "tap 200 Hennepin Ave");
        assertTrue(stores, stores.contains("Stores that deliver to you"));
        assertTrue(stores, stores.contains("[75 RIVER RD Saint Paul, MN"));
        String hub = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(hub, hub.contains("[FIND LOCATION Find a store near you]"));
        assertFalse(hub, hub.contains("Stores that deliver to you"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== ComposeActivity"));
        assertTrue(home, home.contains("[Deliver to Riverside]\n[Burgers]"));
    }

    /**
     * A product of the menu category (the shell's menu item route, the first commit's product detail screen with its
     * view model): "Add to order" puts it in the guest's cart and goes back to the products; the bar counts it.
     */
    @Test
    public void aProductOfTheMenuIsAddedToTheCart() throws Exception {
        String transcript = playWithLocation(Journey.concat(GUEST_PICKS_A_STORE, "tap Sides", "wait 1500", "tap Fries",
                "wait 2000", "tap Add to order", "wait 2000"));
        String detail = Journey.screenAfter(transcript, "tap Fries");
        assertTrue(detail, detail.contains("Golden and salted"));
        assertTrue(detail, detail.contains("[Size Regular]"));
        assertTrue(detail, detail.contains("$2.49"));
        assertTrue(detail, detail.contains("[Add to order]"));
        String products = Journey.lastScreen(transcript);
        assertTrue(products, products.startsWith("== ComposeActivity"));
        assertTrue(products, products.contains("[Fries]\n[Onion Rings]\n[(Back)]\nSides"));
        assertFalse(products, products.contains("[Add to order]"));
        assertTrue(products, products.contains("[1]"));
    }

    /**
     * With scheduled delivery on (its flag), a store's "Schedule ahead" in the restaurant selection goes to the shell's
     * order time step with the store's delivery days; a day and a time saved end the order setup, and home shows the
     * delivery.
     */
    @Test
    public void aGuestSchedulesADeliveryInTheOrderTimeStep() throws Exception {
        System.setProperty("app.flag.scheduled_delivery_enabled", "true");
        String transcript;
        try {
            transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                    "tap My Account", "tap FIND LOCATION", "wait 1000", "tap Delivery", "tap Delivery address",
                    "wait 1000", "type 200 Hennepin", "wait 3000", "tap 200 Hennepin Ave", "wait 2000",
                    "tap Schedule ahead #2", "wait 2500", "tap , #2", "tap 10:00 AM", "tap Save", "wait 2000", "tap Order",
                    "wait 1500");
        } finally {
            System.clearProperty("app.flag.scheduled_delivery_enabled");
        }
        String days = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(days, days.contains("Schedule delivery\nDelivery day"));
        String time = Journey.screenAfter(transcript, "tap 10:00 AM");
        assertTrue(time, time.contains("[✓ 10:00 AM]"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== ComposeActivity"));
        assertTrue(home, home.contains("[Deliver to Riverside]\n[Burgers]"));
        assertFalse(home, home.contains("Schedule delivery"));
    }

    /**
     * A home promo of a product (the content server's treat promo, once the content cards' wait of 30 s is over), with
     * the guest's store: its "Order now" raises the dashboard's GoToProduct, which opens the product in the shell's
     * menu item route.
     */
    @Test
    public void aHomePromoOpensItsProduct() throws Exception {
        String transcript = playWithLocation(Journey.concat(GUEST_PICKS_A_STORE, "wait 30000", "tap Order now", "wait 2000"));
        String home = Journey.screenAfter(transcript, "wait 30000");
        assertTrue(home, home.contains("Blended Treat of the Month\nCookie dough in every spoonful\n[Order now]"));
        String product = Journey.lastScreen(transcript);
        assertTrue(product, product.startsWith("== ComposeActivity"));
        assertTrue(product, product.contains("Blended Treat\nSoft serve blended with your mix-ins"));
        assertTrue(product, product.contains("[Add to order]"));
        assertFalse(product, product.contains("[Pickup from Main Street]"));
    }
}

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

    /** The ordering stub's emailed sign-in code, off for this class: the shell's verify-account step is not built. */
    private static final String MFA = "stub.ordering.mfa";

    /** Why the fan's past order could not be placed, or null when it was. */
    private static String noPastOrder;

    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty(FLAG, "true");
        System.setProperty(MFA, "off");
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

    @Test
    public void aNewUserLandsInTheComposeShellAndOpensAccount() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "wait 2000");
        String home = Journey.screenAfter(transcript, "tap MAYBE LATER");
        assertTrue(home, home.contains("== ComposeActivity"));
        assertTrue(home, home.contains("[Your store Select a location]"));
        assertTrue(home, home.contains("[My Account]"));
        String account = Journey.lastScreen(transcript);
        assertTrue(account, account.startsWith("== ComposeActivity"));
        assertTrue(account, account.contains("[Sign in sign up]"));
        assertTrue(account, account.contains("[FIND LOCATION Find a store near you]"));
    }

    @Test
    public void aGuestAsksForAPasswordResetInTheComposeShell() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in sign up", "tap FORGOT PASSWORD", "type fan@example.com",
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
                "tap My Account", "tap Sign in sign up");
        String account = Journey.screenAfter(transcript, "tap My Account");
        assertTrue(account, account.contains("[My Account]"));
        String signIn = Journey.lastScreen(transcript);
        assertTrue(signIn, signIn.contains("Welcome back"));
        assertFalse(signIn, signIn.contains("[My Account]"));
        assertFalse(signIn, signIn.contains("[Order]"));
    }

    /** A fan signs in through the shell; the Rewards tab shows the fan's points and rewards, a reward's detail, and the history. */
    @Test
    public void aSignedInFanOpensRewardsARewardAndTheHistory() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in sign up", "tap Email address hint", "type fan@example.com",
                "tap Password hint", "type Password1!", "tap Sign in #2", "wait 2000", "tap Rewards", "wait 2000",
                "tap Free Dipped Cone 250 pts reward", "wait 1000", "tap Close", "tap Rewards history", "wait 1500");
        String tab = Journey.screenAfter(transcript, "tap Rewards");
        assertTrue(tab, tab.contains("AVAILABLE POINTS"));
        assertTrue(tab, tab.contains("[Free Dipped Cone 250 pts reward]"));
        String detail = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(detail, detail.contains("Reward detail") && detail.contains("Redeem for one dipped cone"));
        assertTrue(detail, detail.contains("[Use in mobile order]"));
        String history = Journey.lastScreen(transcript);
        assertTrue(history, history.startsWith("== ComposeActivity"));
        assertTrue(history, history.contains("Rewards history"));
        assertTrue(history, history.contains("Bonus points earned"));
    }

    /** The signed-in home (the dashboard) orders a recent order again; the bottom bar's cart shows its two items. */
    @Test
    public void theBottomBarCountsTheCartItemsOfARecentOrderOrderedAgain() throws Exception {
        assertNull("no past order to order again: " + noPastOrder, noPastOrder);
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in sign up", "tap Email address hint", "type fan@example.com",
                "tap Password hint", "type Password1!", "tap Sign in #2", "wait 2000", "tap Order", "wait 2000",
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
                    "tap Yes i accept the Terms conditions", "tap JOIN REWARDS", "tap MAYBE LATER",
                    "tap Cta order now", "wait 1000");
        } finally {
            System.clearProperty("signin.google.account");
        }
        String sheet = Journey.screenAfter(transcript, "tap MAYBE LATER");
        assertTrue(sheet, sheet.contains("== ComposeActivity"));
        assertTrue(sheet, sheet.contains("Welcome") && sheet.contains("[Cta order now]"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== ComposeActivity"));
        assertTrue(home, home.contains("[Your store Select a location]"));
        assertFalse(home, home.contains("[Cta order now]"));
    }
}

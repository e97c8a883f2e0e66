package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.braze.push.BrazeNotificationUtils;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * M6: the app's deep links (treatshop://HOST, deeplink.UriDeepLinkConverter's hosts) and a push's deep link, from the
 * start. A link comes as Android hands it to the app (driver.link: a VIEW intent to the activity whose filter takes
 * it); on a first run the loading screen keeps it while onboarding shows, and the home screen opens its screen once
 * the user is through. A push is tapped as Braze's push receiver handles the tap (the served SDK's routing, over the
 * app's BrazeDeeplinkHandler2), and the app starts with what that tap started.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LinksJourneyTest {

    /**
     * A new user's way home: onboarding's welcome and location steps, as a guest (the loading screen's splash lasts 3 s).
     */
    private static final String[] THROUGH_ONBOARDING = {"wait 3500", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000"};

    @Test
    public void theDealsLinkOnAFirstRunOpensTheDealsAfterOnboarding() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://deals", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        // The deals list as a guest sees it (its sign-in call), not the home screen.
        assertTrue(screen, screen.contains("Guest sign in]"));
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
        assertTrue(screen, screen.contains("Share location to order dine in"));
    }

    @Test
    public void theDineInLinkOpensTheDineInSheetOverHome() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://dinein", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Share location to order dine in"));
    }

    @Test
    public void theReferLinkOpensTheAccountHub() throws Exception {
        String screen = Journey.lastScreen(follow("treatshop://refer", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("[Sign in sign up]"));
        assertTrue(screen, screen.contains("[Nutrition info]"));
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

    @Test
    public void pushWithTheDealsLinkOpensTheDeals() throws Exception {
        String screen = Journey.lastScreen(tapPush("treatshop://deals", THROUGH_ONBOARDING));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Guest sign in]"));
        assertTrue(screen, !screen.contains("Your favorites"));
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
     * A Braze push carrying URI is tapped while the app is not on screen: Braze's routing of the opened notification
     * (what its push receiver runs on the tap) hands the link to the app's Braze deep-link handler, which starts it;
     * the app then starts with the link's intent (the top of what the tap started) and ACTIONS are played.
     */
    private static String tapPush(String uri, String... actions) throws Exception {
        Journey.startServers();
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent(app.getPackageName() + ".intent.BRAZE_NOTIFICATION_OPENED")
                .putExtra("uri", uri).putExtra("cid", "campaign-1");
        BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(app, opened);
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(uri, started == null ? null : started.getDataString());
        // The driver starts the app with it (the launcher below it is not started again).
        Shadows.shadowOf(app).clearNextStartedActivities();

        return Journey.play(started, actions);
    }
}

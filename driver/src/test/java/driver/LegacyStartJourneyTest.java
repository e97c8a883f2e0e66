package driver;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** L1-L3: the legacy app's splash, its onboarding pages and the welcome hub. */
@RunWith(LegacyAppRun.Runner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LegacyStartJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    @Test
    public void aFirstRunGoesThroughOnboardingToTheWelcomeHub() throws Exception {
        // a fresh device has not allowed notifications, so the deals page offers to turn them on
        String transcript = Journey.onAFreshDevice(() -> Journey.playLegacy("wait 3000", "tap Next", "tap Back",
                "tap Next", "tap Next", "tap Enable notifications", "tap Not now", "tap Done"));
        String rewards = Journey.screenAfter(transcript, "tap Back");
        assertTrue(rewards, rewards.contains("Order ahead"));
        // the first alert's buttons say what they do
        String alert = Journey.screenAfter(transcript, "tap Enable notifications");
        assertTrue(alert, alert.contains("Allow notifications to hear about your orders and offers?")
                && alert.contains("[Turn on]") && alert.contains("[Not now]"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== WelcomeActivity"));
        assertTrue(screen, screen.contains("[Log in]") && screen.contains("[Sign up]"));
    }
}

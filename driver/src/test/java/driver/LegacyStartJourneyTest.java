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
        String transcript = Journey.playLegacy("wait 3000", "tap Next", "tap Back", "tap Next", "tap Next", "tap Done");
        String rewards = Journey.screenAfter(transcript, "tap Back");
        assertTrue(rewards, rewards.contains("Order ahead"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== WelcomeActivity"));
        assertTrue(screen, screen.contains("[Log in]") && screen.contains("[Sign up]"));
    }
}

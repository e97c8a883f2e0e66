package driver;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** M1-M3: a first run goes through onboarding's welcome and location steps to the home screen. */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    @Test
    public void aGuestReachesHomeThroughOnboarding() throws Exception {
        String screen = Journey.lastScreen(Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000"));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Your favorites"));
    }
}

package driver;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * M16: the home dashboard's promos, from the app's start. (A class of its own: OrderingJourneyTest's ten journeys
 * already use up the open files one test JVM may hold.)
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class HomeJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    /**
     * M16: a home promo's "Learn more" (its secondary button) opens the secondary promo modal with the content
     * server's secondary promo of that promo (once the content cards' wait of 30 s is over); Dismiss closes it.
     */
    @Test
    public void aGuestOpensAPromosLearnMore() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 31000",
                "tap Learn more #1", "tap Dismiss");
        String modal = Journey.screenAfter(t, "tap Learn more #1");
        assertTrue(modal, modal.contains("== MainActivity"));
        assertTrue(modal, modal.contains("Cookie dough, every day"));
        assertTrue(modal, modal.contains("Our blended treat of the month is back for a limited time."));
        assertTrue(modal, modal.contains("[Dismiss]"));
        String home = Journey.lastScreen(t);
        assertTrue(home, !home.contains("Cookie dough, every day") && home.contains("Blended Treat of the Month"));
    }
}

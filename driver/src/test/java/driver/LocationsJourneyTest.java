package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** M27: find a location from the account hub's FIND LOCATION, as a new user (a guest) would. */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LocationsJourneyTest {

    /** The servers start before the first test's Application reads its settings (Radar's host at start). */
    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    /**
     * A searched place with no restaurant near it shows the map's own no-results state; another searched place lists
     * the restaurants near it; the picked restaurant starts a pickup order there (the home's store card).
     */
    @Test
    public void aSearchedPlaceListsRestaurantsAndThePickedOneStartsAnOrder() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap FIND LOCATION",
                "tap Address city & state or zip code", "type Duluth", "wait 1000", "tap 1 Superior St", "wait 1500",
                "tap 1 Superior St", "type Minneapolis", "wait 1000", "tap 100 Main St", "wait 1000",
                "tap Saint Paul, MN", "tap Select location", "wait 1000", "tap Order");
        String none = Journey.screenAfter(transcript, "wait 1500");
        assertTrue(none, none.contains("[1 Superior St, Duluth, MN 55802 US]"));
        assertTrue(none, none.contains("NO LOCATIONS FOUND"));
        assertTrue(none, none.contains("There are no nearby stores"));
        String nearby = Journey.screenAfter(transcript, "tap Saint Paul, MN");
        assertTrue(nearby, nearby.contains("[100 Main St, Minneapolis, MN 55401 US]"));
        assertTrue(nearby, nearby.contains("Minneapolis, MN STANDARD"));
        assertTrue(nearby, nearby.contains("[Select location]"));
        assertFalse(nearby, nearby.contains("NO LOCATIONS FOUND"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== MainActivity"));
        assertTrue(home, home.contains("Pickup from Riverside"));
    }
}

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

    /**
     * The servers start before the first test's Application reads its settings (Radar's host at start). The ordering
     * stub's sign-in email code is off (stub.ordering.mfa=off, as AccountJourneyTest: the code step is AccountAccessJourneyTest's).
     */
    @BeforeClass
    public static void startServers() throws Exception {
        System.setProperty("stub.ordering.mfa", "off");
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

    /** M27: a location's detail shows its address, hours and amenities, and starts a pickup order there. */
    @Test
    public void aLocationsDetailShowsItsHoursAndAmenitiesAndStartsAnOrder() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap FIND LOCATION", "tap Address city & state or zip code", "type Minneapolis",
                "wait 1000", "tap 100 Main St", "wait 1000", "tap 100 MAIN ST Minneapolis", "tap Details", "wait 1000",
                "tap Select location", "wait 1000", "tap Order");
        String detail = Journey.screenAfter(transcript, "tap Details");
        assertTrue(detail, detail.contains("Main Street") && detail.contains("100 Main St"));
        assertTrue(detail, detail.contains("Minneapolis, MN 55401"));
        assertTrue(detail, detail.contains("Business") && detail.contains("Today "));
        // The first commit's detail (app.ui2.RestaurantDetailScreen): the amenities header in capitals, the directions link.
        assertTrue(detail, detail.contains("AMENITIES") && detail.contains("Drive-thru"));
        assertTrue(detail, detail.contains("[GET DIRECTIONS]"));
        assertTrue(detail, detail.contains("[Select location]"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.startsWith("== MainActivity"));
        assertTrue(home, home.contains("Pickup from Main Street"));
    }

    /**
     * M27: the map's filter action opens the amenity filters; a picked amenity leaves only the restaurants having it,
     * and clearing the filters brings every restaurant back; the map's close action leaves.
     */
    @Test
    public void anAmenityFilterLeavesOnlyTheRestaurantsHavingIt() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap FIND LOCATION", "tap Address city & state or zip code", "type Minneapolis",
                "wait 1000", "tap 100 Main St", "wait 1000", "tap Filter", "tap Dine-in", "tap Show 1 location",
                "wait 1000", "tap Filter", "tap Clear all", "tap Show 3 locations", "tap Close", "wait 1000");
        String filters = Journey.screenAfter(transcript, "tap Dine-in");
        assertTrue(filters, filters.contains("Location filters") && filters.contains("[Clear all]"));
        assertTrue(filters, filters.contains("[Free Wi-Fi]") && filters.contains("[Show 1 location]"));
        // Each filter row shows the amenity's readable title, not its type code.
        assertTrue(filters, filters.contains("[Dine-in]") && filters.contains("[Drive-thru]") && !filters.contains("DINE_IN"));
        String filtered = Journey.screenAfter(transcript, "tap Show 1 location");
        assertTrue(filtered, filtered.contains("Find a location") && filtered.contains("2500 LAKE ST"));
        assertFalse(filtered, filtered.contains("100 MAIN ST") || filtered.contains("75 RIVER RD"));
        String all = Journey.screenAfter(transcript, "tap Show 3 locations");
        assertTrue(all, all.contains("100 MAIN ST") && all.contains("2500 LAKE ST") && all.contains("75 RIVER RD"));
        // The map's close action leaves the find-a-location flow for the account hub it came from.
        String hub = Journey.lastScreen(transcript);
        assertTrue(hub, hub.contains("[FIND LOCATION Find a store near you]") && !hub.contains("Find a location"));
    }

    /**
     * M27: with items in the bag, starting an order at another location from its detail first asks (the detail's
     * "Changing your location" sheet); going on moves the order and its bag there.
     */
    @Test
    public void aLocationsDetailAsksBeforeMovingABagThere() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap FIND LOCATION", "tap Address city & state or zip code", "type Minneapolis",
                "wait 1000", "tap 100 Main St", "wait 1000", "tap Saint Paul, MN", "tap Select location", "wait 1000",
                "tap Order", "tap Sides", "tap Fries", "tap Add to order", "back", "tap My Account", "tap FIND LOCATION",
                "type Minneapolis", "wait 1000", "tap 100 Main St", "wait 1000", "tap 100 MAIN ST Minneapolis",
                "tap Details", "wait 1000", "tap Select location", "print", "tap Yes continue", "wait 1000", "tap Order");
        String asked = Journey.screenAfter(transcript, "print");
        assertTrue(asked, asked.contains("Changing your location") && asked.contains("[Yes continue]"));
        assertTrue(asked, asked.contains("[No back to my order]") && asked.contains("Main Street"));
        String home = Journey.lastScreen(transcript);
        assertTrue(home, home.contains("Pickup from Main Street") && home.contains("(View cart, 1 item)"));
    }

    /**
     * M27: a signed-in user's location detail shows the favorite mark; confirming it makes that location the account's
     * favorite store (the profile's "My favorite location").
     */
    @Test
    public void aLocationsFavoriteMarkMakesItTheFavoriteStore() throws Exception {
        String transcript = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "tap My Account", "tap Sign in / Sign up", "tap SIGN IN", "type fan@example.com", "tap Enter your password",
                "type Password1!", "tap Sign in", "wait 2000", "tap FIND LOCATION",
                "tap Address city & state or zip code", "type Minneapolis", "wait 1000", "tap 100 Main St", "wait 1000",
                "tap Saint Paul, MN", "tap Details", "wait 1000", "tap Favorite location", "tap Yes", "wait 2000",
                "tap Back", "tap Close", "wait 1000", "tap EDIT MY PROFILE", "wait 2000");
        String asked = Journey.screenAfter(transcript, "tap Favorite location");
        assertTrue(asked, asked.contains("Riverside") && asked.contains("[Yes]") && asked.contains("[No]"));
        String profile = Journey.lastScreen(transcript);
        assertTrue(profile, profile.contains("My favorite location") && profile.contains("75 River Rd"));
    }
}

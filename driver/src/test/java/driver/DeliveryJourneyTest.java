package driver;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;

/**
 * M25-M26 from the start, as a new user (a guest through onboarding): a delivery address found by the address
 * search (Radar and places stand-ins), the delivery restaurant, the delivery details with the fee disclaimer, and
 * the delivery cart; a dine-in order started from the dine-in sheet. The dine-in test runs first (names in order):
 * the Radar SDK keeps its first Application for the process, and its track-once answers only that one.
 */
@RunWith(AppRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class DeliveryJourneyTest {

    /** The servers' addresses are set before the first Application starts (its GraphQL client reads them then). */
    @BeforeClass
    public static void servers() throws Exception {
        Journey.startServers();
    }

    @Test
    public void deliveryToASearchedAddress() throws Exception {
        String transcript = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 1000",
                "tap Select a location", "tap Delivery", "tap Delivery address", "wait 1000", "type 200 Hennepin", "wait 3000",
                "tap 200 Hennepin Ave", "wait 2000", "tap Saint Paul", "wait 2000", "tap A delivery fee applies", "back",
                "tap Apt / Suite", "type 4B", "tap Continue", "wait 2000", "tap View cart");
        String details = screenAfter(transcript, "> tap A delivery fee applies");
        assertTrue(details, details.contains("Delivery details"));
        assertTrue(details, details.contains("200 Hennepin Ave"));
        assertTrue(details, details.contains("75 River Rd, Saint Paul, MN"));
        assertTrue(details, details.contains("The fee covers the cost of bringing your order to you."));
        String home = screenAfter(transcript, "> tap Continue");
        assertTrue(home, home.contains("Deliver to Riverside"));
        String cart = Journey.lastScreen(transcript);
        assertTrue(cart, cart.contains("Delivery\n"));
        assertTrue(cart, cart.contains("Delivery prices may be higher."));
    }

    @Test
    public void aDineInOrderFromTheTableLink() throws Exception {
        // The dine-in link (the table's code) opens the app; the device stands at the Lakeside restaurant.
        System.setProperty("driver.link", "treatshop://dinein");
        System.setProperty("device.location", "44.9480,-93.2980");
        String transcript;
        try {
            transcript = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                    "tap Confirm location", "wait 2000", "tap View cart");
        } finally {
            System.clearProperty("driver.link");
            System.clearProperty("device.location");
        }
        String sheet = screenAfter(transcript, "> wait 2000\n== MainActivity");
        assertTrue(sheet, sheet.contains("We found your store"));
        assertTrue(sheet, sheet.contains("2500 Lake St"));
        String menu = screenAfter(transcript, "> tap Confirm location");
        assertTrue(menu, menu.contains("[BURGERS]"));
        String cart = Journey.lastScreen(transcript);
        assertTrue(cart, cart.contains("Dine-in"));
    }

    /** The screen printed after the action line that starts with MARK (up to the next action). */
    private static String screenAfter(String transcript, String mark) {
        String rest = transcript.substring(transcript.indexOf(mark) + mark.length());
        int next = rest.indexOf("\n> ");
        return next < 0 ? rest : rest.substring(0, next);
    }
}

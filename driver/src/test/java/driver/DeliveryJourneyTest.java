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
 * search (Radar and places stand-ins), the delivery restaurant, the delivery details with the fee disclaimer, the
 * delivery cart and its checkout with the driver's tip, to the order's confirmation; a delivery scheduled ahead; a
 * dine-in order started from the dine-in sheet, at the store the device stands in or at one searched by hand. The
 * table-link test runs first (names in order): the Radar SDK keeps its first Application for the process, and its
 * track-once answers only that one.
 */
@RunWith(AppRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class DeliveryJourneyTest {

    /**
     * The servers' addresses are set before the first Application starts (its GraphQL client reads them then); so is
     * the scheduled-delivery flag, on for these runs (the app's flag source reads app.flag.KEY as its Application
     * builds the flag repository).
     */
    @BeforeClass
    public static void servers() throws Exception {
        Journey.startServers();
        System.setProperty("app.flag.scheduled_delivery_enabled", "true");
    }

    /**
     * M25: a delivery address found by the search, the restaurant that delivers there, the delivery details, the
     * menu, the cart, and the delivery checkout with its driver's tip (18% of the subtotal), the guest's contact and a
     * new card, to the confirmation of the order for delivery.
     */
    @Test
    public void deliveryToASearchedAddress() throws Exception {
        String transcript = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 1000",
                "tap Select a location", "tap Delivery", "tap Delivery address", "wait 1000", "type 200 Hennepin", "wait 3000",
                "tap 200 Hennepin Ave", "wait 2000", "tap Saint Paul", "wait 2000", "tap A delivery fee applies", "back",
                "tap Apt / Suite", "type 4B", "tap Continue", "wait 1500", "open treatshop://menu", "wait 2100", "back",
                "wait 1000", "tap Sides", "tap Fries", "tap Add to order",
                "tap View cart", "tap Checkout", "tap Not now", "tap Edit tip", "tap $0.45 18%",
                "tap APPLY TIP", "tap First name", "type Pat", "tap Last name", "type Guest", "tap Phone number",
                "type 5550100000", "tap Email address", "type pat@example.com", "tap Add credit card", "tap Card number",
                "type 4111111111111111", "tap Expiration date", "type 1230", "tap CVV", "type 123", "tap Zip code",
                "type 55401", "tap Add card", "tap Submit order", "wait 2000");
        // The store choice: the first commit's compiled title bar and sections (ErrorMessageContent keys 0 and 2).
        String stores = Journey.lastScreen(transcript.substring(0, transcript.indexOf("\n> tap Saint Paul")));
        assertTrue(stores, stores.contains("Choose a store") && stores.contains("Stores that deliver to you"));
        String details = Journey.screenAfter(transcript, "tap A delivery fee applies");
        assertTrue(details, details.contains("Delivery details"));
        assertTrue(details, details.contains("200 Hennepin Ave"));
        assertTrue(details, details.contains("75 River Rd, Saint Paul, MN"));
        assertTrue(details, details.contains("The fee covers the cost of bringing your order to you."));
        String home = Journey.screenAfter(transcript, "tap Continue");
        assertTrue(home, home.contains("Deliver to Riverside"));
        // The menu's location bar gives the delivery address (MenuCategoriesContent's delivery branch).
        String menu = Journey.screenAfter(transcript, "wait 2100");
        assertTrue(menu, menu.contains("[(Menu deliver to: 200 Hennepin Ave, 4B)]"));
        String cart = Journey.screenAfter(transcript, "tap View cart");
        assertTrue(cart, cart.contains("Delivery\n"));
        String winback = Journey.screenAfter(transcript, "tap Checkout");
        assertTrue(winback, winback.contains("Share your location") && winback.contains("[Not now]"));
        assertTrue(cart, cart.contains("Fries"));
        assertTrue(cart, cart.contains("Delivery prices may be higher."));
        String tips = Journey.screenAfter(transcript, "tap Edit tip");
        assertTrue(tips, tips.contains("[$0.45 18%]"));
        String checkout = Journey.screenAfter(transcript, "tap APPLY TIP");
        assertTrue(checkout, checkout.contains("Driver tip\n$0.45\n"));
        String confirmation = Journey.lastScreen(transcript);
        assertTrue(confirmation, confirmation.contains("Order #OLO"));
        assertTrue(confirmation, confirmation.contains("Estimated delivery time"));
        // The address's second line, the apartment given on the delivery details, under its street.
        assertTrue(confirmation, confirmation.contains("200 Hennepin Ave\n4B\n"));
        assertTrue(confirmation, confirmation.contains("Riverside"));
        // The fee comes once, as the order's handoff charge (the receipt's rows); the total keeps it.
        assertTrue(confirmation, confirmation.split("Delivery fee").length == 2 && confirmation.contains(
                "Tax\n$0.20\nDelivery fee\n$3.99\nDriver tip\n$0.45\nOrder total\n$7.13"));
        assertTrue(checkout, checkout.contains("Order total\n$7.13"));
        // M5: the placed delivery starts its tracking service (OrderPlacementHandler.onOrderPlaced), whose
        // notification shows while it follows the delivery's status (OrderDispatchStatus).
        String placed = transcript.substring(transcript.indexOf("> tap Submit order"));
        assertTrue(placed, placed.contains("(service started: ") && placed.contains("DispatchOrderTrackingService)"));
        assertTrue(placed, placed.contains("(notification) Order received: Riverside"));
    }

    @Test
    public void aDineInOrderFromTheTableLink() throws Exception {
        // The dine-in link (the table's code) opens the app; the device stands at the Lakeside restaurant.
        System.setProperty("driver.link", "treatshop://dinein");
        System.setProperty("device.location", "44.9480,-93.2980");
        String transcript;
        try {
            transcript = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                    "tap Confirm location", "wait 2500", "tap Burgers #2", "tap Confirm", "tap View cart");
        } finally {
            System.clearProperty("driver.link");
            System.clearProperty("device.location");
        }
        String sheet = Journey.screenAfter(transcript, "wait 2000");
        assertTrue(sheet, sheet.contains("We found your store"));
        assertTrue(sheet, sheet.contains("2500 Lake St"));
        String menu = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(menu, menu.contains("[BURGERS]"));
        // The menu's location bar names the dine-in cart's store (MenuCategoriesContent's store branch).
        assertTrue(menu, menu.contains("[(Menu pickup from: Lakeside)]"));
        // The dine-in store is confirmed once more over its products (the RaldaNo sheet).
        String products = Journey.screenAfter(transcript, "tap Burgers #2");
        assertTrue(products, products.contains("[Classic Burger]"));
        assertTrue(products, products.contains("Confirm selected location"));
        String cart = Journey.lastScreen(transcript);
        assertTrue(cart, cart.contains("Dine-in"));
    }

    /**
     * M25: with scheduled delivery on (the class's flag), a delivery scheduled ahead: the store's "Schedule ahead",
     * the second of the days it delivers on (each reads "EEE, MMM d") and a time of that day, then the delivery
     * details of the scheduled cart; the cart shows the time.
     */
    @Test
    public void scheduleADeliveryAhead() throws Exception {
        String transcript = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 1000",
                "tap Select a location", "tap Delivery", "tap Delivery address", "wait 1000", "type 200 Hennepin",
                "wait 3000", "tap 200 Hennepin Ave", "wait 2000", "tap Schedule ahead #2", "wait 2500", "tap , #2",
                "tap 10:00 AM", "tap Save", "wait 1500", "tap Continue", "wait 1500", "tap View cart");
        String days = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(days, days.contains("Delivery day"));
        String details = Journey.screenAfter(transcript, "tap Save");
        assertTrue(details, details.contains("Delivery details"));
        assertTrue(details, details.contains("75 River Rd, Saint Paul, MN"));
        assertTrue(details, details.contains("Scheduled for "));
        assertTrue(details, details.contains(" at 10:00 AM"));
        String cart = Journey.lastScreen(transcript);
        assertTrue(cart, cart.contains("Delivery\n"));
        assertTrue(cart, cart.contains("10:00 AM"));
    }

    /**
     * M26 by hand: the dine-in link with no shared location, the sheet's "Search for store location", a searched
     * address, the dine-in restaurants found there, and "Confirm location": the dine-in cart and its menu.
     */
    @Test
    public void dineInAtAStoreSearchedByHand() throws Exception {
        System.setProperty("driver.link", "treatshop://dinein");
        String transcript;
        try {
            transcript = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                    "tap Search for store location", "wait 1000", "tap Address city & state or zip code", "type Lake St",
                    "wait 3000", "tap 2500 Lake St", "wait 1500", "tap Confirm location", "wait 2500", "tap View cart");
        } finally {
            System.clearProperty("driver.link");
        }
        String results = Journey.screenAfter(transcript, "wait 1500");
        assertTrue(results, results.contains("Dine in available"));
        assertTrue(results, results.contains("2500 LAKE ST"));
        String menu = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(menu, menu.contains("[BURGERS]"));
        String cart = Journey.lastScreen(transcript);
        assertTrue(cart, cart.contains("Dine-in"));
    }
}

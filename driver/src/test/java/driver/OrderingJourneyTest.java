package driver;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** M16-M22: the home dashboard, menu, product, cart and order time, from the app's start. */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class OrderingJourneyTest {

    /**
     * The servers' addresses and the device's position are set before the first Application starts (it reads the
     * Radar host once); the device is at 100 Main St, Minneapolis, by the Main Street store.
     */
    @BeforeClass
    public static void device() throws Exception {
        System.setProperty("device.location", "44.9801,-93.2651");
        // the sign-in's emailed code is AccountAccessJourneyTest's journey
        System.setProperty("stub.ordering.mfa", "off");
        Journey.startServers();
    }

    /**
     * M16: a guest's dashboard shows the content server's promos (once the content cards' wait of 30 s is over: the
     * Braze SDK has no key here and never answers), and a tab promo opens its tab.
     */
    @Test
    public void aGuestSeesTheDashboardPromosAndOpensOne() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 31000", "print",
                "tap Learn more #2");
        String home = Journey.screenAfter(t, "print");
        assertTrue(home, home.contains("Blended Treat of the Month"));
        assertTrue(home, home.contains("Free Fries"));
        assertTrue(home, home.contains("[Learn more]"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("(Join rewards)"));
    }

    /**
     * M16, M19, M20, M22: with location on, the pickup tab lists the nearby stores; picking one starts a pickup order
     * there; the product promo opens the product, two go to the cart; the cart changes the quantity, opens the
     * order-time sheet and removes the item.
     */
    @Test
    public void aGuestPicksAStoreAndOrdersThePromoProduct() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 31000", "tap Order now",
                "tap Increase quantity", "tap Add to order", "tap View cart", "tap -", "tap Change", "back",
                "tap Remove");
        String stores = Journey.screenAfter(t, "tap Pickup");
        assertTrue(stores, stores.contains("100 MAIN ST Minneapolis, MN"));
        String home = Journey.screenAfter(t, "wait 31000");
        assertTrue(home, home.contains("[Pickup from Main Street]"));
        assertTrue(home, home.contains("Blended Treat of the Month"));
        String product = Journey.screenAfter(t, "tap Increase quantity");
        assertTrue(product, product.contains("Required choices"));
        assertTrue(product, product.contains("[Size Medium]"));
        assertTrue(product, product.contains("$11.18"));
        assertTrue(Journey.screenAfter(t, "tap Add to order"), Journey.screenAfter(t, "tap Add to order").contains("(View cart, 2 items)"));
        String cart = Journey.screenAfter(t, "tap View cart");
        assertTrue(cart, cart.contains("Pickup inside") && cart.contains("Blended Treat") && cart.contains("$11.18"));
        String one = Journey.screenAfter(t, "tap -");
        assertTrue(one, one.contains("$5.59"));
        String time = Journey.screenAfter(t, "tap Change");
        assertTrue(time, time.contains("Select an order time") && time.contains("[Later Schedule your order in advance]"));
        String empty = Journey.lastScreen(t);
        assertTrue(empty, empty.contains("Your bag is empty. Add items to check out."));
    }

    /**
     * M17, M19, M20: the picked store's menu on the dashboard -> a category's products (the third further down) -> a
     * product with its required size changed -> added; a second product from another category; in the cart the last item's quantity goes up,
     * then it is removed; onion rings added; the cart moved to Lakeside, whose Sides lack the onion rings it does not
     * sell: the missing-items sheet names them, and "Got it" leaves the location search. A store's Details in the
     * location search opens its detail.
     */
    @Test
    public void aGuestBrowsesTheMenuAndFillsTheCart() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap Details #2", "wait 1000", "back", "tap 100 MAIN ST",
                "wait 1500", "tap Frozen Treats",
                "tap Sundae", "back", "tap Dipped Cone", "tap Size Medium", "tap Large", "tap SAVE CUSTOMIZATION",
                "tap Add to order", "back", "tap Sides", "tap Fries", "tap Add to order", "tap View cart", "tap +",
                "tap Remove", "back", "tap Onion Rings", "tap Add to order", "back", "tap Pickup from Main Street",
                "tap Pickup", "tap 2500 LAKE ST", "tap Yes continue", "wait 1500", "tap Got it thanks", "tap Sides");
        String detail = Journey.screenAfter(t, "tap Details #2");
        assertTrue(detail, detail.contains("Lakeside") && detail.contains("2500 Lake St") && detail.contains("[Select location]"));
        String missing = Journey.screenAfter(t.substring(t.indexOf("\n> tap Yes continue")), "wait 1500");
        assertTrue(missing, missing.contains("Items unavailable at this location") && missing.contains("Onion Rings"));
        String moved = Journey.screenAfter(t, "tap Got it thanks");
        assertTrue(moved, moved.contains("[Pickup from Lakeside]") && !moved.contains("Find a location"));
        String menu = Journey.screenAfter(t, "wait 1500");
        assertTrue(menu, menu.contains("[Frozen Treats]") && menu.contains("[Sides]"));
        // Main Street sells onion rings, Lakeside (the last screen, the cart moved there) does not
        assertTrue(Journey.screenAfter(t, "tap Sides"), Journey.screenAfter(t, "tap Sides").contains("[Onion Rings]"));
        String lakeside = Journey.lastScreen(t);
        assertTrue(lakeside, lakeside.contains("[Fries]") && !lakeside.contains("Onion Rings"));
        String treats = Journey.screenAfter(t, "tap Frozen Treats");
        assertTrue(treats, treats.contains("[Dipped Cone]"));
        // the category's third product lies further down the list: the tap scrolls to it, as a user does
        String sundae = Journey.screenAfter(t, "tap Sundae");
        assertTrue(sundae, sundae.contains("Topped with fudge") && sundae.contains("Add to order"));
        String large = Journey.screenAfter(t, "tap Large");
        assertTrue(large, large.contains("[Size Large]") && large.contains("$5.09"));
        String cart = Journey.screenAfter(t, "tap View cart");
        assertTrue(cart, cart.contains("Dipped Cone") && cart.contains("Large") && cart.contains("$5.09"));
        assertTrue(cart, cart.contains("Fries") && cart.contains("$7.58"));
        String more = Journey.screenAfter(t, "tap +");
        assertTrue(more, more.contains("$4.98"));
        String left = Journey.screenAfter(t, "tap Remove");
        assertTrue(left, left.contains("Dipped Cone") && !left.contains("Fries"));
    }

    /**
     * M21: the cart's first "Change" (beside its handoff method) opens the order-type sheet with the methods the
     * store offers; drive-thru is taken by the ordering server, the cart shows it, keeps it when opened again, and its
     * order-time sheet asks for a drive-thru time.
     */
    @Test
    public void aGuestSwitchesTheCartToDriveThru() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides", "tap Fries",
                "tap Add to order", "tap View cart", "tap Change #1", "tap Drive-Thru", "wait 1000", "back",
                "tap View cart", "tap Change #2");
        String sheet = Journey.screenAfter(t, "tap Change #1");
        assertTrue(sheet, sheet.contains("Choose a pickup method"));
        assertTrue(sheet, sheet.contains("[Pickup inside ]") && sheet.contains("[Drive-thru ]"));
        String cart = Journey.screenAfter(t, "tap Drive-Thru");
        assertTrue(cart, cart.contains("Drive-thru") && !cart.contains("Pickup inside"));
        assertTrue(cart, cart.contains("Fries") && cart.contains("$2.49") && cart.contains("[Checkout]"));
        String again = Journey.screenAfter(t.substring(t.indexOf("\n> back\n")), "tap View cart");
        assertTrue(again, again.contains("Drive-thru"));
        String time = Journey.lastScreen(t);
        assertTrue(time, time.contains("Choose a Drive thru pickup time"));
    }

    /**
     * M21: delivery in the order-type sheet asks for a confirmation first; confirmed on a pickup cart with no delivery
     * address, the ordering server takes the handoff method alone (the app sends no address with it), the sheet
     * closes and the cart opens the location search for the delivery address; an address and a delivering store
     * later, the cart is the delivery cart with the bag's line kept, the order-type sheet gone.
     */
    @Test
    public void aGuestAsksForDeliveryOnAPickupCart() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides", "tap Fries",
                "tap Add to order", "tap View cart", "tap Change #1", "tap Delivery", "tap Yes switch order type",
                "tap Delivery address", "wait 1000", "type 200 Hennepin", "wait 3000", "tap 200 Hennepin Ave", "wait 2000",
                "tap Saint Paul", "tap Yes, continue", "wait 2000", "tap Continue", "wait 2000");
        String confirm = Journey.screenAfter(t, "tap Delivery");
        assertTrue(confirm, confirm.contains("Changing your order type") && confirm.contains("[Yes switch order type]"));
        String switched = Journey.screenAfter(t, "tap Yes switch order type");
        assertTrue(switched, switched.contains("Find a location") && switched.contains("[Delivery address]")
                && !switched.contains("DeliveryAddressRequired"));
        String cart = Journey.lastScreen(t);
        assertTrue(cart, cart.contains("Delivery\n") && cart.contains("Riverside") && cart.contains("Fries")
                && cart.contains("$2.49") && !cart.contains("Your bag is empty") && !cart.contains("Choose a pickup method"));
    }

    /**
     * M19: a product whose required choice has no default (the bottled water's bottle) is not added while nothing
     * is chosen: the product detail says so; once a bottle is chosen it goes to the bag.
     */
    @Test
    public void aProductWithoutItsRequiredChoiceIsNotAdded() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Drinks",
                "tap Bottled Water", "tap Add to order", "wait 1000", "tap DISMISS", "tap Bottle", "tap 1 liter",
                "tap SAVE CUSTOMIZATION", "tap Add to order");
        String product = Journey.screenAfter(t, "tap Bottled Water");
        assertTrue(product, product.contains("[Bottle Choose only 1 Required]"));
        String refused = Journey.screenAfter(t, "tap Add to order");
        assertTrue(refused, refused.contains("Selections required") && refused.contains("(Bottled Water)"));
        String chosen = Journey.screenAfter(t, "tap SAVE CUSTOMIZATION");
        assertTrue(chosen, chosen.contains("$2.39"));
        String added = Journey.lastScreen(t);
        assertTrue(added, added.contains("(View cart, 1 item)"));
    }

    /**
     * M19, M20: a product's calories count its chosen options (Onion Rings 360, Large +150); the hidden
     * clear-choices sheet is not on the screen; "+" on the cart line keeps its options; the line's "Edit" opens the
     * product detail with the line's choice and quantity, and "Update item" changes that line.
     */
    @Test
    public void aGuestChangesACartLineWithOptions() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides", "tap Onion Rings",
                "tap Size Regular", "tap Large", "tap SAVE CUSTOMIZATION", "tap Add to order", "tap View cart", "tap +",
                "tap Edit", "wait 1200", "tap Size Large", "tap Regular", "tap SAVE CUSTOMIZATION", "tap Update item",
                "wait 1000");
        String product = Journey.screenAfter(t, "tap Onion Rings");
        assertTrue(product, product.contains("- 360 Cal") && !product.contains("Are you sure"));
        String large = Journey.screenAfter(t, "tap SAVE CUSTOMIZATION");
        assertTrue(large, large.contains("$3.99") && large.contains("- 510 Cal"));
        String two = Journey.screenAfter(t, "tap +");
        assertTrue(two, two.contains("Large") && two.contains("$7.98"));
        String edit = Journey.screenAfter(t, "wait 1200");
        assertTrue(edit, edit.contains("[Size Large]") && edit.contains("[Update item]") && edit.contains("Quantity 2"));
        String cart = Journey.lastScreen(t);
        assertTrue(cart, cart.contains("Onion Rings") && cart.contains("Regular") && !cart.contains("Large"));
        assertTrue(cart, cart.contains("$5.98"));
    }

    /**
     * M18, M20, M6: a guest's cart made at the nearby store at start (location on) asks once to confirm the store;
     * confirmed, the next product does not ask again; a link that starts the program again keeps the cart.
     */
    @Test
    public void aGuestConfirmsTheStoreOnceAndALinkKeepsTheCart() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "open treatshop://menu", "wait 4000", "tap SIDES", "wait 500", "tap Sides #2", "wait 1000",
                "tap Confirm", "tap Fries", "wait 1000", "tap Add to order", "open treatshop://cart", "wait 4000");
        String sheet = Journey.screenAfter(t, "tap Sides #2");
        assertTrue(sheet, sheet.contains("Confirm selected location") && sheet.contains("[Change location]"));
        String product = Journey.screenAfter(t, "tap Fries");
        assertTrue(product, product.contains("Golden and salted") && !product.contains("Confirm selected location"));
        String cart = Journey.lastScreen(t);
        assertTrue(cart, cart.contains("Fries") && cart.contains("$2.49") && !cart.contains("Your bag is empty"));
    }

    /**
     * M16: a signed-in fan's home shows the order in progress (placed a moment ago at Main Street, over the ordering
     * server's API, as an earlier checkout would have), the recent orders to order again and the saved orders; the
     * order in progress opens its status.
     */
    @Test
    public void aSignedInFanSeesTheOrderInProgressAndTheRecentOrders() throws Exception {
        placeAnOrder();
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
                "tap Sign in / Sign up", "tap SIGN IN", "type fan@example.com", "tap Enter your password", "type Password1!",
                "tap Sign in", "wait 2000", "tap Order", "wait 2000", "tap Main Street $ #1", "wait 1000");
        String home = Journey.screenAfter(t, "tap Order");
        assertTrue(home, home.contains("In progress") && home.contains("[Main Street $"));
        assertTrue(home, home.contains("Recents"));
        assertTrue(home, home.contains("Saved") && home.contains("No favorites yet"));
        String order = Journey.lastScreen(t);
        assertTrue(order, order.contains("Order #OLO") && order.contains("Estimated pickup time"));
    }

    /** The fan's order of a Classic Burger at Main Street, paid by card. */
    private static void placeAnOrder() throws Exception {
        String login = post("v1/auth/login", "{\"email\":\"fan@example.com\",\"password\":\"Password1!\"}");
        String token = login.replaceAll("(?s).*\"checkoutAccessToken\":\"([^\"]+)\".*", "$1");
        String cart = post("graphql", graphQl("mutation { createCart(checkoutAccessToken: \"" + token
                + "\", handoffMethod: PICKUP, restaurantId: \"1001\") { id } }"));
        String id = cart.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        post("graphql", graphQl("mutation { addCartItems(cartId: \"" + id
                + "\", products: [{productId: \"P1001\", quantity: 1}]) { id } }"));
        String order = post("graphql", graphQl("mutation { submitOrderWithCreditCard(cartId: \"" + id
                + "\", checkoutAccessToken: \"" + token + "\", paymentToken: \"tok_Visa_1111_x\") { id } }"));
        assertTrue(order, order.contains("\"submitOrderWithCreditCard\":{\"id\""));
    }

    private static String graphQl(String query) {
        return "{\"query\":\"" + query.replace("\"", "\\\"") + "\"}";
    }

    /** POSTs BODY (JSON) to the ordering server's PATH and answers its reply. */
    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server.ordering.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * M22: the cart's order-time "Change" -> Later -> Save with no time ("Select a valid time") -> tomorrow at 10:30 AM
     * (the store's days and times from the ordering server; a wait with the day list open) -> Save: the cart keeps
     * the scheduled time.
     */
    @Test
    public void aGuestSchedulesThePickupForTomorrow() throws Exception {
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM/dd"));
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides", "tap Fries",
                "tap Add to order", "tap View cart", "tap Change #2", "tap Later", "tap Save", "tap Select a day",
                "wait 500", "tap " + tomorrow, "tap Select a time", "tap 10:30 AM", "tap Save", "wait 1000", "back",
                "tap View cart");
        String refused = Journey.screenAfter(t, "tap Save");
        assertTrue(refused, refused.contains("Select a valid time"));
        String days = Journey.screenAfter(t, "wait 500");
        assertTrue(days, days.contains("[" + tomorrow + "]"));
        String times = Journey.screenAfter(t, "tap Select a time");
        assertTrue(times, times.contains("[10:30 AM]"));
        String cart = Journey.screenAfter(t.substring(t.indexOf("\n> wait 500")), "tap Save");
        assertTrue(cart, cart.contains(tomorrow + ", 10:30 AM") && !cart.contains("ASAP"));
        String again = Journey.lastScreen(t);
        assertTrue(again, again.contains(tomorrow + ", 10:30 AM"));
    }

    /**
     * M16: the secondary promo link (treatshop://secondarypromo?secondarypromotitle=TITLE) opens the secondary promo
     * modal over the home with the content server's promo of that title; Dismiss closes it.
     */
    @Test
    public void theSecondaryPromoLinkOpensThePromoModal() throws Exception {
        String t = Journey.play("wait 3500", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000",
                "open treatshop://secondarypromo?secondarypromotitle=Rewards%20Welcome", "wait 4000", "tap Dismiss");
        String modal = Journey.screenAfter(t, "wait 4000");
        assertTrue(modal, modal.contains("== MainActivity"));
        assertTrue(modal, modal.contains("Earn points on every order"));
        assertTrue(modal, modal.contains("Ten points for every dollar. Redeem them for free treats."));
        assertTrue(modal, modal.contains("[Dismiss]"));
        String home = Journey.lastScreen(t);
        assertTrue(home, !home.contains("Ten points for every dollar") && home.contains("Your favorites"));
    }

    /**
     * M16: a signed-in fan follows a friend's invite link (treatshop://invite?referralcode=CODE): the home shows the
     * referral error sheet for existing accounts (a referral is for new accounts) instead of the sign-up; Dismiss
     * closes it.
     */
    @Test
    public void aSignedInFanFollowingAnInviteLinkSeesTheExistingAccountSheet() throws Exception {
        String t = Journey.play("wait 3500", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
                "tap Sign in / Sign up", "tap SIGN IN", "type fan@example.com", "tap Enter your password", "type Password1!",
                "tap Sign in", "wait 2000", "open treatshop://invite?referralcode=FRIEND10", "wait 4000", "tap Dismiss");
        String sheet = Journey.screenAfter(t, "wait 4000");
        assertTrue(sheet, sheet.contains("== MainActivity"));
        assertTrue(sheet, sheet.contains("You already have an account") && sheet.contains("[Dismiss]"));
        assertTrue(sheet, !sheet.contains("Create account with email"));
        String home = Journey.lastScreen(t);
        assertTrue(home, !home.contains("You already have an account") && home.contains("(Order)"));
    }
}

package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;

/**
 * M28-M30, a signed-in user's past orders: reorder a recent order, save an order as a favorite, reorder it and delete
 * it, open a past order's receipt. Each journey starts the app afresh (first-run onboarding as a guest) and signs in
 * through My Account's sign-in sheet as fan@example.com (the stub's sign-in email code is off: that step is AccountAccessJourneyTest's journey).
 * The seeded fan has no order yet: {@link #placeAPastOrder} places one (two Classic Burgers at Riverside, paid by card)
 * over the ordering stub's own API, as an earlier checkout would have. The servers' state carries between the tests,
 * so they run by name.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrdersJourneyTest {

    private static final String[] SIGNED_IN = {
        "wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account", "tap Sign in / Sign up",
        "tap SIGN IN", "type fan@example.com", "tap Enter your password", "type Password1!", "tap Sign in", "wait 2000",
    };

    @BeforeClass
    public static void placeAPastOrder() throws Exception {
        System.setProperty("stub.ordering.mfa", "off");
        Journey.startServers();
        String login = post("v1/auth/login", "{\"email\":\"fan@example.com\",\"password\":\"Password1!\"}");
        String token = login.replaceAll("(?s).*\"checkoutAccessToken\":\"([^\"]+)\".*", "$1");
        String cart = post("graphql", graphQl("mutation { createCart(checkoutAccessToken: \"" + token
                + "\", handoffMethod: PICKUP, restaurantId: \"1003\") { id } }"));
        String id = cart.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        post("graphql", graphQl("mutation { addCartItems(cartId: \"" + id
                + "\", products: [{productId: \"P1001\", quantity: 2}]) { id } }"));
        String order = post("graphql", graphQl("mutation { submitOrderWithCreditCard(cartId: \"" + id
                + "\", checkoutAccessToken: \"" + token + "\", paymentToken: \"tok_Visa_1111_x\") { id } }"));
        assertTrue(order, order.contains("\"submitOrderWithCreditCard\":{\"id\""));
    }

    private static String graphQl(String query) {
        return "{\"query\":\"" + query.replace("\"", "\\\"") + "\"}";
    }

    /** POSTs BODY (JSON) to the ordering stub's PATH and answers its reply. */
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

    /** Signed in through My Account, then ACTIONS. */
    private static String signedIn(String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(SIGNED_IN));
        all.addAll(Arrays.asList(actions));
        return Journey.play(all.toArray(new String[0]));
    }

    /**
     * M29: the home's recent order makes a cart from it at its restaurant; tapped again with those items in the bag it
     * asks whether to replace them, and "No" keeps the bag.
     */
    @Test
    public void m29aRecentOrderIsOrderedAgainFromTheHome() throws Exception {
        String t = signedIn("tap Order", "tap Riverside $11.86", "wait 1000", "back", "tap Riverside $11.86 #2",
                "wait 500", "tap No keep current order");
        String home = Journey.screenAfter(t, "tap Order");
        assertTrue(home, home.contains("Recents") && home.contains("[Riverside $11.86]"));
        String cart = Journey.screenAfter(t, "wait 1000");
        assertTrue(cart, cart.contains("Classic Burger") && cart.contains("$10.98") && cart.contains("[Checkout]"));
        assertTrue(cart, cart.contains("Riverside"));
        String ask = Journey.screenAfter(t, "wait 500");
        assertTrue(ask, ask.contains("Replace current bag") && ask.contains("[No keep current order]"));
        String kept = Journey.lastScreen(t);
        assertTrue(kept, !kept.contains("Replace current bag") && kept.contains("(View cart, 2 items)"));
    }

    /** M28: the cart is saved as a favorite, its items go into the bag again from the home, and it is deleted. */
    @Test
    public void m28bAnOrderIsSavedAsAFavoriteReorderedAndDeleted() throws Exception {
        String t = signedIn("tap Order", "tap Riverside $11.86", "wait 1000", "tap Save", "type Two burgers", "tap Save",
                "wait 1000", "back", "tap Add to order", "tap Add to order #2", "wait 1000", "tap Add to order",
                "tap Delete", "wait 1000");
        assertTrue(t, t.contains("Two burgers saved to your favorites"));
        String home = Journey.screenAfter(t, "back");
        assertTrue(home, home.contains("Two burgers") && home.contains("(View cart, 2 items)"));
        String sheet = Journey.screenAfter(t, "tap Add to order");
        assertTrue(sheet, sheet.contains("2 Classic Burger") && sheet.contains("[Delete]"));
        String reordered = Journey.screenAfter(t, "tap Add to order #2");
        assertTrue(reordered, reordered.contains("(View cart, 4 items)"));
        String deleted = Journey.lastScreen(t);
        assertTrue(deleted, deleted.contains("No favorites yet"));
        assertFalse(deleted, deleted.contains("Two burgers"));
    }

    /**
     * M30: My Account's recent orders open the past order's receipt; its "Order again" fills the bag from it, and with
     * items already in the bag asks whether to replace them.
     */
    @Test
    public void m30cAPastOrdersReceiptOpens() throws Exception {
        String t = signedIn("tap VIEW ORDERS", "tap View receipt", "tap Order again", "wait 1500", "back", "wait 1000",
                "tap Order again", "wait 500", "tap No keep current order", "tap Order again #1", "wait 400",
                "tap Yes continue to reorder", "wait 1000", "back");
        String receipt = Journey.screenAfter(t, "tap View receipt");
        assertTrue(receipt, receipt.contains("== MainActivity"));
        assertTrue(receipt, receipt.contains("Order receipt") && receipt.contains("Order #OLO"));
        assertTrue(receipt, receipt.contains("Pickup inside") && receipt.contains("Restaurant Riverside"));
        assertTrue(receipt, receipt.contains("2 Classic Burger") && receipt.contains("Order total"));
        assertTrue(receipt, receipt.contains("$11.86") && receipt.contains("[Order again]"));
        String cart = Journey.screenAfter(t, "wait 1500");
        assertTrue(cart, cart.contains("Your items have been added to your bag"));
        assertTrue(cart, cart.contains("Classic Burger") && cart.contains("[Checkout]"));
        // Ordering again with those items in the bag asks first; yes replaces the bag with the order's items.
        String ask = Journey.screenAfter(t, "wait 500");
        assertTrue(ask, ask.contains("Replace current bag") && ask.contains("You currently have items in your bag"));
        assertTrue(ask, ask.contains("[Yes continue to reorder]") && ask.contains("[No keep current order]"));
        // No closes the question and keeps the receipt; asked again, it asks once.
        String kept = Journey.screenAfter(t, "tap No keep current order");
        assertTrue(kept, !kept.contains("Replace current bag") && kept.contains("[Order again]"));
        String again = Journey.screenAfter(t, "wait 400");
        assertTrue(again, again.split("Replace current bag", -1).length == 2);
        String replaced = Journey.screenAfter(t, "tap Yes continue to reorder");
        assertTrue(replaced, replaced.contains("Your items have been added to your bag"));
        assertTrue(replaced, replaced.contains("Classic Burger") && replaced.contains("$10.98") && !replaced.contains("$21.96"));
        // Back from the bag, the receipt has no question left over.
        String receipt2 = Journey.lastScreen(t);
        assertTrue(receipt2, receipt2.contains("[Order again]") && !receipt2.contains("Replace current bag"));
    }
}

package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * M23-M24: a guest's pickup checkout from the app's start: the guest contact form, the cart's estimated points, a new
 * card through the card sheet and the tokenizer, the order placed and its confirmation; a signed-in user's order paid
 * with a saved card, or with a new card saved on file (its typed expiry in Manage payments); an empty contact field
 * and an invalid card number take the code's own error paths; a dine-in guest's "I'm here" on the confirmation and
 * the order's status change.
 *
 * <p>Each journey starts as a new user would: onboarding as a guest with location on, the nearby Main Street store
 * (1001) picked for pickup, Fries from the menu's Sides added and the cart opened, as the checkout jobs begin.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class CheckoutJourneyTest {

    /**
     * The device is at 100 Main St, Minneapolis, by the Main Street store, before the first Application starts; the
     * ordering stand-in signs in without the emailed code (as in AccountJourneyTest).
     */
    @BeforeClass
    public static void device() throws Exception {
        System.setProperty("device.location", "44.9801,-93.2651");
        System.setProperty("stub.ordering.mfa", "off");
        // The confirmation's "I'm here" button (the app reads its flags when the Application is built).
        System.setProperty("app.flag.show_radar_manual_fire_button", "true");
        Journey.startServers();
    }

    /** Onboarding as a guest, the store picked, Fries added, the cart, checkout, and the guest contact form. */
    private static String[] toGuestCheckout(String firstName) {
        return new String[] {"wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides", "tap Fries",
                "tap Add to order", "tap View cart", "tap Checkout", "tap First name", "type " + firstName,
                "tap Last name", "type Guest", "tap Phone number", "type 5550100000", "tap Email address",
                "type pat@example.com"};
    }

    /** The seeded fan signs in from the account hub, picks Main Street for pickup and opens Fries; then AFTER. */
    private static String[] asTheFan(String... after) {
        String[] signIn = {"wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap My Account", "tap Sign in / Sign up", "tap SIGN IN", "tap Enter your email address",
                "type fan@example.com", "tap Enter your password", "type Password1!", "tap Sign in", "wait 2000",
                "tap Order", "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides",
                "tap Fries"};
        return Journey.concat(signIn, after);
    }

    private static String[] withCard(String[] before, String number, String... after) {
        String[] card = {"tap Add credit card", "tap Card number", "type " + number, "tap Expiration date", "type 1230",
                "tap CVV", "type 123", "tap Zip code", "type 55401", "tap Add card"};
        return Journey.concat(Journey.concat(before, card), after);
    }

    /**
     * M23-M24: a guest pays a pickup order with a new card; the order is placed and its confirmation shows, with the
     * order's type, the points card, the order's line and its total. Back from the confirmation leads to the
     * dashboard, not to the checkout of the cart the order has cleared.
     */
    @Test
    public void aGuestPaysAPickupOrderWithANewCard() throws Exception {
        String t = Journey.play(withCard(toGuestCheckout("Pat"), "4111111111111111", "tap Submit order", "wait 2000",
                "back"));
        assertTrue(t, t.contains("[Credit card ending in 1111]"));
        // The cart's estimated points (GetEstimatedPoints: $2.49 of Fries, 10 points a whole dollar)
        String checkout = Journey.screenAfter(t, "tap Checkout");
        assertTrue(checkout, checkout.contains("20 Points"));
        String screen = Journey.lastScreen(t.substring(0, t.lastIndexOf("\n> back")));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Order #OLO"));
        assertTrue(screen, screen.contains("In progress"));
        assertTrue(screen, screen.contains("Estimated pickup time"));
        assertTrue(screen, screen.contains("Main Street"));
        // The first commit's restaurant card (RestaurantInfoSection): the restaurant's type and status, its directions.
        assertTrue(screen, screen.contains("STANDARD | ") && screen.contains("[GET DIRECTIONS]"));
        // The order's type, the points card and the order's summary: its line, the price rows and the total.
        assertTrue(screen, screen.contains("Pickup inside") && screen.contains("Create an account to earn points"));
        assertTrue(screen, screen.contains("1 Fries") && screen.contains("Subtotal") && screen.contains("Order total"));
        assertTrue(screen, screen.contains("$2.69"));
        String back = Journey.lastScreen(t);
        assertTrue(back, back.contains("Your store"));
        assertFalse(back, back.contains("Submit order") || back.contains("Order #OLO"));
    }

    /** M23: an empty first name stops the guest's order with the form's message; nothing is placed. */
    @Test
    public void anEmptyContactFieldStopsTheOrder() throws Exception {
        String[] noFirstName = toGuestCheckout("Pat");
        noFirstName[14] = "wait 10";
        String t = Journey.play(withCard(noFirstName, "4111111111111111", "tap Submit order", "wait 1000"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.contains("Please enter contact information"));
        assertTrue(screen, screen.contains("[Submit order]"));
        assertFalse(screen, screen.contains("Order #"));
    }

    /** M23: an empty last name stops the guest's order too (the guest fields' check); nothing is placed. */
    @Test
    public void anEmptyLastNameStopsTheOrder() throws Exception {
        String[] noLastName = toGuestCheckout("Pat");
        noLastName[16] = "wait 10";
        String t = Journey.play(withCard(noLastName, "4111111111111111", "tap Submit order", "wait 1000"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.contains("Please enter contact information"));
        assertFalse(screen, screen.contains("Order #"));
    }

    /**
     * M23: a card number the card sheet's pattern refuses shows the sheet's field error; a number of the right length
     * whose check digit is wrong passes the sheet and is refused by the tokenizer, whose message shows at checkout; a
     * good card then places the order, whose confirmation does not wait behind the refusal's message.
     */
    @Test
    public void anInvalidCardNumberIsRefused() throws Exception {
        String[] tooShort = {"tap Add credit card", "tap Card number", "type 4111", "tap Expiration date", "type 1230",
                "tap CVV", "type 123", "tap Zip code", "type 55401", "tap Add card", "print", "back"};
        String[] refused = withCard(Journey.concat(toGuestCheckout("Pat"), tooShort), "4111111111111112",
                "tap Submit order", "wait 2000");
        String t = Journey.play(withCard(refused, "4111111111111111", "tap Submit order", "wait 1000"));
        String sheet = t.substring(t.indexOf("> print"), t.indexOf("> back"));
        assertTrue(sheet, sheet.contains("Enter a valid card number"));
        String screen = Journey.screenAfter(t.substring(t.indexOf("\n> tap Submit order")), "wait 2000");
        assertTrue(screen, screen.contains("Number is invalid"));
        assertFalse(screen, screen.contains("Order #"));
        String placed = Journey.lastScreen(t);
        assertTrue(placed, placed.contains("Order #OLO"));
    }

    /**
     * M23-M24: the seeded fan signs in from the account hub, orders Fries at Main Street and pays with the second of
     * the saved cards; the checkout shows the account's contact details and cards, and the order's confirmation shows.
     */
    @Test
    public void aSignedInUserPaysWithASavedCard() throws Exception {
        String t = Journey.play(asTheFan("tap Add to order", "tap View cart",
                "tap Checkout", "wait 1000", "tap Credit card ending in 4444", "tap Submit order", "wait 2000"));
        String checkout = Journey.screenAfter(t, "tap Checkout");
        assertTrue(checkout, checkout.contains("Pat Fan") && checkout.contains("fan@example.com"));
        assertTrue(checkout, checkout.contains("[Credit card ending in 1111]") && checkout.contains("[Credit card ending in 4444]"));
        assertFalse(checkout, checkout.contains("<First name"));
        assertTrue(checkout, checkout.contains("20 Points"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Order #OLO"));
        assertTrue(screen, screen.contains("In progress"));
        assertTrue(screen, screen.contains("Main Street"));
        assertTrue(screen, screen.contains("Points are added to your account") && screen.contains("1 Fries"));
    }

    /**
     * M23, M44: the seeded fan pays with a new card (expiry typed 11/29) ticked "Save card for future use"; the card
     * is saved on file and Manage payments shows it with the expiry the user typed (the tokenizer keeps it with the
     * card's token).
     */
    @Test
    public void aSignedInUserSavesANewCardAtCheckout() throws Exception {
        String t = Journey.play(asTheFan("tap Add to order", "tap View cart",
                "tap Checkout", "wait 1000", "tap Add credit card", "tap Card number", "type 6011111111111117",
                "tap Expiration date", "type 1129", "tap CVV", "type 123", "tap Zip code", "type 55401",
                "tap Save card for future use", "tap Add card", "tap Submit order", "wait 2000", "back", "wait 1500",
                "tap My Account", "tap MANAGE PAYMENTS", "wait 1000"));
        String placed = Journey.screenAfter(t.substring(t.indexOf("\n> tap Submit order")), "wait 2000");
        assertTrue(placed, placed.contains("Order #OLO"));
        String saved = Journey.lastScreen(t);
        assertTrue(saved, saved.contains("Card ending in 1117\nExpires 11/29"));
    }

    /** The fan's contact-info sheet refuses a 10-character phone that is not all digits ("555.123.45"). */
    @Test
    public void aSignedInUsersNonDigitPhoneIsRefused() throws Exception {
        String t = Journey.play(asTheFan("tap Add to order", "tap View cart", "tap Checkout", "wait 1000",
                "tap Edit contact info", "tap Phone number", "clear", "type 555.123.45", "tap Update info",
                "wait 1000"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.contains("Invalid phone") && screen.contains("[Update info]"));
        assertFalse(screen, screen.contains("[Submit order]"));
    }

    /**
     * M23-M24: the seeded fan orders four Fries ($10.76) and applies a gift card on the gift card sheet: a wrong PIN
     * is refused by the balance check (the sheet's message); the sheet is closed and opened again, and the right PIN
     * brings the card's $7.50 onto the order with the balance still needed; a saved card pays the rest (split payment)
     * and the order is placed. The card, applied again to the order ordered again from Recents, has no balance left.
     */
    @Test
    public void aSignedInUserPaysWithAGiftCardAndASavedCard() throws Exception {
        String t = Journey.play(asTheFan("tap Increase quantity",
                "tap Increase quantity", "tap Increase quantity", "tap Add to order", "tap View cart", "tap Checkout",
                "tap Add a gift card", "tap Card number", "type 6000000000005678", "tap PIN", "type 9999", "tap Apply",
                "tap Close", "tap Add a gift card", "tap Card number", "type 6000000000005678", "tap PIN", "type 5678",
                "tap Apply", "tap Credit card ending in 4444", "tap Submit order", "wait 2000", "back",
                "tap Main Street $10.76 #2", "tap Checkout", "tap Add a gift card", "tap Card number",
                "type 6000000000005678", "tap PIN", "type 5678", "tap Apply"));
        String refused = Journey.screenAfter(t, "tap Apply");
        assertTrue(refused, refused.contains("Gift card unable to apply") && refused.contains("New gift card"));
        assertTrue(Journey.screenAfter(t, "tap Close"), Journey.screenAfter(t, "tap Close").contains("[Submit order]"));
        assertTrue(t, t.contains("Gift card ending in 5678") && t.contains("Gift card applied: $7.50"));
        assertTrue(t, t.contains("$3.26 balance needed") && t.contains("$10.76"));
        String screen = Journey.lastScreen(t.substring(0, t.indexOf("\n> back")));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Order #OLO"));
        assertTrue(screen, screen.contains("In progress"));
        // The card, used up by that order, applied again to the recent order's new cart: its balance is zero
        assertTrue(Journey.lastScreen(t), Journey.lastScreen(t).contains("This gift card has no balance left"));
    }

    /**
     * M24: "I'm here" for a pickup. With Radar on for every store (remote config radar_all_stores), the radar check
     * before checkout makes an ASAP pickup at Main Street a manual-fire order; placed, it starts its Radar trip
     * (OrderPlacementHandler.onOrderPlaced), so the confirmation offers "I'm here". Left, the order is the dashboard's
     * order in progress (the device keeps the stores' time, as a phone beside them does); opened again there, its
     * confirmation still offers "I'm here", whose tap fires the order.
     */
    @Test
    public void aPickupGuestTapsImHereOnTheConfirmation() throws Exception {
        System.setProperty("app.remoteconfig.radar_all_stores", "true");
        String t;
        try {
            t = Journey.play(withCard(toGuestCheckout("Pat"), "4111111111111111", "tap Submit order", "wait 3000",
                    "back", "wait 2500", "tap Main Street $2.69 #1", "wait 2200", "tap I'm here", "wait 1000"));
        } finally {
            System.clearProperty("app.remoteconfig.radar_all_stores");
        }
        String confirmation = Journey.screenAfter(t, "wait 3000");
        assertTrue(confirmation, confirmation.contains("Order #OLO"));
        assertTrue(confirmation, confirmation.contains("[I'm here]"));
        String home = Journey.screenAfter(t, "wait 2500");
        assertTrue(home, home.contains("In progress") && home.contains("[Main Street $2.69]"));
        String reopened = Journey.screenAfter(t, "wait 2200");
        assertTrue(reopened, reopened.contains("Order #OLO") && reopened.contains("Scheduled"));
        assertTrue(reopened, reopened.contains("[I'm here]"));
        String fired = Journey.lastScreen(t);
        assertTrue(fired, fired.contains("Order #OLO"));
        assertFalse(fired, fired.contains("I'm here"));
    }

    /**
     * M24: "I'm here". With Radar on for every store (remote config radar_all_stores), a dine-in order at Lakeside (a
     * manual-fire store): Fries for pickup, the cart's order type changed to Dine-in, checkout with the table number.
     * The radar check before checkout makes the cart a manual-fire order, so it is placed Scheduled and a Radar trip
     * starts (the Radar stand-in); the confirmation offers "I'm here", whose tap fires the order (SubmitManualFireOrder)
     * and takes the button away. The order, loaded again by the tracker, is In progress: the confirmation, left open,
     * shows the status change (its order follows the tracked one), and so does the one opened again from the
     * dashboard's in-progress order.
     */
    @Test
    public void aDineInGuestTapsImHereOnTheConfirmation() throws Exception {
        System.setProperty("app.remoteconfig.radar_all_stores", "true");
        String t;
        try {
            t = Journey.play(withCard(new String[] {"wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access",
                    "wait 1000", "tap Select a location", "tap Pickup", "tap 2500 LAKE ST", "wait 1500", "tap Sides",
                    "tap Fries", "tap Add to order", "tap View cart", "tap Change #1", "tap Dine-in", "wait 1500",
                    "tap Checkout", "tap Table number", "type 12", "tap First name", "type Pat", "tap Last name",
                    "type Guest", "tap Phone number", "type 5550100000", "tap Email address", "type pat@example.com"},
                    "4111111111111111", "tap Submit order", "wait 3000", "tap I'm here", "wait 3500", "back",
                    "wait 2500", "tap Lakeside $2.69 #1", "wait 2000"));
        } finally {
            System.clearProperty("app.remoteconfig.radar_all_stores");
        }
        assertTrue(Journey.screenAfter(t, "tap Dine-in"), Journey.screenAfter(t, "tap Dine-in").contains("Dine-in"));
        String confirmation = Journey.screenAfter(t, "wait 3000");
        assertTrue(confirmation, confirmation.contains("Order #OLO"));
        assertTrue(confirmation, confirmation.contains("Scheduled"));
        assertTrue(confirmation, confirmation.contains("[I'm here]"));
        String fired = Journey.screenAfter(t, "tap I'm here");
        assertTrue(fired, fired.contains("Order #OLO"));
        assertFalse(fired, fired.contains("I'm here"));
        // Staying on the confirmation: the shown order follows the tracker, which loads the fired order again.
        String followed = Journey.screenAfter(t, "wait 3500");
        assertTrue(followed, followed.contains("Order #OLO") && followed.contains("In progress"));
        assertFalse(followed, followed.contains("Scheduled"));
        // The fired order is loaded again (the tracker's combined-state collector): the dashboard's in-progress
        // order opens its confirmation, now In progress.
        String home = Journey.screenAfter(t, "wait 2500");
        assertTrue(home, home.contains("In progress") && home.contains("[Lakeside $2.69]"));
        String again = Journey.lastScreen(t);
        assertTrue(again, again.contains("Order #OLO"));
        assertTrue(again, again.contains("In progress"));
        assertFalse(again, again.contains("Scheduled") || again.contains("I'm here"));
    }

    /**
     * The cart's order type changed to Delivery asks first (the order-type confirmation); its outlined "No keep my
     * order type" button (ActionTextButton) closes the question and the cart stays a pickup order.
     */
    @Test
    public void aGuestKeepsTheOrderTypeAtTheConfirmation() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Sides", "tap Fries",
                "tap Add to order", "tap View cart", "tap Change #1", "tap Delivery", "wait 1000",
                "tap No keep my order type", "wait 1000");
        String asked = Journey.screenAfter(t, "tap Delivery");
        assertTrue(asked, asked.contains("Changing your order type") && asked.contains("[No keep my order type]"));
        String kept = Journey.lastScreen(t);
        assertFalse(kept, kept.contains("Changing your order type"));
        assertTrue(kept, kept.contains("Pickup inside"));
    }
}

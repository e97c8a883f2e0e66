package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * L8-L12: the legacy app's store finder (list and detail), order setup (store and order type), menu, search and a
 * product with modifiers, the basket with two products submitted, the pending order and its detail.
 */
@RunWith(LegacyAppRun.Runner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LegacyOrderingJourneyTest {

    static final String PASSWORD = "Blizzard12";

    /** A first run's way to the welcome hub: the splash, then onboarding's three pages. */
    static final String[] TO_WELCOME = {"wait 3000", "tap Next", "tap Next", "tap Done"};

    /** From the Order tab to the menu of Main Street (the nearest store), for a drive-thru order. */
    static final String[] TO_MENU = {"tap Order", "tap Start new order", "wait 2000", "tap Main Street", "wait 1000",
        "tap Continue", "wait 2000", "tap Drive-thru", "tap Submit", "wait 3000"};

    /** From the menu: a double cheeseburger with bacon, back to the menu, fries, then the basket. */
    static final String[] TO_BASKET = {"tap Burgers", "wait 1000", "tap Cheeseburger", "wait 2000", "tap Double",
        "wait 1000", "tap Bacon", "wait 1000", "tap Add or update product", "wait 2000", "back", "wait 1000", "tap Sides",
        "wait 1000", "tap Fries", "wait 1000", "tap Add or update product", "wait 2000", "tap Basket", "wait 2000"};

    @BeforeClass
    public static void startServers() throws Exception {
        // the stores' neighbourhood, where "nearby" finds Main Street first
        System.setProperty("device.location", "44.9778,-93.2650");
        Journey.startServers();
    }

    @AfterClass
    public static void clearLocation() {
        System.clearProperty("device.location");
    }

    /** A member of the loyalty server (as the sign-up screens make one), with a new email. */
    static String member(String firstName) throws Exception {
        String email = firstName.toLowerCase() + "-" + UUID.randomUUID() + "@example.com";
        String body = "{\"emailAddress\":\"" + email + "\",\"password\":\"" + PASSWORD + "\",\"firstName\":\"" + firstName
                + "\",\"lastName\":\"Fan\",\"contactNumber\":\"6125550142\"}";
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("legacy.loyalty.url") + "api/users").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        return email;
    }

    /** A new member logged in from the welcome hub, then the PARTS' actions in turn. */
    static String[] loggedIn(String[]... parts) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(TO_WELCOME));
        all.addAll(Arrays.asList("tap Log in", "tap Email address", "type " + member("Robin"), "tap Password",
                "type " + PASSWORD, "tap Log in", "wait 2000"));
        for (String[] part : parts) all.addAll(Arrays.asList(part));
        return all.toArray(new String[0]);
    }

    static String[] actions(String... actions) {
        return actions;
    }

    @Test
    public void theFindTabListsTheNearbyStoresAndOpensOnesDetail() throws Exception {
        // a member signed up through the screens, Riverside chosen as the favorite location (sign-up requires one)
        List<String> signedUp = new ArrayList<>(Arrays.asList(TO_WELCOME));
        signedUp.addAll(Arrays.asList("tap Sign up", "tap First name", "type Drew", "tap Last name", "type Lane",
                "tap Email address", "type drew-" + UUID.randomUUID() + "@example.com", "tap Phone number",
                "type 6125550142", "tap I agree to the terms and conditions", "tap I have read the privacy policy",
                "tap Next", "wait 2000", "tap Password", "type " + PASSWORD, "tap Select a favorite location",
                "wait 2000", "tap Direction", "wait 2000", "tap Map", "wait 1000", "tap Riverside", "wait 1000",
                "tap Create account", "wait 3000"));
        // Riverside's detail, favorited and then taken off: the toolbar's Favorite icon, filled, then an outline
        File filled = File.createTempFile("fave-filled", ".png");
        File outline = File.createTempFile("fave-outline", ".png");
        filled.deleteOnExit();
        outline.deleteOnExit();
        signedUp.addAll(Arrays.asList("tap Find", "wait 1000", "tap Direction", "wait 2000",
                "tap Map", "print", "tap Main Street", "wait 2200", "tap Store hours", "back", "wait 1001", "tap Riverside",
                "wait 2500", "tap Tap here to save this store as a favorite.", "tap Favorite", "wait 1500", "shot " + filled, "back", "wait 1000",
                "tap University Plaza", "wait 2000", "tap Favorite", "wait 1500", "back", "wait 1000", "tap Order",
                "tap Start new order", "wait 2000", "tap Favorites", "wait 1600", "back", "back", "wait 1000", "tap Find",
                "wait 1000", "tap Riverside", "wait 2000", "tap Favorite", "wait 1500", "shot " + outline, "back", "wait 1000", "tap Order",
                "tap Start new order", "wait 2000", "tap Favorites", "wait 1700", "back", "back", "wait 1000", "tap Find",
                "wait 1000", "tap University Plaza", "wait 2000", "tap Favorite", "wait 1500", "back", "wait 1000", "tap Order",
                "tap Start new order", "wait 2000", "tap Favorites", "wait 1800"));
        String transcript = Journey.playLegacy(signedUp.toArray(new String[0]));
        String list = Journey.screenAfter(transcript, "print");
        assertTrue(list, list.contains("[(Main Street)]") && list.contains("[(List)]"));
        String detail = Journey.screenAfter(transcript, "wait 2200");
        assertTrue(detail, detail.startsWith("== DashboardActivity") && detail.contains("(612) 555-1010")
                && detail.contains("\nPickup hours\n") && detail.contains("\nDrive-thru hours\n"));
        // Store hours lists each schedule's days under its header
        String hours = Journey.screenAfter(transcript, "tap Store hours");
        assertTrue(hours, hours.contains("\nPickup hours\n(Pickup hours Sunday 12:00 AM - 11:59 PM)\nSunday\n12:00 AM - 11:59 PM\n")
                && hours.contains("\nDrive-thru hours\n(Drive-thru hours Sunday 12:00 AM - 11:59 PM)\n")
                && hours.contains("(Drive-thru hours Saturday 12:00 AM - 11:59 PM)\nSaturday\n"));
        // back returns to the list, without the detail's phone
        String back = Journey.screenAfter(transcript, "wait 1001");
        assertTrue(back, back.contains("[(Riverside)]") && !back.contains("(612) 555-1010") && !back.contains("[(Favorite)]"));
        // Riverside's detail over the list: its title and street (the list's row shows the street once), distance and unit
        String riverside = Journey.screenAfter(transcript, "wait 2500");
        assertEquals(riverside, 3, Arrays.stream(riverside.split("\n")).filter("77 River Rd"::equals).count());
        assertTrue(riverside, riverside.contains("\n2.44\n") && riverside.contains("\nmi\n") && riverside.contains("[(Favorite)]")
                && riverside.contains("(612) 555-1040") && riverside.contains("\nPickup hours\n"));
        // the icon's app_red pixels at the toolbar's end: the outline has fewer than the filled icon, but some
        int[] red = new int[2];
        for (int i = 0; i < 2; i++) {
            BufferedImage shot = ImageIO.read(i == 0 ? filled : outline);
            for (int y = 0; y < 112; y++)
                for (int x = shot.getWidth() / 2; x < shot.getWidth(); x++)
                    if ((shot.getRGB(x, y) & 0xFFFFFF) == 0xD32F2F) red[i]++;
        }
        assertTrue(Arrays.toString(red), red[1] > 0 && red[1] < red[0] * 3 / 4);
        String favorites = Journey.screenAfter(transcript, "wait 1600");
        assertTrue(favorites, favorites.contains("[(Riverside)]") && favorites.contains("[(University Plaza)]")
                && !favorites.contains("Main Street"));
        String left = Journey.screenAfter(transcript, "wait 1700");
        assertTrue(left, left.contains("[(University Plaza)]") && !left.contains("Riverside") && !left.contains("Main Street"));
        // University Plaza, favorited before and opened again from the list: Favorite takes it off
        String none = Journey.lastScreen(transcript);
        assertTrue(none, none.startsWith("== StoreHomeFragmentWrapper") && none.contains("[Favorites]")
                && !none.contains("University Plaza") && !none.contains("Riverside"));
    }

    @Test
    public void theFindTabListsTheStoresAroundASearchedAddress() throws Exception {
        String transcript = Journey.playLegacy(TO_WELCOME[0], TO_WELCOME[1], TO_WELCOME[2], TO_WELCOME[3],
                "tap Continue as guest", "tap Find", "wait 1000", "tap Direction", "wait 2000", "tap Search",
                "type 2500 Lake St", "wait 2000", "tap Map", "wait 1000", "print", "tap Lake Avenue", "wait 2001", "back",
                "wait 1001", "tap Select filter", "wait 500", "back", "wait 400");
        // the rows' distances (from the device, located by Direction) in miles: Lake Avenue's row shows its unit, under its
        // street, then the order type and its hours
        String list = Journey.screenAfter(transcript, "print");
        assertTrue(list, list.contains("[(Lake Avenue)]\n2200 Lake Ave\nMinneapolis, MN 55402\n2.60\nmi\nPickup:\n12:00 AM - 11:59 PM\n"));
        // the detail reads as a store does: title, street and city, the distance with its unit, phone, hours, buttons
        String detail = Journey.screenAfter(transcript, "wait 2001");
        detail = detail.substring(detail.indexOf("(Back)"));
        assertTrue(detail, detail.contains("\n2200 Lake Ave\n2200 Lake Ave\nMinneapolis, MN\n2.60\nmi\n(612) 555-1020\n")
                && detail.indexOf("\nPickup hours\n") > detail.indexOf("(612) 555-1020")
                && detail.indexOf("[Start new order]") > detail.indexOf("\nCurbside hours\n"));
        String screen = Journey.screenAfter(transcript, "wait 500");
        // around Lake St: Lake Avenue, which the nearby list lacks; University Plaza, on it, is out of the area
        assertTrue(screen, screen.contains("[(Lake Avenue)]") && !screen.contains("University Plaza"));
        // open all day in the stores' zone; the filter panel names the amenities
        assertTrue(screen, screen.contains("12:00 AM - 11:59 PM") && screen.contains("Mobile ordering & rewards")
                && screen.contains("Wi-Fi") && screen.contains("Outdoor seating") && !screen.contains("drivethru"));
        // Back closes the filter panel (the search bar it hid shows again), not the app
        String closed = Journey.lastScreen(transcript);
        assertTrue(closed, closed.startsWith("== DashboardActivity") && closed.contains("[Select filter]"));
    }

    @Test
    public void anOrderStartsAtTheChosenStoreForTheChosenOrderType() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(actions("tap Order", "tap Start new order", "wait 2000",
                "tap Main Street", "wait 1000", "tap Continue", "wait 2000", "print", "tap Drive-thru", "tap Submit",
                "wait 3000", "tap Burgers", "wait 1000")));
        String types = Journey.screenAfter(transcript, "print");
        // Main Street takes drive-thru and pickup orders, not curbside ones
        assertTrue(types, types.startsWith("== SelectOrderTypeActivity") && types.contains("Drive-thru")
                && types.contains("Pickup inside") && !types.contains("Curbside"));
        String menu = Journey.lastScreen(transcript.substring(0, transcript.indexOf("\n> tap Burgers")));
        assertTrue(menu, menu.startsWith("== MenuFragmentWrapperActivity") && menu.contains("[Burgers]")
                && menu.contains("[Sides]"));
        // the product list: its products, no product's add button, no read-only Find store
        String products = Journey.lastScreen(transcript);
        assertTrue(products, products.startsWith("== ProductListActivity") && products.contains("[Cheeseburger  $4.29]")
                && !products.contains("Add or update product") && !products.contains("Find store"));
    }

    @Test
    public void theCurbsideOrderOfAMemberAsksFirstForTheCarsTypeThenItsColour() throws Exception {
        // at Lake Avenue (the curbside store), which "nearby" lists first
        System.setProperty("device.location", "44.9485,-93.2985");
        String transcript;
        try {
            transcript = Journey.playLegacy(loggedIn(actions("tap Order", "tap Start new order", "wait 2000",
                    "tap Lake Avenue", "wait 1000", "tap Continue", "wait 2000", "tap Curbside", "tap Submit",
                    "wait 3000", "print", "tap SUV", "tap Continue", "wait 2001", "tap Enter manually", "wait 1000")));
        } finally {
            System.setProperty("device.location", "44.9778,-93.2650");
        }
        String type = Journey.screenAfter(transcript, "print");
        assertTrue(type, type.startsWith("== CheckoutSelectCarTypeActivity") && type.contains("[SUV]"));
        String colour = Journey.screenAfter(transcript, "wait 2001");
        assertTrue(colour, colour.startsWith("== CheckoutSelectCarColorActivity"));
        // Enter manually: a field for each of the basket's car fields, the chosen type in its own, then Continue
        String fields = Journey.lastScreen(transcript);
        assertTrue(fields, fields.startsWith("== CheckoutCustomFieldsActivity")
                && fields.contains("\n<Select Car Type: SUV>\n<Select Car Color: >\n[Continue]\n"));
    }

    /** Back with the Find tab's filter panel open closes it; after Done, Back closes a store's detail opened from the list. */
    @Test
    public void backClosesTheFilterPanelAndAfterDoneAStoresDetail() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(actions("tap Find", "wait 1000", "tap Direction", "wait 2001",
                "tap Map", "tap Select filter", "wait 500", "back", "wait 400", "tap Select filter", "wait 501",
                "tap Done", "wait 401", "tap Main Street", "wait 2002", "back", "wait 1002")));
        String closed = Journey.screenAfter(transcript, "wait 400");
        assertTrue(closed, closed.startsWith("== DashboardActivity") && closed.contains("[Select filter]"));
        String detail = Journey.screenAfter(transcript, "wait 2002");
        assertTrue(detail, detail.contains("(612) 555-1010") && detail.contains("\nPickup hours\n"));
        String back = Journey.lastScreen(transcript);
        assertTrue(back, back.startsWith("== DashboardActivity") && back.contains("[(Main Street)]")
                && !back.contains("(612) 555-1010"));
    }

    @Test
    public void aProductIsFoundAndAddedWithItsModifiers() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(TO_MENU, actions("tap Burgers", "wait 1000",
                "tap Search the menu", "wait 1000", "type Onion", "wait 1000", "print", "back",
                "tap Cheeseburger", "wait 2000", "tap Double", "wait 1000", "tap Bacon", "wait 1000",
                "tap Add or update product", "wait 2000",
                "tap Burgers", "tap Basket", "wait 2000")));
        String found = Journey.screenAfter(transcript, "print");
        assertTrue(found, found.startsWith("== ProductSearchActivity") && found.contains("Onion Rings")
                && !found.contains("Fries"));
        String product = Journey.screenAfter(transcript, "tap Cheeseburger");
        assertTrue(product, product.startsWith("== ProductActivity") && product.contains("Size *")
                && product.contains("[Double  +$1.50]") && product.contains("[Bacon  +$1.00]"));
        String basket = Journey.lastScreen(transcript);
        // $4.29 with a double ($1.50) and bacon ($1.00): the line's price under its name
        assertTrue(basket, basket.startsWith("== BasketActivity") && basket.contains("1 Cheeseburger\n$6.79"));
    }

    @Test
    public void aBasketOfTwoProductsIsSubmitted() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(TO_MENU, TO_BASKET, actions("tap Delete order", "tap No", "tap Checkout", "wait 3000")));
        String basket = Journey.screenAfter(transcript, "tap Checkout");
        String screen = Journey.lastScreen(transcript);
        assertTrue(transcript, transcript.contains("1 Cheeseburger") && transcript.contains("1 Fries")
                && transcript.contains("$9.28"));
        assertTrue(screen, screen.startsWith("== PendingOrderActivity") && screen.contains("Order type: Drivethru")
                && screen.contains("100 Main St"));
        assertFalse(basket, basket.contains("(nothing on the screen"));
        String delete = Journey.screenAfter(transcript, "tap Delete order");
        assertTrue(delete, delete.contains("Delete order\nDelete this order?\n") && delete.contains("[Delete order]"));
    }

    /** The basket's Change store shows the store selection over the basket; a store picked there goes on to its order type. */
    @Test
    public void theBasketsChangeStoreOpensTheStoreSelection() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(TO_MENU, TO_BASKET, actions("tap Change store", "wait 2000",
                "tap University Plaza", "wait 1000", "tap Continue #2", "wait 2000")));
        String selection = Journey.screenAfter(transcript, "tap University Plaza");
        assertTrue(selection, selection.contains("[(University Plaza)]") && selection.contains("[Recent]"));
        String screen = Journey.lastScreen(transcript);
        assertTrue(screen, screen.startsWith("== SelectOrderTypeActivity") && screen.contains("Choose your order type"));
    }

    /**
     * A cheeseburger as it comes (its default size, Single) and fries; the basket offers the member's reward; back
     * from the placed order is the dashboard, not the menu of the basket just ordered.
     */
    @Test
    public void aCheeseburgerAsItComesIsOrderedAndTheMenuCloses() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(TO_MENU, actions("tap Burgers", "wait 1000", "tap Cheeseburger",
                "wait 2000", "tap Add or update product", "wait 2000", "back", "wait 1000", "tap Sides", "wait 1000",
                "tap Fries", "wait 1000", "tap Add or update product", "wait 2000", "tap Basket", "wait 2000", "print",
                "tap Checkout", "wait 3000", "back", "wait 1000")));
        String basket = Journey.screenAfter(transcript, "print");
        assertTrue(basket, basket.contains("1 Cheeseburger\n$4.29") && basket.contains("Welcome Treat")
                && !basket.contains("You have no rewards to apply."));
        String screen = Journey.lastScreen(transcript);
        // the recent order under its store, with the day it was placed (not the API's raw "yyyyMMdd HH:mm")
        assertTrue(screen, screen.startsWith("== DashboardActivity")
                && screen.matches("(?s).*\\nMain Street\\n[A-Z][a-z]{2} \\d{1,2}, \\d{4}  \\$.*"));
    }

    /** The member's reward, opened from the basket and applied, shows in the basket and takes its price off the total. */
    @Test
    public void aRewardIsAppliedInTheBasket() throws Exception {
        String transcript = Journey.playLegacy(loggedIn(TO_MENU, actions("tap Burgers", "wait 1000", "tap Cheeseburger",
                "wait 2000", "tap Add or update product", "wait 2000", "back", "wait 1000", "tap Sides", "wait 1000",
                "tap Fries", "wait 1000", "tap Add or update product", "wait 2000", "tap Basket", "wait 2000", "print",
                "tap Welcome Treat", "wait 2000", "tap Apply", "wait 3000", "tap Welcome Treat", "wait 2500", "back", "wait 1000",
                "tap Checkout", "wait 3000")));
        String basket = Journey.screenAfter(transcript, "print");
        assertTrue(basket, basket.startsWith("== BasketActivity\n$6.78\n"));
        String applied = Journey.lastScreen(transcript.substring(0, transcript.indexOf("\n> tap Checkout")));
        assertTrue(applied, applied.startsWith("== BasketActivity\n$4.29\n") && applied.contains("Welcome Treat\nApplied"));
        // the applied reward, opened again, offers to take it off the order
        String reward = Journey.screenAfter(transcript, "wait 2500");
        assertTrue(reward, reward.contains("Remove from order"));
    }

    /** After an order, a store's detail (the Find tab's) starts a new order there: its order type comes next. */
    @Test
    public void aStoresDetailStartsANewOrderAfterAnOrder() throws Exception {
        String screen = Journey.lastScreen(Journey.playLegacy(loggedIn(TO_MENU, actions("tap Burgers", "wait 1000",
                "tap Cheeseburger", "wait 2000", "tap Add or update product", "wait 2000", "tap Basket", "wait 2000",
                "tap Checkout", "wait 3000", "back", "wait 1000", "tap Find", "wait 1000", "tap Direction", "wait 2001",
                "tap Map", "tap Main Street", "wait 2002", "tap Start new order", "wait 2000"))));
        assertTrue(screen, screen.startsWith("== SelectOrderTypeActivity"));
    }

    @Test
    public void thePendingOrderOpensItsDetail() throws Exception {
        String screen = Journey.lastScreen(Journey.playLegacy(loggedIn(TO_MENU, TO_BASKET,
                actions("tap Checkout", "wait 3000", "tap Order", "wait 2000"))));
        assertTrue(screen, screen.startsWith("== OrderDetailActivity") && screen.contains("Order pending")
                && screen.contains("Double, Pickles, Bacon") && screen.contains("1 Fries") && screen.contains("[Cancel order]"));
    }
}

package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;

/**
 * M31-M38, deals, rewards and the receipt scan: each journey starts the app afresh (first-run onboarding as a
 * guest) and, where the job needs an account, signs in through My Account's sign-in sheet as fan@example.com
 * (the stub's sign-in email code is off for this class: that step is AccountAccessJourneyTest's journey). The device is at 100 Main
 * St, Minneapolis, by the Main Street store; the servers start before the first Application reads their addresses. The servers' state
 * carries between the tests (a paper receipt earns points once), so each receipt test uses its own receipt.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RewardsJourneyTest {

    /** The loading screen of a later test of the class takes longer than the first one's. */
    private static final String[] AS_GUEST = {"wait 8000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000"};

    @BeforeClass
    public static void settings() throws Exception {
        System.setProperty("stub.ordering.mfa", "off");
        System.setProperty("device.location", "44.9801,-93.2651");
        Journey.startServers();
    }

    /** The guest's way home, then ACTIONS. */
    private static String asGuest(String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(AS_GUEST));
        all.addAll(Arrays.asList(actions));
        return Journey.play(all.toArray(new String[0]));
    }

    /** Home, signed in through My Account's sign-in sheet, then ACTIONS. */
    private static String signedIn(String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(AS_GUEST));
        all.addAll(Arrays.asList("tap My Account", "tap Sign in / Sign up", "tap SIGN IN", "wait 1000", "type fan@example.com",
                "tap Enter your password", "type Password1!", "tap Sign in", "wait 2000"));
        all.addAll(Arrays.asList(actions));
        return Journey.play(all.toArray(new String[0]));
    }

    /**
     * Home with location access granted on the first-run screen (the device is at 100 Main St, Minneapolis, by the
     * Main Street store), signed in, then ACTIONS.
     */
    private static String signedInNearMainStreet(String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList("wait 8000", "tap CONTINUE AS GUEST", "tap Enable location access",
                "wait 2000", "tap My Account", "tap Sign in / Sign up", "tap SIGN IN", "wait 1000", "type fan@example.com",
                "tap Enter your password", "type Password1!", "tap Sign in", "wait 2000"));
        all.addAll(Arrays.asList(actions));
        return Journey.play(all.toArray(new String[0]));
    }

    /** My Account's receipt scan, the code typed by hand and submitted, then ACTIONS. */
    private static String receiptByHand(String code, String... actions) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList("tap SCAN RECEIPT", "tap Enter code manually",
                "type " + code, "tap Submit", "wait 1000"));
        all.addAll(Arrays.asList(actions));
        return signedIn(all.toArray(new String[0]));
    }

    /** M31: a guest's deals tab offers the sign-in card instead of a list. */
    @Test
    public void m31aGuestSeesTheDealsSignInCard() throws Exception {
        String screen = Journey.lastScreen(asGuest("tap Deals"));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("GET APP-ONLY DEALS"));
    }

    /** M31: a signed-in fan's deals tab lists the fan's deals. */
    @Test
    public void m31bSignedInFanSeesTheDeals() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Deals", "wait 1000"));
        assertTrue(screen, screen.contains("FREE FRIES"));
        assertTrue(screen, screen.contains("HALF-PRICE BLENDED TREAT"));
    }

    /**
     * M32: a deal's detail offers mobile ordering and shows the code to redeem it in the restaurant; on a device that
     * has not let the app use its location yet, "Redeem with 5 digit code" asks for it in the system's dialog
     * (notifications are allowed, so the home asks for nothing before: one request at a time). Don't allow: the
     * redeem waits on the location (the pending dialog); its "Turn on location" redeems again, which explains and asks
     * again; Allowed, the redeem goes on to the nearest restaurant's redeem info, whose "Get my deal code" shows the code
     * (m32c).
     */
    @Test
    public void m32DealDetailShowsItsInRestaurantCode() throws Exception {
        String t;
        System.setProperty("device.location.allowed", "asks");
        try {
            t = signedIn("tap Deals", "tap FREE FRIES", "wait 1200", "tap Redeem with 5 digit code", "tap Don't allow",
                    "tap Turn on location", "tap Turn on location", "tap Allow", "tap Redeem with 5 digit code", "wait 1500");
        } finally {
            System.clearProperty("device.location.allowed");
        }
        String screen = Journey.screenAfter(t, "wait 1200");
        assertTrue(screen, screen.contains("Use in mobile order"));
        assertTrue(screen, screen.contains("Redeem in restaurant"));
        assertTrue(screen, screen.contains("900080125873772157"));
        String asked = Journey.screenAfter(t, "tap Redeem with 5 digit code");
        assertTrue(asked, asked.contains("access this device's location?") && asked.contains("[Allow]")
                && asked.contains("[Don't allow]"));
        String pending = Journey.screenAfter(t, "tap Don't allow");
        assertTrue(pending, pending.contains("We use your location to find the restaurants near you.") && pending.contains("[Not now]"));
        assertFalse(pending, pending.contains("[Allow]"));
        String again = Journey.screenAfter(t, "tap Turn on location");
        assertTrue(again, again.contains("We use your location to find the restaurants near you.") && !again.contains("[Allow]"));
        // (its code is not taken here: the servers' state carries to the next tests, which put the deal on an order)
        String info = Journey.lastScreen(t);
        assertTrue(info, info.contains("Free Fries") && info.contains("[Get my deal code]"));
    }

    /** M33: a guest's rewards tab is the guest rewards screen (its sign-in button), not a points list. */
    @Test
    public void m33aGuestSeesTheGuestRewardsScreen() throws Exception {
        String screen = Journey.lastScreen(asGuest("tap Rewards", "wait 2000"));
        assertTrue(screen, screen.contains("Sign in / Sign up"));
        assertFalse(screen, screen.contains("AVAILABLE POINTS"));
    }

    /** M33: a signed-in fan's rewards tab shows the points and the rewards they buy. */
    @Test
    public void m33bSignedInFanSeesPointsAndRewards() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Rewards", "wait 1000"));
        assertTrue(screen, screen.contains("AVAILABLE POINTS"));
        assertTrue(screen, screen.contains("400"));
        assertTrue(screen, screen.contains("Free Dipped Cone 250 pts reward"));
    }

    /**
     * M34: a reward the points reach opens its detail: use it in a mobile order, or its code in the restaurant, and
     * its terms.
     */
    @Test
    public void m34RewardDetailOffersUseInOrderAndItsCode() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Rewards", "wait 1000", "tap Free Dipped Cone 250 pts reward",
                "wait 1000"));
        assertTrue(screen, screen.contains("250 PTS REWARD"));
        assertTrue(screen, screen.contains("Use in mobile order"));
        assertTrue(screen, screen.contains("Scan to redeem in restaurant"));
        // The terms are the content server's reward legal copy, not the fan's member id.
        assertTrue(screen, screen.contains("Points have no cash value. Rewards at participating locations."));
        assertFalse(screen, screen.contains("M5001"));
    }

    /**
     * M36: the rewards list's about link opens the about screen with the content server's three entries; its FAQ opens
     * the FAQ page of the fan's country; its FIND LOCATION opens the participating-location finder, which Back leaves.
     */
    @Test
    public void m36AboutRewardsShowsTheProgram() throws Exception {
        String t = signedIn("tap Rewards", "wait 1000", "tap About rewards", "wait 1000", "tap FAQ",
                "tap FIND LOCATION", "wait 1500", "back");
        String screen = Journey.screenAfter(t, "tap FAQ");
        assertTrue(screen, screen.contains("(opens outside the program: https://example.org/us/faq)"));
        assertTrue(screen, screen.contains("Order in the app or scan in store"));
        assertTrue(screen, screen.contains("FIND LOCATION"));
        assertTrue(t, Journey.screenAfter(t, "wait 1500").contains("Find participating location"));
        String back = Journey.lastScreen(t);
        assertTrue(back, back.contains("About rewards") && !back.contains("Find participating location"));
    }

    /**
     * M37: the rewards list's SCAN opens the in-store scan screen with the fan's code as a barcode for the register
     * and the fan's alternate id (the phone number).
     */
    @Test
    public void m37InStoreScanShowsTheFansCode() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Rewards", "wait 1000", "tap SCAN", "wait 1000"));
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Scan at register"));
        assertTrue(screen, screen.contains("(Barcode)"));
        assertTrue(screen, screen.contains("ID: (555) 010-0100"));
        assertTrue(screen, screen.contains("Look at you earning"));
        assertTrue(screen, screen.contains("SCAN A RECEIPT"));
    }

    /**
     * M34, M29: the reward's order (a Dipped Cone free with a Blended Treat, paid by a saved card) is ordered again
     * from the home's recents: the new cart carries no reward, so it lists none applied. It spends the points, so it
     * runs after m35's balance.
     */
    @Test
    public void m37bARewardsOrderOrderedAgainLeavesTheRewardOffTheNewCart() throws Exception {
        String t = signedInNearMainStreet("tap Rewards", "wait 1000", "tap Free Dipped Cone 250 pts reward", "wait 1000",
                "tap Use in mobile order", "wait 1000", "tap 100 MAIN ST", "tap Select location", "wait 2200", "back",
                "tap Order", "wait 1000", "tap Frozen Treats", "tap Blended Treat", "wait 1000", "tap Add to order",
                "wait 1000", "tap View cart", "wait 1500", "tap Checkout", "wait 1500", "tap Credit card ending in 4444",
                "tap Submit order", "wait 3000", "back", "wait 1500", "tap Main Street $6.04", "wait 2000");
        String cart = Journey.screenAfter(t, "wait 1500");
        assertTrue(cart, cart.contains("[Free Dipped Cone]") && cart.contains("Blended Treat"));
        String placed = Journey.screenAfter(t, "wait 3000");
        assertTrue(placed, placed.contains("Order #OLO") && placed.contains("Discount\n-$4.29\nFree Dipped Cone"));
        String again = Journey.lastScreen(t);
        assertTrue(again, again.contains("Dipped Cone") && again.contains("Blended Treat") && again.contains("[Checkout]"));
        assertFalse(again, again.contains("[Free Dipped Cone]"));
    }

    /**
     * M38: a receipt code typed by hand earns its points (the stub's $12 receipt: 120); back on My Account (after the
     * hub's 5 s of watching on), the hub's points have grown by them.
     */
    @Test
    public void m38aReceiptCodeByHandEarnsPoints() throws Exception {
        String t = receiptByHand("41001202612140001", "tap Close", "back", "wait 5000", "back", "wait 1000");
        String screen = Journey.screenAfter(t, "tap Submit");
        assertTrue(screen, screen.contains("Points: 120"));
        assertTrue(screen, screen.contains("Go to rewards"));
        // the hub's points grew by the receipt's 120 (earlier journeys of the class changed the fan's balance)
        java.util.regex.Matcher was = java.util.regex.Pattern.compile("\n(\\d+) PTS\n")
                .matcher(t.substring(0, t.indexOf("\n> tap SCAN RECEIPT")));
        int before = -1;
        while (was.find()) before = Integer.parseInt(was.group(1));
        String hub = Journey.lastScreen(t);
        assertTrue(hub, hub.contains("Hi, Pat") && hub.contains("\n" + (before + 120) + " PTS\n"));
    }

    /** M38: a receipt that already earned points is refused with the server's message. */
    @Test
    public void m38bReceiptAlreadyUsedIsRefused() throws Exception {
        String screen = Journey.lastScreen(receiptByHand("41002202612140002", "tap Close", "wait 1000",
                "tap Submit", "wait 1000"));
        assertTrue(screen, screen.contains("This receipt already earned points"));
    }

    /** M38: a code of the wrong length never reaches the server: the field shows the length error. */
    @Test
    public void m38cReceiptCodeOfWrongLengthShowsTheLengthError() throws Exception {
        String screen = Journey.lastScreen(receiptByHand("123"));
        assertTrue(screen, screen.contains("The loyalty summary number has 17 digits."));
        assertFalse(screen, screen.contains("Points:"));
    }

    /**
     * M38: a receipt scanned by the camera: the camera (the device.camera.frames stand-in) sees the $5.25 receipt's
     * printed barcode, the app reads it from the frame and the points earned (50, ten a whole dollar) show.
     */
    @Test
    public void m38dReceiptScannedByTheCameraEarnsPoints() throws Exception {
        String screen = Journey.lastScreen(receiptScanned("41003202612150004"));
        assertTrue(screen, screen.contains("(Points: 50)"));
        assertTrue(screen, screen.contains("[Go to rewards]"));
    }

    /**
     * M38: the same receipt scanned again (after m38d) is refused with the server's message on the camera screen;
     * Close takes the message away and the camera scans on.
     */
    @Test
    public void m38eReceiptScannedAgainIsRefused() throws Exception {
        String run = receiptScanned("41003202612150004", "print", "tap Close", "wait 1000");
        String screen = Journey.screenAfter(run, "print");
        assertTrue(screen, screen.contains("This receipt already earned points"));
        assertFalse(screen, screen.contains("Points:"));
        String closed = Journey.lastScreen(run);
        assertFalse(closed, closed.contains("This receipt already earned points"));
    }

    /**
     * My Account's receipt scan with the camera, which sees a photograph of a receipt whose barcode reads CODE (the
     * device.camera.frames stand-in: a Code 128 picture written for the test), then ACTIONS.
     */
    private static String receiptScanned(String code, String... actions) throws Exception {
        File frames = Files.createTempDirectory("receipt-frames").toFile();
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 120);
        BufferedImage photo = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bars.getWidth(); x++) {
            for (int y = 0; y < bars.getHeight(); y++) photo.setRGB(x, y, bars.get(x, y) ? 0 : 0xFFFFFF);
        }
        ImageIO.write(photo, "png", new File(frames, "receipt.png"));
        System.setProperty("device.camera.frames", frames.getPath());
        try {
            List<String> all = new ArrayList<>(Arrays.asList("tap SCAN RECEIPT", "tap Scan receipt", "wait 2000"));
            all.addAll(Arrays.asList(actions));
            return signedIn(all.toArray(new String[0]));
        } finally {
            System.clearProperty("device.camera.frames");
        }
    }

    /**
     * M35, M38: the points a receipt earned show up in the rewards list's balance (400 + the $8.10 receipt's 80, ten a whole dollar) and
     * in the rewards history; "Go to rewards" went to the rewards tab: My Account shows its hub again.
     */
    @Test
    public void m35RewardsHistoryGrowsWithAReceipt() throws Exception {
        String t = receiptByHand("41003202612140003", "tap Go to rewards", "wait 1000", "tap Rewards history", "wait 2100",
                "back", "tap My Account");
        String rewards = Journey.screenAfter(t, "tap Go to rewards");
        assertTrue(rewards, rewards.contains("AVAILABLE POINTS\n480\n"));
        String screen = Journey.screenAfter(t, "wait 2100");
        assertTrue(screen, screen.contains("Bonus points earned"));
        assertTrue(screen, screen.contains("Points earned"));
        String account = Journey.lastScreen(t);
        assertTrue(account, account.contains("[SCAN RECEIPT Earn points for an in-store purchase]"));
        assertFalse(account, account.contains("AVAILABLE POINTS"));
    }

    /**
     * M32: a deal the order refuses ($2 off needs a $10 subtotal, the new cart is empty): after the restaurant pick the
     * deal's sheet shows again with its "unable" message, and the deal stays off the order.
     */
    @Test
    public void m32aDealTheOrderRefusesSaysSo() throws Exception {
        String t = signedInNearMainStreet("tap Deals", "wait 1000", "tap $2 OFF YOUR ORDER", "wait 1000",
                "tap Use in mobile order", "wait 1000", "tap 75 RIVER RD", "tap Select location", "wait 2200");
        String detail = Journey.lastScreen(t);
        assertTrue(detail, detail.contains("$2 Off Your Order") && detail.contains("Sorry we are unable"));
        assertFalse(detail, detail.contains("Deal added"));
    }

    /**
     * M32: "Use in mobile order" with no cart yet picks the restaurant first; the new cart comes back with the deal on
     * it (the deals list marks it applied, the cart lists it), and the cart's remove takes it off again.
     */
    @Test
    public void m32bDealGoesOntoANewCartAndComesOffIt() throws Exception {
        String t = signedInNearMainStreet("tap Deals", "wait 1000", "tap FREE FRIES", "wait 1000",
                "tap Use in mobile order", "wait 1000", "tap 100 MAIN ST", "tap Select location", "wait 2200",
                "tap Dismiss", "back", "wait 1500", "tap View cart", "wait 1000", "tap Remove #2", "wait 1000");
        String detail = Journey.screenAfter(t, "wait 2200");
        assertTrue(detail, detail.contains("Deal added") && detail.contains("We've applied your deal"));
        // the count comes with the cart's read after Back
        String list = Journey.screenAfter(t, "wait 1500");
        assertTrue(list, list.matches("(?s).*FREE FRIES Expires \\d\\d/\\d\\d/\\d{4} Applied.*"));
        // the deal put its fries in the cart: the cart button counts them
        assertTrue(list, list.contains("(View cart, 1 item)"));
        String cart = Journey.screenAfter(t, "tap View cart");
        assertTrue(cart, cart.contains("[Free Fries]") && cart.contains("Main Street"));
        String left = Journey.lastScreen(t);
        assertFalse(left, left.contains("[Free Fries]"));
        assertTrue(left, left.contains("Fries"));
    }

    /**
     * M32: a store picked from the Order tab leaves the deals alone: the deal detail opened next still offers "Use in
     * mobile order" (the pick's result carries no new cart for a deal).
     */
    @Test
    public void m32dStorePickedFromTheOrderTabAppliesNoDeal() throws Exception {
        String t = signedInNearMainStreet("tap Order", "tap Select a location", "tap Pickup", "tap 100 MAIN ST",
                "wait 1500", "tap Deals", "wait 1000", "tap FREE FRIES", "wait 1500");
        assertTrue(t, Journey.screenAfter(t, "wait 1500").contains("[Pickup from Main Street]"));
        String detail = Journey.lastScreen(t);
        assertTrue(detail, detail.contains("Free Fries") && detail.contains("[Use in mobile order]"));
        assertFalse(detail, detail.contains("Deal added"));
    }

    /** M34: a store picked from the Order tab leaves no cart result that applies the next reward opened. */
    @Test
    public void m34cStorePickedFromTheOrderTabAppliesNoReward() throws Exception {
        String t = signedInNearMainStreet("tap Order", "tap Select a location", "tap Pickup", "tap 100 MAIN ST",
                "wait 1500", "tap Rewards", "wait 1000", "tap Free Dipped Cone 250 pts reward", "wait 1500");
        String detail = Journey.lastScreen(t);
        assertTrue(detail, detail.contains("[Use in mobile order]"));
        assertFalse(detail, detail.contains("Reward added to order"));
    }

    /**
     * M34: with 400 points the 250-point reward goes onto the order: "Use in mobile order" picks the restaurant, the
     * new cart comes back with the reward (the bar's cart button counts its product), and its remove takes it off
     * again.
     */
    @Test
    public void m34bRewardThePointsAllowGoesOntoTheOrderAndComesOff() throws Exception {
        String t = signedInNearMainStreet("tap Rewards", "wait 1000", "tap Free Dipped Cone 250 pts reward", "wait 1000",
                "tap Use in mobile order", "wait 1000", "tap 100 MAIN ST", "tap Select location", "wait 2200",
                "back", "tap Free Dipped Cone 250 pts reward", "wait 1000", "tap Remove", "wait 1000");
        String added = Journey.screenAfter(t, "wait 2200");
        assertTrue(added, added.contains("Reward added to order") && added.contains("Free Dipped Cone"));
        // the reward put its cone in the cart: the cart button counts it
        String list = Journey.screenAfter(t, "back");
        assertTrue(list, list.contains("(View cart, 1 item)"));
        String left = Journey.lastScreen(t);
        assertTrue(left, left.contains("[Use in mobile order]"));
        assertFalse(left, left.contains("Reward added to order"));
    }

    /**
     * M32: a deal redeemed in the restaurant: "Redeem with 5 digit code" finds the nearest restaurant and opens the
     * redeem info; "Get my deal code" redeems it there and shows the code the counter takes, counting down from 15
     * minutes. Back on the deals list the active deal's card counts down too, and opens the code again; so does the
     * deal's redeem while its code counts down.
     */
    @Test
    public void m32cDealRedeemedInStoreShowsItsCodeAndCountdown() throws Exception {
        String t = signedInNearMainStreet("tap Deals", "wait 1000", "tap HALF-PRICE BLENDED TREAT", "wait 1000",
                "tap Redeem with 5 digit code", "wait 1500", "tap Get my deal code", "wait 2100", "back", "back", "back",
                "wait 1100", "tap Your active deal", "back", "tap HALF-PRICE BLENDED TREAT", "wait 1000",
                "tap Redeem with 5 digit code");
        // The info screen opens once the nearest restaurant is found.
        String info = Journey.screenAfter(t, "wait 1500");
        assertTrue(info, info.contains("Half-price Blended Treat") && info.contains("[Get my deal code]"));
        String code = Journey.screenAfter(t, "tap Get my deal code");
        assertTrue(code, code.contains("Deal redeemed") && code.contains("Redeem in restaurant"));
        assertTrue(code, code.matches("(?s).*In restaurant code\n[0-9]{5}\nDeal expires in\n1[45]:[0-9]{2}.*"));
        String later = Journey.screenAfter(t, "wait 2100");
        assertTrue(later, later.matches("(?s).*Deal expires in\n14:5[0-9].*"));
        String list = Journey.screenAfter(t, "wait 1100");
        assertTrue(list, list.matches("(?s).*\\[YOUR ACTIVE DEAL Half-price Blended Treat Expires in 14:[0-9]{2}\\].*"));
        String again = Journey.screenAfter(t, "tap Your active deal");
        assertTrue(again, again.contains("Deal redeemed") && again.contains("In restaurant code"));
        String redeemAgain = Journey.lastScreen(t);
        assertTrue(redeemAgain, redeemAgain.contains("Deal redeemed") && redeemAgain.contains("Deal expires in"));
    }
}

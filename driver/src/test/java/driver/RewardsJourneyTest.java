package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * M31-M38, deals, rewards and the receipt scan: each journey starts the app afresh (first-run onboarding as a
 * guest) and, where the job needs an account, signs in through My Account's sign-in sheet as fan@example.com
 * (the stub's sign-in email code is off for this class: that step is issue 8's journey). The servers' state
 * carries between the tests (a paper receipt earns points once), so each receipt test uses its own receipt.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RewardsJourneyTest {

    /** The loading screen of a later test of the class takes longer than the first one's. */
    private static final String[] AS_GUEST = {"wait 8000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000"};

    @BeforeClass
    public static void settings() {
        System.setProperty("stub.ordering.mfa", "off");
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
        all.addAll(Arrays.asList("tap My Account", "tap Sign in sign up", "tap SIGN IN", "wait 1000", "type fan@example.com",
                "tap Password hint", "type Password1!", "tap Sign in", "wait 2000"));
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

    /** M32: a deal's detail offers mobile ordering and shows the code to redeem it in the restaurant. */
    @Test
    public void m32DealDetailShowsItsInRestaurantCode() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Deals", "tap FREE FRIES", "wait 1000"));
        assertTrue(screen, screen.contains("Use in mobile order"));
        assertTrue(screen, screen.contains("Redeem in restaurant"));
        assertTrue(screen, screen.contains("900080125873772157"));
    }

    /** M33: a guest's rewards tab is the guest rewards screen (its sign-in button), not a points list. */
    @Test
    public void m33aGuestSeesTheGuestRewardsScreen() throws Exception {
        String screen = Journey.lastScreen(asGuest("tap Rewards", "wait 2000"));
        assertTrue(screen, screen.contains("Sign in sign up"));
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

    /** M34: a reward the points reach opens its detail: use it in a mobile order, or its code in the restaurant. */
    @Test
    public void m34RewardDetailOffersUseInOrderAndItsCode() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Rewards", "wait 1000", "tap Free Dipped Cone 250 pts reward",
                "wait 1000"));
        assertTrue(screen, screen.contains("250 PTS REWARD"));
        assertTrue(screen, screen.contains("Use in mobile order"));
        assertTrue(screen, screen.contains("Scan to redeem in restaurant"));
    }

    /** M36: the rewards list's about link opens the about screen with the content server's three entries. */
    @Test
    public void m36AboutRewardsShowsTheProgram() throws Exception {
        String screen = Journey.lastScreen(signedIn("tap Rewards", "wait 1000", "tap About rewards", "wait 1000"));
        assertTrue(screen, screen.contains("Order in the app or scan in store"));
        assertTrue(screen, screen.contains("FIND LOCATION"));
        assertTrue(screen, screen.contains("FAQ"));
    }

    /** M38: a receipt code typed by hand earns its points (the stub's $12 receipt: 120). */
    @Test
    public void m38aReceiptCodeByHandEarnsPoints() throws Exception {
        String screen = Journey.lastScreen(receiptByHand("41001202612140001"));
        assertTrue(screen, screen.contains("Points: 120"));
        assertTrue(screen, screen.contains("Go to rewards"));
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
        assertTrue(screen, screen.contains("Error length"));
        assertFalse(screen, screen.contains("Points:"));
    }

    /** M35: the points a receipt earned show up in the rewards history. */
    @Test
    public void m35RewardsHistoryGrowsWithAReceipt() throws Exception {
        String screen = Journey.lastScreen(receiptByHand("41003202612140003", "tap Go to rewards", "wait 1000",
                "tap Rewards history", "wait 2000"));
        assertTrue(screen, screen.contains("Bonus points earned"));
        assertTrue(screen, screen.contains("Points earned"));
    }
}

/*
 * End-to-end tests of the legacy app's loyalty screens: rewards on the home screen, points, the
 * reward catalog, a reward's terms and locations, and gift cards. Each test builds a list of
 * scripted actions, often through LegacyOrderingJourneyTest's loggedIn, which first signs up a new
 * member over HTTP. Journey plays the actions and returns one transcript. The test then cuts
 * single screens out of it by the action they follow, or takes the last one, and checks their text
 * or a screenshot's pixels. The servers are started once for the whole class before any test.
 */
package driver;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** L13, L14, L16: the legacy app's rewards and a reward's detail, the points and how they work, the gift cards. */
@RunWith(LegacyAppRun.Runner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LegacyLoyaltyJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        Journey.startServers();
    }

    @Test
    public void theHomeShowsTheMembersRewardAndItsDetail() throws Exception {
        // The route opens the welcome tile, goes back, opens Welcome Treat, redeems it and backs
        // out; each wait lets the next screen load before the following action.
        String transcript = LegacyAccountJourneyTest.nearTheStores(LegacyOrderingJourneyTest.loggedIn(
                LegacyOrderingJourneyTest.actions("print", "tap Welcome, Robin!", "wait 1000", "back", "tap Welcome Treat",
                        "wait 1500", "tap Redeem", "tap Use deal", "wait 1000", "back")));
        String home = Journey.screenAfter(transcript, "print");
        assertTrue(home, home.contains("Hi, Robin") && home.contains("[(Welcome Treat)]"));
        // a new member's points row says so in words
        assertTrue(home, home.contains("[(You have no points yet. Scan your code each time you order to earn points"
                + " toward rewards. Tap to open points screen)]"));
        // and shows them on the screen, over the button that scans the code
        assertTrue(home, home.contains("\nYou have no points yet.\nScan your code each time you order to earn points toward"
                + " rewards.\n[Scan to earn points]\n"));
        // the message tile opens on its page, with the message's end date
        String tile = Journey.screenAfter(transcript, "wait 1000");
        // The tile is meant to open on its own page, and "Through " leads the message's end date.
        assertTrue(tile, tile.startsWith("== BonusTilesDetailActivity") && tile.contains("Through "));
        String detail = Journey.screenAfter(transcript, "wait 1500");
        assertTrue(detail, detail.startsWith("== DealItemsDetailActivity") && detail.contains("Welcome Treat")
                && detail.contains("Expires "));
        // the redeemed reward shows its code
        String redeemed = Journey.lastScreen(transcript.substring(0, transcript.lastIndexOf("\n> back")));
        // The transcript is cut before its last "> back" line, so the screen read is the one still
        // showing the code. (?s) lets the dots span lines, so the match needs a line of exactly
        // six digits.
        assertTrue(redeemed, redeemed.startsWith("== DealItemsDetailActivity") && redeemed.matches("(?s).*\\n\\d{6}\\n.*"));
        // Back asks before the code is left
        String ask = Journey.lastScreen(transcript);
        // Leaving through the final back raises this confirmation rather than closing the screen.
        assertTrue(ask, ask.contains("Done with this reward?") && ask.contains("[Not now]"));
    }

    @Test
    public void theHomeShowsAMembersPointsOf500AndMoreDigitByDigit() throws Exception {
        String[] welcome = LegacyOrderingJourneyTest.TO_WELCOME;
        // The login here is typed by hand rather than through loggedIn, because this test needs
        // the seeded member with points, not a new member who has none.
        String transcript = Journey.playLegacy(welcome[0], welcome[1], welcome[2], welcome[3], "tap Log in",
                "tap Email address", "type sam@example.com", "tap Password", "type " + LegacyOrderingJourneyTest.PASSWORD,
                "tap Log in", "wait 2000", "print");
        // the seeded member's 1,250 points, one digit a view
        String home = Journey.screenAfter(transcript, "print");
        // 1250 is drawn one digit per line, so the check looks for the digits 1, 2, 5 and 0 each
        // on its own line.
        assertTrue(home, home.contains("Hi, Sam") && home.contains("\n1\n2\n5\n0\n"));
        // the row reads as words around the digits, on the screen, over the button that scans the code
        assertTrue(home, home.contains("[(You have 1250 Points Tap to open points screen)]\nYou have\n1\n2\n5\n0\nPoints\n"
                + "[Scan to earn points]\n"));
    }

    @Test
    public void aGuestSeesTheSignUpPromptAndTheRewardCatalog() throws Exception {
        String[] welcome = LegacyOrderingJourneyTest.TO_WELCOME;
        // Continue as guest skips login, so the Points tab shows its guest form.
        String transcript = Journey.playLegacy(welcome[0], welcome[1], welcome[2], welcome[3], "tap Continue as guest",
                "wait 1000", "tap Points", "tap Reward catalog", "wait 1000", "print", "tap Free Small Cone", "wait 2000");
        String points = Journey.screenAfter(transcript, "tap Points");
        // A guest's Points tab offers sign-up and deals in place of the member's catalog button.
        assertTrue(points, points.contains("[Sign up or log in]") && points.contains("[View deals]"));
        String catalog = Journey.screenAfter(transcript, "print");
        // "200 pts" is the catalog item's price in points.
        assertTrue(catalog, catalog.contains("Free Small Cone") && catalog.contains("200 pts"));
        // the catalog's item opens on its page for a guest too
        String detail = Journey.lastScreen(transcript);
        assertTrue(detail, detail.startsWith("== DealItemsDetailActivity") && detail.contains("Free Small Cone"));
    }

    /** An item the points don't reach yet (a new member has none) wears its corner label in the locked grey, not red. */
    @Test
    public void anItemOutOfReachShowsItsPointsLabelLocked() throws Exception {
        // The screenshot goes to a temporary PNG that is removed when the JVM exits.
        File shot = File.createTempFile("locked", ".png");
        shot.deleteOnExit();
        // "tap OK" dismisses the points popup that a member's first visit to the Points tab shows.
        Journey.playLegacy(LegacyOrderingJourneyTest.loggedIn(LegacyOrderingJourneyTest.actions("tap Points", "tap OK",
                "tap Reward catalog", "wait 2000", "tap Free Small Cone", "wait 2000", "shot " + shot)));
        int grey = StartJourneyTest.pixels(shot, 0xE0E0E0); // pointsLockedBgColor
        // More than 10000 pixels of that grey means the label's background area is drawn in it,
        // not just a few stray pixels.
        assertTrue("locked grey pixels: " + grey, grey > 10000);
    }

    @Test
    public void thePointsTabExplainsThePointsAndListsTheRewardCatalog() throws Exception {
        String transcript = Journey.playLegacy(LegacyOrderingJourneyTest.loggedIn(LegacyOrderingJourneyTest.actions(
                "tap Points", "tap OK", "tap Points info", "wait 1000", "back", "tap Reward catalog",
                "wait 2000", "print", "tap Free Small Cone", "wait 2000")));
        // Points tapped for the first time brings up an explanation with an OK button.
        String popup = Journey.screenAfter(transcript, "tap Points");
        assertTrue(popup, popup.contains("Scan your code each time you order to earn points toward rewards.\n[OK]"));
        String points = Journey.screenAfter(transcript, "tap OK");
        // Unlike a guest's (see the guest test), a member's Points tab has no sign-up prompt.
        assertTrue(points, points.contains("[Reward catalog]") && !points.contains("Sign up or log in"));
        String info = Journey.screenAfter(transcript, "wait 1000");
        assertTrue(info, info.startsWith("== PointsInfoActivity") && info.contains("Earn points on every order."));
        String catalog = Journey.screenAfter(transcript, "print");
        // The catalog is on the dashboard and holds both items, with the small cone at 200 points.
        assertTrue(catalog, catalog.startsWith("== DashboardActivity") && catalog.contains("Free Small Cone")
                && catalog.contains("200 pts") && catalog.contains("Free Cheeseburger"));
        // the catalog's item opens on its own page, not on the member's first reward
        String detail = Journey.lastScreen(transcript);
        // See details and Terms and conditions mark the item's own detail page.
        assertTrue(detail, detail.startsWith("== DealItemsDetailActivity") && detail.contains("Free Small Cone")
                && detail.contains("[See details]") && detail.contains("[Terms and conditions]"));
    }

    @Test
    public void aRewardsTermsOpenAsAPage() throws Exception {
        String screen = Journey.lastScreen(LegacyAccountJourneyTest.nearTheStores(LegacyOrderingJourneyTest.loggedIn(
                LegacyOrderingJourneyTest.actions("tap Points", "tap OK", "tap Reward catalog", "wait 2000",
                        "tap Free Small Cone", "wait 2000", "tap Terms and conditions", "wait 1000"))));
        // the terms come as a web address: it loads in the in-app browser, not as the address's text
        assertTrue(screen, screen.startsWith("== WebViewActivity\nTerms and conditions"));
    }

    @Test
    public void aRewardsParticipatingLocationsOpenTheStoreSelector() throws Exception {
        String selector = Journey.lastScreen(LegacyAccountJourneyTest.nearTheStores(LegacyOrderingJourneyTest.loggedIn(
                LegacyOrderingJourneyTest.actions("tap Points", "tap OK", "tap Reward catalog", "wait 2000",
                        "tap Free Small Cone", "wait 2000", "tap Participating locations", "wait 2000", "tap Direction",
                        "wait 2000", "tap Map", "wait 1000"))));
        // Following the Direction, Map and Participating locations steps ends on the deal's store
        // selector, where Main Street is listed.
        assertTrue(selector, selector.startsWith("== DealStoreSelectorActivity") && selector.contains("Main Street"));
    }

    @Test
    public void aGiftCardIsAddedFromTheManageScreen() throws Exception {
        // The second "Add an existing card" tap, marked #2, picks the second view with that label.
        // Of the card number, only its last four digits 7890 are expected back.
        String transcript = Journey.playLegacy(LegacyOrderingJourneyTest.loggedIn(LegacyOrderingJourneyTest.actions(
                "tap Navigate up", "tap Gift cards", "wait 2000", "print", "tap Add an existing card",
                "tap Add an existing card #2", "tap Card number", "type 6006491234567890", "tap Security code",
                "type 1234", "tap Add card", "wait 2000", "tap My gift card", "type Birthday card",
                "tap Card design 2", "tap Save card", "wait 2000")));
        String none = Journey.screenAfter(transcript, "print");
        // With no card yet, the screen has no masked "••••" number.
        assertTrue(none, none.startsWith("== ManageCardsActivity") && !none.contains("••••"));
        String screen = Journey.lastScreen(transcript);
        // The saved card shows its nickname, two spaces, then the mask and the last four digits.
        assertTrue(screen, screen.startsWith("== ManageCardsActivity") && screen.contains("Birthday card  •••• 7890")
                && screen.contains("[Done]"));
    }
}

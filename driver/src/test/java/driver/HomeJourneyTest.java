package driver;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * M16: the home dashboard's promos, and M19's recommended product, from the app's start. (A class of its own:
 * OrderingJourneyTest's ten journeys already use up the open files one test JVM may hold.)
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class HomeJourneyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // the device is at 100 Main St, Minneapolis, by the Main Street store (read once, before the first start)
        System.setProperty("device.location", "44.9801,-93.2651");
        // the stores are open whatever the hour the journeys run
        if (System.getProperty("stub.ordering.utcOffset") == null) System.setProperty("stub.ordering.utcOffset", "midday");
        // the upsell modal is on (the Application, which reads the flags, is made before each test starts)
        System.setProperty("app.flag.use_upsell_modal", "true");
        // the fan signs in without the stub's email code (that step is AccountAccessJourneyTest's journey)
        System.setProperty("stub.ordering.mfa", "off");
        Journey.startServers();
    }

    /**
     * M16: a home promo's "Learn more" (its secondary button) opens the secondary promo modal with the content
     * server's secondary promo of that promo (once the content cards' wait of 30 s is over); Dismiss closes it.
     */
    @Test
    public void aGuestOpensAPromosLearnMore() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 31000",
                "tap Learn more #1", "tap Dismiss");
        String modal = Journey.screenAfter(t, "tap Learn more #1");
        assertTrue(modal, modal.contains("== MainActivity"));
        assertTrue(modal, modal.contains("Cookie dough, every day"));
        assertTrue(modal, modal.contains("Our blended treat of the month is back for a limited time."));
        assertTrue(modal, modal.contains("[Dismiss]"));
        String home = Journey.lastScreen(t);
        assertTrue(home, !home.contains("Cookie dough, every day") && home.contains("Blended Treat of the Month"));
    }

    /**
     * M16: a signed-in fan's home promo for a deal the fan has (Free Fries) opens that deal's detail from its "See
     * deal". (The promo looks the deal up among the fan's.)
     */
    @Test
    public void aFanOpensAPromosDeal() throws Exception {
        String t = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 2000", "tap My Account",
                "tap Sign in / Sign up", "tap SIGN IN", "type fan@example.com", "tap Enter your password", "type Password1!",
                "tap Sign in", "wait 2000", "tap Order", "wait 31000", "tap See deal", "wait 1000");
        String deal = Journey.lastScreen(t);
        assertTrue(deal, deal.contains("Free Fries") && deal.contains("[Use in mobile order]"));
        assertTrue(deal, !deal.contains("[See deal]"));
    }

    /** M16: a guest has no deals: the same promo's "See deal" opens the Deals tab, whose guest screen offers the sign-in. */
    @Test
    public void aGuestsPromoDealOpensTheDealsTab() throws Exception {
        String t = Journey.play("wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 31000", "tap See deal",
                "wait 1000");
        String deals = Journey.lastScreen(t);
        assertTrue(deals, deals.contains("GET APP-ONLY DEALS") && !deals.contains("[See deal]"));
    }

    /**
     * M19: with the upsell modal on (use_upsell_modal), a product added to the cart (a bottled water) offers the
     * ordering server's first recommendation (the cheapest product of another category, Fries) in a sheet over the
     * product; Add puts it into the cart too and leaves the product. M7: the bottom bar's cart button shows the count
     * (drawn white) on its badge.
     */
    @Test
    public void aGuestAddsTheRecommendedProduct() throws Exception {
        File shot = File.createTempFile("cart-count", ".png");
        shot.deleteOnExit();
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Drinks",
                "tap Bottled Water", "tap Bottle", "tap 1 liter", "tap SAVE CUSTOMIZATION", "tap Add to order",
                "wait 1200", "tap Add", "wait 1100", "shot " + shot, "tap View cart");
        String sheet = Journey.screenAfter(t, "wait 1200");
        assertTrue(sheet, sheet.contains("Complete your order") && sheet.contains("Fries") && sheet.contains("[Add]"));
        String menu = Journey.screenAfter(t, "wait 1100");
        assertTrue(menu, menu.contains("[Bottled Water]") && menu.contains("(View cart, 2 items)"));
        assertTrue(whiteOnBadge(shot) > 0);
        String cart = Journey.lastScreen(t);
        assertTrue(cart, cart.contains("Bottled Water") && cart.contains("Fries") && cart.contains("$4.88"));
    }

    /** The white pixels of the PNG FILE within the cart badge (its placeholder art, ic_spoon_rebrand: #80CC5B). */
    private static int whiteOnBadge(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        int left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) != 0x80CC5B) continue;
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
            }
        }
        int white = 0;
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF) white++;
            }
        }
        return white;
    }
}

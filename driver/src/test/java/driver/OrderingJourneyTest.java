package driver;

import static org.junit.Assert.assertTrue;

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
        Journey.startServers();
    }

    /**
     * M16: a guest's dashboard shows the content server's promos (once the content cards' wait of 30 s is over: the
     * Braze SDK has no key here and never answers), and a tab promo opens its tab.
     */
    @Test
    public void aGuestSeesTheDashboardPromosAndOpensOne() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 31000", "print",
                "tap Learn more");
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
        assertTrue(empty, empty.contains("Empty add items to check out"));
    }

    /**
     * M17, M19, M20: the picked store's menu on the dashboard -> a category's products -> a product with its required
     * size changed -> added; a second product from another category; in the cart the last item's quantity goes up,
     * then it is removed.
     */
    @Test
    public void aGuestBrowsesTheMenuAndFillsTheCart() throws Exception {
        String t = Journey.play("wait 2000", "tap CONTINUE AS GUEST", "tap Enable location access", "wait 1000",
                "tap Select a location", "tap Pickup", "tap 100 MAIN ST", "wait 1500", "tap Frozen Treats",
                "tap Dipped Cone", "tap Size Medium", "tap Large", "tap SAVE CUSTOMIZATION", "tap Add to order", "back",
                "tap Sides", "tap Fries", "tap Add to order", "tap View cart", "tap +", "tap Remove");
        String menu = Journey.screenAfter(t, "wait 1500");
        assertTrue(menu, menu.contains("[Frozen Treats]") && menu.contains("[Sides]"));
        String treats = Journey.screenAfter(t, "tap Frozen Treats");
        assertTrue(treats, treats.contains("[Dipped Cone]"));
        String large = Journey.screenAfter(t, "tap Large");
        assertTrue(large, large.contains("[Size Large]") && large.contains("$5.09"));
        String cart = Journey.screenAfter(t, "tap View cart");
        assertTrue(cart, cart.contains("Dipped Cone") && cart.contains("Large") && cart.contains("$5.09"));
        assertTrue(cart, cart.contains("Fries") && cart.contains("$7.58"));
        String more = Journey.screenAfter(t, "tap +");
        assertTrue(more, more.contains("$4.98"));
        String left = Journey.lastScreen(t);
        assertTrue(left, left.contains("Dipped Cone") && !left.contains("Fries"));
    }
}

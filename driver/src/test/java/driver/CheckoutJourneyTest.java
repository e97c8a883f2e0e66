package driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import app.account.AmenitiesRepository;
import app.account.CartRepository;
import app.cart3.DeliveryMode;
import app.menu2.Menu;
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import main.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * M23-M24: a guest's pickup checkout from the app's start: the guest contact form, a new card through the card
 * sheet and the tokenizer, the order placed and its confirmation; an empty contact field and an invalid card number
 * take the code's own error paths.
 *
 * <p>The store and product steps (issue 9: location search, menu, product, add to cart) do not run through the driver
 * yet, so {@link #guestCartAtMainStreet} puts what they leave behind (a guest's pickup cart at Main Street, 1001, with
 * one Classic Burger, P1001) in the app's own cart repository before the launcher starts; every step from the
 * onboarding on is the user's. When issue 9's steps run, they take the helper's place.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class CheckoutJourneyTest {

    /** The cart the store and product steps leave: created with the app's cart repository (graph slot 149). */
    private static void guestCartAtMainStreet() throws Exception {
        Journey.startServers();
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication application = (BaseApplication) app;
        // Each suspending call runs to its end here, as the store and product screens' coroutines would.
        CartRepository carts = (CartRepository) application.getAppComponent().cartRepositoryProvider.get();
        AmenitiesRepository stores = (AmenitiesRepository) application.getAppComponent().amenitiesRepositoryProvider.get();
        Restaurant mainStreet = (Restaurant) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, step) -> stores.fetchRestaurant("1001", step));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, step) -> carts.createCart(mainStreet, new Menu(Collections.emptyList()), DeliveryMode.PICKUP_INSIDE, null, step));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, step) -> carts.addItems(Collections.singletonList(CartRepository.Companion.product("P1001", 1)), step));
        // The repository posts its state to the main thread: it is in place before the launcher starts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Onboarding as a guest, the cart, checkout as a guest (the sheet's second button), and the contact form. */
    private static String[] toGuestCheckout(String firstName) {
        return new String[] {"wait 5000", "tap CONTINUE AS GUEST", "tap MAYBE LATER", "wait 1000", "tap View cart",
                "tap Checkout", "tap Negative button", "tap First name", "type " + firstName, "tap Last name", "type Guest",
                "tap Phone number", "type 5550100000", "tap Email address", "type pat@example.com"};
    }

    private static String[] withCard(String[] before, String number, String... after) {
        String[] card = {"tap Add credit card", "tap Card number", "type " + number, "tap Expiration date", "type 1230",
                "tap CVV", "type 123", "tap Zip code", "type 55401", "tap Add card"};
        String[] all = new String[before.length + card.length + after.length];
        System.arraycopy(before, 0, all, 0, before.length);
        System.arraycopy(card, 0, all, before.length, card.length);
        System.arraycopy(after, 0, all, before.length + card.length, after.length);
        return all;
    }

    /** M23-M24: a guest pays a pickup order with a new card; the order is placed and its confirmation shows. */
    @Test
    public void aGuestPaysAPickupOrderWithANewCard() throws Exception {
        guestCartAtMainStreet();
        String t = Journey.play(withCard(toGuestCheckout("Pat"), "4111111111111111", "tap Submit order", "wait 2000"));
        assertTrue(t, t.contains("[Credit card ending in 1111]"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.startsWith("== MainActivity"));
        assertTrue(screen, screen.contains("Order #OLO"));
        assertTrue(screen, screen.contains("In progress"));
        assertTrue(screen, screen.contains("Estimated pickup time"));
        assertTrue(screen, screen.contains("Main Street"));
    }

    /** M23: an empty first name stops the guest's order with the form's message; nothing is placed. */
    @Test
    public void anEmptyContactFieldStopsTheOrder() throws Exception {
        guestCartAtMainStreet();
        String[] noFirstName = toGuestCheckout("Pat");
        noFirstName[8] = "wait 10";
        String t = Journey.play(withCard(noFirstName, "4111111111111111", "tap Submit order", "wait 1000"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.contains("Please enter contact information"));
        assertTrue(screen, screen.contains("[Submit order]"));
        assertFalse(screen, screen.contains("Order #"));
    }

    /**
     * M23: a card number the card sheet's pattern refuses shows the sheet's field error; a number of the right length
     * whose check digit is wrong passes the sheet and is refused by the tokenizer, whose message shows at checkout.
     */
    @Test
    public void anInvalidCardNumberIsRefused() throws Exception {
        guestCartAtMainStreet();
        String[] tooShort = {"tap Add credit card", "tap Card number", "type 4111", "tap Expiration date", "type 1230",
                "tap CVV", "type 123", "tap Zip code", "type 55401", "tap Add card", "print", "back"};
        String[] before = toGuestCheckout("Pat");
        String[] first = new String[before.length + tooShort.length];
        System.arraycopy(before, 0, first, 0, before.length);
        System.arraycopy(tooShort, 0, first, before.length, tooShort.length);
        String t = Journey.play(withCard(first, "4111111111111112", "tap Submit order", "wait 2000"));
        String sheet = t.substring(t.indexOf("> print"), t.indexOf("> back"));
        assertTrue(sheet, sheet.contains("Enter a valid card number"));
        String screen = Journey.lastScreen(t);
        assertTrue(screen, screen.contains("Number is invalid"));
        assertFalse(screen, screen.contains("Order #"));
    }
}

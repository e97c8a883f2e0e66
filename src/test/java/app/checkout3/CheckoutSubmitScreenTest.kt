/*
 * Drives the checkout screen in a Robolectric activity and exercises two submissions against
 * ordering servers started once for the class: one that places the order and one that is refused.
 * The checkout helper signs a user in, builds a pickup cart and wires a CheckoutViewModel by hand.
 * Each test composes CheckoutOrderScreen over that view model and pumps the main looper until the
 * saved cards are both loaded and rendered. It then taps a card and "Submit order" through
 * semantics actions, and checks the placed order, the shown texts and what is left of the cart.
 */
package app.checkout3

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.EmptyStateHolder
import app.account.FavoriteOrdersRepository
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.auth3.ApolloRepository
import app.auth3.AuthRepository
import app.auth3.FavoriteOrderFetcher
import app.auth3.GraphQlApi
import app.auth3.MfaRepository
import app.auth4.OrderClient
import app.camera4.CameraSettings
import app.cart3.DeliveryMode
import app.dispatch8.TaggedDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.menu2.Menu
import app.network.NetworkStatus
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import stubs.StubServers
import ui.text.DeliveryUtils
import java.time.Duration

/**
 * Checkout (M23, CheckoutFragment's content): CheckoutOrderScreen over the first commit's
 * CheckoutViewModel on the ordering API's stand-in. A signed-in fan's pickup cart: the screen
 * shows the saved cards the view model loads for the cart; the fan picks one and taps "Submit
 * order", which places the order with that card (SubmitOrderWithSavedCard): the screen hands the
 * placed order on to its confirmation and the cart is no longer in progress.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CheckoutSubmitScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start and cleared only after the servers close, so it holds
            // for every test in the class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // The URL is only known once the servers run, so the property is set after start and
            // before any test builds a client.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Properties are cleared before the servers close, in the reverse order of setting
            // them.
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so it is built on first use inside a test, which is after startServers has set the
     * server properties.
     */
    private val client by lazy { OrderClient.apolloClient() }

    // Collaborators the submit path never reaches (messaging, the token refresher, radar): allocated without
    // running their constructors, as in CartScreenTest.
    private val unsafe by lazy {
        // The instance sits in a private static field, so it is read by reflection with a null
        // receiver.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
    /**
     * allocateInstance creates the object with every field at its default and runs no constructor;
     * the reified T supplies the class.
     */
    private inline fun <reified T> untouched(): T = unsafe.allocateInstance(T::class.java) as T

    /**
     * A store that offers pickup only: open, canPickup true, delivery off and dispatch and dine-in
     * closed, matching the PICKUP_INSIDE cart built in checkout.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = true, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )

    /**
     * Compose hosts implement ViewRootForTest, so the view tree under the decor view is walked to
     * find each of them. Their unmerged semantics nodes are then concatenated, which keeps every
     * node's own text apart.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /**
     * Own text first, then every descendant's depth-first, so a clickable row matches a label held
     * by one of its children.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Only each node's own text: nodes() already lists every node, so recursing as texts() does
     * would repeat child texts.
     */
    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Taps the clickable node that shows [text]. */
    private fun tap(activity: ComponentActivity, text: String) {
        // first throws if no clickable node shows the text in itself or below it.
        val node = nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        // Runs the click action directly rather than sending a touch; !! fails if the action was
        // registered without a lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        // Wall-clock deadline; the loop ends silently on timeout, so callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock and runs what falls due, and the sleep
            // gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A signed-in fan's pickup cart at 1001 with [items] of P1001, and the graph-shaped checkout view model. */
    private fun checkout(name: String, items: Int): Pair<CheckoutViewModel, CartRepository> {
        // A separate preferences file per name, so the two tests do not share tokens or carts.
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val accounts = testUserRepository(OrderClient.authApiService(), client, preferences)
        // Every restaurant lookup answers restaurant(id) with an empty menu.
        val carts = CartRepository(client, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        runBlocking {
            // Signed in as sign-in does: the tokens stored, the user loaded.
            val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
            accounts.saveAuthTokens(session.loyaltyAuthenticationToken, session.checkoutAccessToken,
                session.loyaltyAccessToken, session.bffToken!!, session.refreshToken!!)
            // Runs after saveAuthTokens, so the user is loaded with the stored tokens.
            accounts.refreshUser(true)
            carts.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, session.checkoutAccessToken)
            // With items = 0 the cart stays empty, which is the case the refused-order test relies
            // on.
            if (items > 0) carts.addItems(listOf(CartRepository.product("P1001", items)))
        }
        val locale = LocaleProviderImpl(appPreferences)
        // The arguments are positional; the untouched() ones are objects whose constructors never
        // ran. The disclaimer API uses a fixed base URL, not one of the started servers.
        val viewModel = CheckoutViewModel(
            sg.SingleLiveEvent<qf.ActivityViewState>(),
            carts,
            accounts,
            LoyaltyRewardsRepository(ApolloRepository(client), SharedPreferenceManager(preferences), accounts, EmptyStateHolder()),
            untouched(), untouched(),
            FavoriteOrdersRepository(appPreferences, FavoriteOrderFetcher(client)),
            BillingItemsLoader(AuthRepository(client), appPreferences),
            DispatchFeeDisclaimerRepository(Retrofit.Builder().baseUrl("http://localhost/").build().create(GraphQlApi::class.java), locale, DispatchFeeDisclaimerPreferenceManager(preferences)),
            untouched(),
            DeliveryUtils(),
            CameraSettings(),
            TaggedDispatcher(null, 0),
            FeatureHelper(),
            NetworkStatus(),
            FeatureFlagRepositoryImpl(),
            untouched(),
            MfaRepository(client),
        )
        // The cart repository is returned as well, so tests can check the cart after submitting.
        return viewModel to carts
    }

    @Test
    fun aPickupOrderIsSubmittedWithTheChosenSavedCard() {
        // One P1001 item, so the cart has a total to charge.
        val (viewModel, carts) = checkout("checkout-submit-1", 1)
        // Read before submitting, because a placed order leaves currentCart() null.
        val cart = carts.currentCart()!!.cart
        var placed: Order? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The last lambda receives the placed order; the one before it does nothing.
        activity.setContent { CheckoutOrderScreen(viewModel, PaddingValues(), {}, { placed = it }) }

        // Waits for the loaded list and for its label on screen, since the state fills before the
        // frame shows it.
        awaitUntil { viewModel.paymentState.value.billingAccounts.isNotEmpty() && texts(activity).any { it.startsWith("Credit card ending in") } }
        // The last card is used here and the first in the refused case, so the selection is not
        // just the default.
        val card = viewModel.paymentState.value.billingAccounts.last()
        val label = "Credit card ending in ${card.lastFourDigits}"
        assertTrue(texts(activity).toString(), label in texts(activity))
        // The cart total must appear formatted as currency somewhere on screen.
        assertTrue(texts(activity).toString(), cart.total.formatAsCurrency() in texts(activity))

        tap(activity, label)
        // The tap updates the state asynchronously, so the test waits until the exact card object
        // is selected.
        awaitUntil { viewModel.paymentState.value.selectedBillingAccount == card }
        tap(activity, "Submit order")
        // While the order is submitted the screen's spinner runs; the view model's queue is read
        // without drawing frames until the order is placed.
        val end = System.currentTimeMillis() + 10_000
        // idle() runs due tasks without advancing the clock. The loop has its own 10 s limit and
        // does not fail on timeout.
        while (viewModel.savedBillingAccounts.value.none { it is SuccessState } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The placed order reaches the callback only on later looper passes after the success
        // state appears.
        awaitUntil { placed != null }

        val order = placed
        assertNotNull(texts(activity).toString(), order)
        // Amounts are Floats, so they are compared within 0.001.
        assertEquals(cart.total.amount, order!!.total.amount, 0.001f)
        assertNull(carts.currentCart())
        // After placement the view model's queue has been cleared.
        assertTrue(viewModel.savedBillingAccounts.value.isEmpty())
    }

    @Test
    fun aRefusedOrderShowsTheServersReasonAndKeepsTheCart() {
        // An empty cart: the ordering API refuses the submission.
        val (viewModel, carts) = checkout("checkout-submit-2", 0)
        // Stays null unless the screen hands on an order.
        var placed: Order? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CheckoutOrderScreen(viewModel, PaddingValues(), {}, { placed = it }) }
        // Same wait as the first test: the list is loaded and a card label is drawn.
        awaitUntil { viewModel.paymentState.value.billingAccounts.isNotEmpty() && texts(activity).any { it.startsWith("Credit card ending in") } }
        val card = viewModel.paymentState.value.billingAccounts.first()
        tap(activity, "Credit card ending in ${card.lastFourDigits}")
        awaitUntil { viewModel.paymentState.value.selectedBillingAccount == card }

        tap(activity, "Submit order")
        // Waits until some shown text begins with the refusal code "CartEmpty".
        awaitUntil { texts(activity).any { it.startsWith("CartEmpty") } }
        // Asserted again because awaitUntil does not fail when it times out.
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("CartEmpty") })
        assertNull(placed)
        // A refused submission leaves the cart in progress.
        assertNotNull(carts.currentCart())
    }
}

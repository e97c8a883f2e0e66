package app.cart2

import android.os.Looper
import app.account.CartRepository
import app.cart3.DeliveryMode
import app.menu2.Menu
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.cart3.TimeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The cart's checkout (M20, CartViewModel.onCheckout) on the ordering API's stand-in: without location permission,
 * an ASAP order first gets the sheet asking for the location, once ("hasSeenLocationWinback"); the next checkout
 * reads the cart again from the server and, with its items still there, goes on to checkout (CheckoutValidated,
 * which the cart screen turns into the navigation).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartCheckoutTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    private val graph = CartTestGraph()

    private fun viewModel(name: String) = graph.viewModel(name) { appPreferences ->
        NearbyRestaurantChecker(graph.context, LocationSettings(graph.context), appPreferences, graph.untouched(), Dispatchers.Unconfined)
    }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun restaurant(id: String) = graph.restaurant(id)

    private fun cartWith(carts: CartRepository, quantity: Int) = runBlocking {
        carts.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
        carts.addItems(listOf(CartRepository.product("P1001", quantity)))
    }

    @Test
    fun checkoutAsksForTheLocationOnceThenGoesOn() {
        val (viewModel, carts) = viewModel("cart-checkout-1")
        cartWith(carts, 1)
        // The screen collects the cart; so does the test, or the view model's cart state stays empty.
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.cart.collect { } }
        awaitUntil { viewModel.cart.value != null }
        assertEquals(TimeMode.ASAP, viewModel.cart.value!!.cart.timeMode)

        viewModel.onCheckout()
        assertEquals(LocationWinbackSheet, viewModel.bannerState.value)
        assertTrue(viewModel.sharedPreferenceManager.sharedPreferences.getBoolean("hasSeenLocationWinback", false))
        assertTrue(viewModel.notificationsFlow.value.isEmpty())

        viewModel.onCheckout()
        assertEquals(Message, viewModel.bannerState.value)
        awaitUntil { viewModel.notificationsFlow.value.isNotEmpty() }
        assertEquals(listOf<CartNotification>(CheckoutValidated), viewModel.notificationsFlow.value)
        assertEquals(null, viewModel.dialogState.value)
        assertEquals(false, viewModel.viewState.value)
        collector.cancel()
    }
}

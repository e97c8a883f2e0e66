package app.dinein

import android.app.Application
import android.os.Looper
import app.account.CartRepository
import app.cart3.DeliveryMode
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Dine-in (M26) through the app's own DineInViewModel and its cart step (DineInLoadCoroutine kind 1,
 * what the sheet's confirm button runs): at the restaurant the guest is seated in, a dine-in cart is
 * created on the ordering API's stand-in and held as the in-progress cart; a restaurant that offers
 * no dine-in refuses it, and the sheet gets a cart-creation error instead, with no cart. Without a
 * location permission the location step stops at once and the sheet asks for it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DineInCartTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    private val graph = DineInTestGraph()
    private val menu = graph.menu

    private fun viewModel(carts: CartRepository, source: CartRepository.RestaurantSource) = graph.viewModel(carts, source)

    private fun carts(name: String, source: CartRepository.RestaurantSource) = graph.carts(name, source)

    @Test
    fun aSeatedGuestGetsADineInCart() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val carts = carts("dine-in-cart", source)
        val viewModel = viewModel(carts, source)
        // Set by the location step when the guest is inside the restaurant's geofence.
        viewModel.selectedRestaurant = restaurant("1002")

        runBlocking { DineInLoadCoroutine(viewModel, 1).run() }

        assertEquals(listOf(CartCreated), viewModel.eventsFlow.value)
        val cart = carts.currentCart()!!.cart
        assertEquals(DeliveryMode.DINE_IN, cart.deliveryMode)
        assertEquals("1002", carts.currentCart()!!.restaurant.restaurantId)
    }

    @Test
    fun aRestaurantWithoutDineInRefusesTheCart() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val carts = carts("dine-in-refused", source)
        val viewModel = viewModel(carts, source)
        viewModel.selectedRestaurant = restaurant("1001")

        runBlocking { DineInLoadCoroutine(viewModel, 1).run() }

        val events = viewModel.eventsFlow.value
        assertEquals(1, events.size)
        assertTrue(events[0] is CartCreationError)
        assertNull(carts.currentCart())
    }

    @Test
    fun withoutLocationPermissionTheSheetAsksForIt() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val viewModel = viewModel(carts("dine-in-no-permission", source), source)

        // The sheet's location step, as the modal runs it on every resume.
        viewModel.refreshLocation()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PermissionDeniedState, viewModel.uiStateFlow.value)
        assertNull(viewModel.selectedRestaurant)
    }

    private fun restaurant(id: String) = graph.restaurant(id)
}

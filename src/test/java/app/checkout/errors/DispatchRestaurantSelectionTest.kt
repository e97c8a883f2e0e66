/*
 * Calls onScheduleAhead on the DispatchTestGraph view model directly, with no screen, and polls
 * its events until one arrives. It then checks that exactly one
 * ScheduleDeliveryCartCreationSuccess names restaurant 1001. It also checks that the current cart
 * is a dispatch cart there for the saved address's first line. Servers and their properties live
 * for the whole class, set up as in the screen test.
 */
package app.checkout.errors

import android.os.Looper
import app.cart3.DeliveryMode
import app.storetime.AvailabilityStatus as StoreAvailability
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
 * M25 delivery restaurant selection: the signed-in fan picks a delivering restaurant for a saved delivery address;
 * the view model creates the delivery cart there (CreateDispatchBasketWithAddressId on the ordering API's stand-in)
 * and posts the scheduled-cart outcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchRestaurantSelectionTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private val graph = DispatchTestGraph()

    @Test
    fun choosingARestaurantCreatesTheDeliveryCartForTheSavedAddress() {
        // No restaurants are passed, so the handle holds no "dispatchRestaurants" entry.
        val selection = graph.selection("dispatch-selection-test")
        val viewModel = selection.viewModel
        val cartRepository = selection.cartRepository
        val savedAddress = selection.savedAddress

        viewModel.onScheduleAhead(displayModel("1001"))
        // A wall-clock deadline: the loop stops at the first event or after 10 s, and single()
        // below fails if none or several arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.events.value.isEmpty() && System.currentTimeMillis() < deadline) {
            // Runs the due main-looper work on each pass; the sleep lets background work progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val event = viewModel.events.value.single()
        assertTrue(event.toString(), event is ScheduleDeliveryCartCreationSuccess)
        assertEquals("1001", (event as ScheduleDeliveryCartCreationSuccess).restaurant.restaurantId)
        // The cart comes from the same repository the view model wrote to.
        val cart = cartRepository.currentCart()!!.cart
        assertEquals("1001", cart.restaurantId)
        assertEquals(DeliveryMode.DISPATCH, cart.deliveryMode)
        assertEquals(savedAddress.addressFirstLine, cart.deliveryAddress!!.streetAddress)
    }

    private fun displayModel(id: String) = graph.displayModel(id)
}

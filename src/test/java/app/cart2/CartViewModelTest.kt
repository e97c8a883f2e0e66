package app.cart2

import android.os.Looper
import app.account.CartRepository
import app.cart3.DeliveryMode
import app.menu2.Menu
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
 * The cart (M20) through the graph's CartViewModel, with its cart repository on the ordering API's
 * stand-in: a quantity changed on the cart becomes the cart line's new quantity (UpdateCartItems)
 * and a removed line leaves the cart (RemoveItemFromCart); a removal the server refuses leaves the
 * cart as it was and shows the remove-item error.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartViewModelTest {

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

    private fun viewModel(name: String) = graph.viewModel(name)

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
    fun aQuantityChangeAndARemovalReachTheCart() {
        val (viewModel, carts) = viewModel("cart-vm-1")
        val line = cartWith(carts, 3).cart.items.single()

        viewModel.onCartItemQuantityChanged(1, line)
        awaitUntil { carts.currentCart()!!.cart.items.singleOrNull()?.quantity == 1 }
        assertEquals(listOf("P1001" to 1), carts.currentCart()!!.cart.items.map { it.productId to it.quantity })
        assertEquals(false, viewModel.isCouponApplying.value)

        viewModel.onRemoveCartItem(carts.currentCart()!!.cart.items.single())
        awaitUntil { carts.currentCart()!!.cart.items.isEmpty() }
        assertTrue(carts.currentCart()!!.cart.items.isEmpty())
        assertTrue(viewModel.notificationsFlow.value.isEmpty())
    }

    @Test
    fun aRefusedRemovalKeepsTheCartAndShowsTheError() {
        val (viewModel, carts) = viewModel("cart-vm-2")
        val line = cartWith(carts, 2).cart.items.single()

        viewModel.onRemoveCartItem(line.copy(id = "999999"))
        awaitUntil { viewModel.notificationsFlow.value.isNotEmpty() }

        val notification = viewModel.notificationsFlow.value.single()
        assertTrue(notification is ErrorNotification)
        assertEquals(RemoveCartItemError.INSTANCE, (notification as ErrorNotification).error)
        assertEquals(listOf("P1001" to 2), carts.currentCart()!!.cart.items.map { it.productId to it.quantity })
        assertEquals(false, viewModel.isCouponApplying.value)
    }
}

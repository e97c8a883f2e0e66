package app.graphql

import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The cart screen's ValidateCart and TransferCart (M20) against the ordering API's stand-in over real
 * HTTP, through the app's operation classes and response adapters on OrderClient's Apollo client:
 * a cart moved to a store that lacks one of its products comes back at the new store with that
 * product listed as not transferred; an unknown cart id takes the error path.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartTransferOperationsTest {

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

    private val client by lazy { OrderClient.apolloClient() }

    private fun product(id: String) = ProductToBasketRequestInput(
        productId = Optional.Present(id),
        quantity = 1,
        isUpsell = Optional.Present(false),
        choices = Optional.Present(emptyList<Any>()),
    )

    @Test
    fun transferToAStoreWithoutOnionRingsLeavesThemBehind() = runBlocking {
        val cartId = wc.b_2(client, CreateCartMutation(Optional.Absent, HandoffMethod2.DRIVETHRU, "1003")).a()
            .c!!.createCart!!.cartFragment.id
        val added = wc.b_2(client, AddCartItemsMutation(cartId, listOf(product("P1001"), product("P3002")))).a()
        assertNull(added.d)

        val validated = wc.b_2(client, ValidateCartMutation(cartId)).a()
        assertNull(validated.d)
        assertEquals(cartId, validated.c!!.input!!.cartId)

        val moved = wc.b_2(client, TransferCartMutation(cartId, "1002")).a()
        assertNull(moved.d)
        val result = moved.c!!.transferBasket!!
        assertEquals("1002", result.cart.cartFragment.restaurantId)
        assertEquals(listOf("Onion Rings"), result.itemsNotTransferred)
        assertEquals(listOf("P1001"), result.cart.cartFragment.items!!.nodes!!.map { it!!.productId })
    }

    @Test
    fun validatingAnUnknownCartComesBackAsAnError() = runBlocking {
        val response = wc.b_2(client, ValidateCartMutation("no-such-cart")).a()
        assertNull(response.c?.input)
        assertTrue(response.d.orEmpty().isNotEmpty())
    }
}

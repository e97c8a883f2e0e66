/*
 * Drives the cart's GraphQL operations in sequence against the stub ordering server, which starts
 * once for the class and stops after all tests. The create step's cart id feeds every later
 * operation, so each step depends on the one before it. The quantity helper totals a product's
 * quantity across all of the cart's lines, so the checks do not depend on how the server splits
 * lines.
 */
package app.data

import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import app.graphql.AddCartItemsMutation
import app.graphql.CreateCartMutation
import app.graphql.FetchCartQuery
import app.graphql.RemoveItemFromCartMutation
import app.graphql.UpdateCartItemsMutation
import app.menu4.CartFragment2
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The cart's GraphQL operations against the ordering API's stand-in over real HTTP, through the
 * app's own operation classes, input and response adapters and CartFragment on the Apollo client
 * of OrderClient: create a cart, add an item, change its quantity, remove it, read the cart back;
 * an unknown cart id takes the error path (errors, no data).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartOperationsTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The server must be running before its URL can be read and published as a system
            // property.
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }

        /**
         * The create step passes this id, and the test expects the created cart to report it back
         * as its restaurantId.
         */
        const val RESTAURANT = "1001"
    }

    /**
     * Lazy, so the client is built on first use inside a test, after startServers has run.
     */
    private val client by lazy { OrderClient.apolloClient() }

    /**
     * Builds one line input. productId, isUpsell and choices are wrapped in Optional.Present so
     * Apollo sends them explicitly, while quantity is a plain Int.
     */
    private fun product(id: String, quantity: Int) = ProductToBasketRequestInput(
        productId = Optional.Present(id),
        quantity = quantity,
        isUpsell = Optional.Present(false),
        choices = Optional.Present(emptyList<Any>()),
    )

    /**
     * Returns null when items or nodes is null, 0 when no line matches, and otherwise the sum over
     * matching lines: lines of 1 and 2 for P1001 give 3. A line with a null quantity counts as 0.
     */
    private fun CartFragment2.quantityOf(productId: String): Int? =
        items?.nodes?.filterNotNull()?.filter { it.productId == productId }?.sumOf { it.quantity ?: 0 }

    @Test
    fun createAddChangeQuantityRemove() = runBlocking {
        val created = wc.b_2(client, CreateCartMutation(Optional.Absent, HandoffMethod2.PICKUP, RESTAURANT)).a()
        assertNull(created.d)
        val cart = created.c!!.createCart!!.cartFragment
        assertEquals(RESTAURANT, cart.restaurantId)
        // orEmpty lets a null node list pass as an empty new cart.
        assertEquals(0, cart.items?.nodes.orEmpty().size)

        val added = wc.b_2(client, AddCartItemsMutation(cart.id, listOf(product("P1001", 1)))).a()
        assertNull(added.d)
        val withItem = added.c!!.addCartItems!!.cartFragment
        assertEquals(1, withItem.quantityOf("P1001"))
        assertTrue(withItem.subtotal > 0f)

        val changed = wc.b_2(
            client,
            UpdateCartItemsMutation(Optional.Present(cart.id), Optional.Present(listOf(product("P1001", 3)))),
        ).a()
        assertNull(changed.d)
        val threeOf = changed.c!!.updateCartItems!!.cartFragment
        assertEquals(3, threeOf.quantityOf("P1001"))
        // The subtotal scales with quantity: if one item gives 4.99, three must give 14.97, within
        // 0.01.
        assertEquals(withItem.subtotal * 3, threeOf.subtotal, 0.01f)

        val fetched = wc.b_2(client, FetchCartQuery(cart.id)).a()
        assertNull(fetched.d)
        // The whole fragment is compared, so any field that differs from the update's result fails
        // the test.
        assertEquals(threeOf, fetched.c!!.fetchCart!!.cartFragment)

        // RemoveItemFromCartMutation takes the line id as a Long, so the String id is converted;
        // toLong throws if the id is not numeric.
        val itemId = threeOf.items!!.nodes!!.first()!!.id!!.toLong()
        val removed = wc.b_2(client, RemoveItemFromCartMutation(Optional.Present(cart.id), itemId)).a()
        assertNull(removed.d)
        assertNotNull(removed.c)
    }

    @Test
    fun anUnknownCartIdComesBackAsAnError() = runBlocking {
        // This cart id was never issued by the stub server, and the test expects no fetchCart in
        // the result.
        val response = wc.b_2(client, FetchCartQuery("no-such-cart")).a()
        assertNull(response.c?.fetchCart)
        assertTrue(response.d.orEmpty().isNotEmpty())
    }
}

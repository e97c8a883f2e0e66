package app.graphql

import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The product page's GetProductRecommendations (M19) against the ordering API's stand-in over real
 * HTTP, through the app's operation class, its response adapters and MenuItemFragment on
 * OrderClient's Apollo client: the recommendations for a cart come back ranked, each with its menu
 * item, and none from a category already in the cart.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductRecommendationsOperationTest {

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

    @Test
    fun recommendationsAreRankedMenuItemsOutsideTheCartsCategories() = runBlocking {
        val cart = wc.b_2(client, CreateCartMutation(Optional.Absent, HandoffMethod2.DRIVETHRU, "1003")).a()
            .c!!.createCart!!.cartFragment
        val product = ProductToBasketRequestInput(
            productId = Optional.Present("P3002"),
            quantity = 1,
            isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<Any>()),
        )
        wc.b_2(client, AddCartItemsMutation(cart.id, listOf(product))).a()

        val response = wc.b_2(client, GetProductRecommendationsQuery(cart.id, "1003", "upsell", Optional.Present(null))).a()
        assertNull(response.d)
        val recommendations = response.c!!.productUpsellRecommendations!!
        assertEquals("upsell", recommendations.variation)
        val ranked = recommendations.recommendedProducts!!.filterNotNull()
        assertEquals(listOf("1", "2", "3"), ranked.map { it.ranking })
        val items = ranked.map { it.item!!.menuItemFragment }
        assertFalse(items.any { it.id == "P3002" })
        assertEquals(items.map { it.cost }, items.map { it.cost }.sortedBy { it })
    }
}

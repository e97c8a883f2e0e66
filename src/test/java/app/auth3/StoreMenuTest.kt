package app.auth3

import app.auth4.OrderClient
import app.cart3.DeliveryMode
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Where the menu comes from (M17): StoreRepository.getStore, which the graph's restaurant source
 * calls for a cart's menu, runs GetMenu on the ordering API's stand-in for a restaurant and order
 * type and hands back the menu's categories with their items.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreMenuTest {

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

    @Test
    fun aRestaurantsMenuIsLoadedForTheOrderType() = runBlocking {
        val menu = StoreRepository(OrderClient.apolloClient()).getStore("1001", DeliveryMode.PICKUP_INSIDE).unwrapOrThrow()

        val categories = menu.menuCategories!!.nodes!!.map { it!!.fragment }
        assertEquals(4, categories.size)
        assertTrue(categories.all { it.name.isNotEmpty() && it.menuItems!!.nodes!!.isNotEmpty() })
        assertEquals(10, categories.sumOf { it.menuItems!!.nodes!!.size })
    }
}

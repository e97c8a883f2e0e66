package app.graphql

import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The menu's GetMenu (M17) against the ordering API's stand-in over real HTTP, through the app's
 * operation class, its response adapters and MenuFragment / MenuCategoryFragment / MenuItemFragment
 * on OrderClient's Apollo client: a store's menu comes back as categories holding their items, and
 * leaves out what the store does not sell.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuOperationTest {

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

    private suspend fun categories(restaurantId: String) =
        wc.b_2(client, GetMenuQuery(Optional.Present(restaurantId), HandoffMethod2.PICKUP)).a().also { assertNull(it.d) }
            .c!!.store!!.menu!!.menuFragment.menuCategories!!.nodes!!.map { it!!.fragment }

    @Test
    fun aStoresMenuListsItsCategoriesWithTheirItems() = runBlocking {
        val main = categories("1001")
        assertEquals(4, main.size)
        val items = main.flatMap { category -> category.menuItems!!.nodes!!.map { it!!.menuItemFragment } }
        assertEquals(10, items.size)
        assertTrue(items.any { it.id == "P3002" && it.name == "Onion Rings" })
        assertFalse(main.any { it.itemsUnavailableForHandoffMethod })

        val lakeside = categories("1002").flatMap { category -> category.menuItems!!.nodes!!.map { it!!.menuItemFragment } }
        assertEquals(9, lakeside.size)
        assertFalse(lakeside.any { it.id == "P3002" })
    }
}

package app.graphql

import app.auth4.OrderClient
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
 * The product options of M19: GetProductOptionGroups against the ordering API's stand-in over real
 * HTTP, through the app's operation class and its option-group fragment adapters on OrderClient's
 * Apollo client. A product's option groups come back with their options (and an option's own
 * nested group); an unknown product comes back as the response's errors, with no data.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductOptionGroupsOperationTest {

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
    fun aProductsOptionGroupsComeBackWithTheirOptions() = runBlocking {
        val response = wc.b_2(client, GetProductOptionGroupsQuery("P2001")).a()
        assertNull(response.d)
        val groups = response.c!!.menuItemModifiersMobile!!.map { it!!.productOptionGroupFragment }
        assertEquals(listOf("Size", "Mix-ins"), groups.map { it.description })
        val size = groups[0]
        assertTrue(size.mandatory)
        assertEquals("1", size.minSelects)
        val sizes = size.options!!.map { it!!.productOptionFragment }
        assertEquals(listOf("Small", "Medium", "Large"), sizes.map { it.name })
        assertEquals(listOf(false, true, false), sizes.map { it.isDefault })

        val cookie = groups[1].options!!.map { it!!.productOptionFragment }.single { it.id == "O211" }
        val extra = cookie.modifiers!!.single()!!.fragment
        assertEquals("Extra Portion", extra.description)
        assertEquals(listOf("Double Mix-in"), extra.options!!.map { it!!.fragment.name })
    }

    @Test
    fun anUnknownProductComesBackAsErrors() = runBlocking {
        val response = wc.b_2(client, GetProductOptionGroupsQuery("P9999")).a()
        assertNull(response.c)
        assertTrue(response.d!!.single().message.contains("ProductNotFound"))
    }
}

package app.graphql

import app.auth4.OrderClient
import app.cart.input.DistanceType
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
 * The delivery address search's DispatchStores (M25) against the ordering API's stand-in over real
 * HTTP, through the app's operation class, its response adapters and RestaurantFragment on
 * OrderClient's Apollo client: an address beside a delivering store finds it first, at no distance;
 * an address far from every store finds none.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchStoresOperationTest {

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
    fun anAddressBesideAStoreFindsItFirst() = runBlocking {
        val response = wc.b_2(client, DispatchStoresQuery(44.9800, -93.2650, "100 Main St", "Minneapolis", "55401", "US")).a()
        assertNull(response.d)
        val result = response.c!!.dispatchStores!!
        assertTrue(result.searchResult in setOf("Success", "NoStoresOpen"))
        val nearest = result.stores!!.first() as StoreDistance
        assertEquals("1001", nearest.store!!.restaurantFragment.restaurantId)
        assertEquals(0.0, nearest.distance, 0.001)
        assertEquals(DistanceType.MILES, nearest.distanceType)
    }

    @Test
    fun anAddressFarFromEveryStoreFindsNone() = runBlocking {
        val response = wc.b_2(client, DispatchStoresQuery(0.0, 0.0, "1 Nowhere Rd", "Nowhere", "00000", "US")).a()
        assertNull(response.d)
        val result = response.c!!.dispatchStores!!
        assertEquals("NoStoresFound", result.searchResult)
        assertEquals(0, result.stores!!.size)
    }
}

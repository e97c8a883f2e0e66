/*
 * Checks MenuRepository.findMissingProducts against the "ordering" stub server: picking a
 * restaurant puts the cart there and returns the names of products that restaurant lacks. The
 * companion starts the server once for the class and sets server.ordering.url to its address, then
 * clears the property and closes the server afterward. The test first picks 1001 with no cart,
 * which leaves a cart there. It adds one product, then picks 1002 and expects a new cart id at
 * 1002 and "Onion Rings" among the missing names.
 */
package app.menu

import android.content.Context
import app.account.CartRepository
import app.auth4.OrderClient
import app.menu2.Menu
import app.menu2.Menu2
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Picking a restaurant to order from (the location screens' selectRestaurant asks MenuRepository.findMissingProducts)
 * against the ordering API's stand-in: a bag with items moves there (TransferCart) and the items that restaurant does
 * not offer (Lakeside has no onion rings) come back as missing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuRepositoryTest {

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
            // System properties are shared by the whole JVM, so the address is cleared before the
            // server closes; later test classes then do not pick up a dead URL.
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    /**
     * Both lookups below pair this same empty menu with whatever restaurant id they are asked for.
     */
    private val menu: Menu2 = Menu(emptyList())

    @Test
    fun aBagMovesToThePickedRestaurantWhichNamesWhatItLacks() = runBlocking {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("menu-repository-test", Context.MODE_PRIVATE)
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { id, _ -> restaurant(id) to menu })
        val repository = MenuRepository({ id, _ -> restaurant(id) to menu }, carts)
        // No bag yet: the pick starts one there.
        assertTrue(repository.findMissingProducts("1001").isEmpty())
        // The non-null assertion fails the test outright if the first pick left no cart.
        assertEquals("1001", carts.currentCart()!!.cart.restaurantId)
        // The id of the cart holding the added item is kept, so the move to 1002 can be shown to
        // yield a different cart.
        val before = carts.addItems(listOf(CartRepository.product("P3002", 1))).cart.id

        val missing = repository.findMissingProducts("1002")

        // missing.toString() is the failure message, so a failing run shows what the list held.
        assertTrue(missing.toString(), "Onion Rings" in missing)
        val moved = carts.currentCart()!!.cart
        assertEquals("1002", moved.restaurantId)
        // A changed id, together with the new restaurant id, shows the bag ended up in a new cart
        // rather than the old one relabelled.
        assertNotEquals(before, moved.id)
    }

    /**
     * Every field but restaurantId is fixed, so restaurants 1001 and 1002 differ here only by id.
     * The store is open, with online ordering and pickup enabled.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}

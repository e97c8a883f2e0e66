/*
 * Takes CartRepository through a cart's lifecycle against the stub ordering server, using one
 * fixed Restaurant and an empty Menu. Each repository is built over the same shared preferences.
 * Its lookup lambda ignores both arguments and always returns that restaurant and menu. A second
 * repository loading the cart shows that the cart id is persisted. A stored id the server rejects
 * must leave the repository with no id and no current cart.
 */
package app.data

import android.content.Context
import app.account.CartRepository
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.cart3.TimeMode
import app.menu2.Menu
import app.menu2.Menu2
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The in-progress cart of CartRepository against the ordering API's stand-in over real HTTP: a
 * cart made at a restaurant, products added, a quantity changed, a line removed, the time set to
 * ASAP, the stored cart loaded again by its id; a time in the past and a stored id the server
 * does not know take the repository's own error paths.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartRepositoryTest {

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

        /**
         * The created cart is checked against RESTAURANT. PRODUCT is the line that is added,
         * changed and then removed.
         */
        const val RESTAURANT = "1001"
        const val PRODUCT = "P1001"
    }

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Restaurant
     * object, which assertSame compares against.
     */
    private val restaurant = restaurant(RESTAURANT)
    private val menu: Menu2 = Menu(emptyList())

    /**
     * Every repository built in a test shares these preferences, which is how loadCart on a new
     * repository finds the id that createCart stored.
     */
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("cart-repository-test", Context.MODE_PRIVATE)
    }

    /**
     * Each call builds a new repository, so a later call sees only what was persisted, not the
     * first repository's in-memory state.
     */
    private fun repository(): CartRepository =
        CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to menu })

    @Test
    fun aCartIsMadeFilledChangedAndLoadedAgain() = runBlocking {
        val repository = repository()
        val created = repository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null)
        assertEquals(RESTAURANT, created.cart.restaurantId)
        assertTrue(created.cart.items.isEmpty())
        assertSame(restaurant, created.restaurant)
        // createCart also records the new cart's id on the repository, and the test checks this.
        assertEquals(created.cart.id, repository.cartId)

        val added = repository.addItems(listOf(CartRepository.product(PRODUCT, 1)))
        assertEquals(1, added.cart.items.single { it.productId == PRODUCT }.quantity)
        assertTrue(added.cart.subtotal.amount > 0f)

        // The quantity is changed through the line object that addItems returned.
        val changed = repository.updateItemQuantity(added.cart.items.single { it.productId == PRODUCT }, 3)
        // Summing over matching lines keeps the check valid whether the server updates the line in
        // place or replaces it.
        assertEquals(3, changed.cart.items.filter { it.productId == PRODUCT }.sumOf { it.quantity })

        val asap = repository.setCartAsap()
        assertEquals(TimeMode.ASAP, asap.cart.timeMode)
        assertNull(asap.cart.timeWanted)

        // A second repository over the same preferences finds the stored cart on the server.
        val loaded = repository().loadCart()
        // The reloaded cart must list the same line ids in the same order as after the quantity
        // change.
        assertNotNull(loaded)
        assertEquals(changed.cart.id, loaded!!.cart.id)
        assertEquals(changed.cart.items.map { it.id }, loaded.cart.items.map { it.id })

        // The first repository removes a line from the cart the second one loaded, since both
        // refer to the same server cart.
        val removed = repository.removeItem(loaded.cart.items.first().id)
        assertTrue(removed.cart.items.none { it.productId == PRODUCT })
    }

    @Test
    fun aTimeInThePastIsRefusedWithTheServersError() = runBlocking {
        val repository = repository()
        repository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null)
        try {
            // Going two days back keeps the time in the past under any UTC offset, including this
            // restaurant's -6 hours.
            repository.setCartTimeWanted(LocalDateTime.now().minusDays(2))
            fail("a time in the past was accepted")
        } catch (e: CartRepository.CartException) {
            // The message is passed as the assertion text, so a failure shows the server's actual
            // error.
            assertTrue(e.message, e.message.orEmpty().contains("InvalidTimeWanted"))
            assertTrue(e.errors.orEmpty().isNotEmpty())
        }
    }

    @Test
    fun aStoredCartTheServerDoesNotKnowIsCleared() = runBlocking {
        // commit() writes synchronously, so the id is stored before the repository is built. The
        // test relies on the repository reading this key.
        preferences.edit().putString("inProgressCartId", "no-such-cart").commit()
        val repository = repository()
        assertNull(repository.loadCart())
        assertNull(repository.cartId)
        assertNull(repository.currentCart())
    }

    /**
     * Every parameter is named, and only restaurantId varies between calls. availabilityStatus
     * takes the enum's first entry, so the test does not depend on any particular constant.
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

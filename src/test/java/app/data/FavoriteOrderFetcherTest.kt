/*
 * Runs the favorite-order round trip against one ordering server started for the whole class. Each
 * test signs in to get a checkout access token and builds a cart holding a product. It then passes
 * the cart id and the token to FavoriteOrderFetcher calls. Results come back as wrappers with a
 * value and errors. The tests read those fields directly, or use unwrapOrThrow so that any failure
 * ends the test at that step.
 */
package app.data

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.account.CartRepository
import app.auth3.DqHttpError
import app.auth3.FavoriteOrderFetcher
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.menu2.Menu
import app.menu4.CartItem
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The favorite orders of a signed-in fan through FavoriteOrderFetcher (the client
 * FavoriteOrdersRepository calls) against the ordering API's stand-in over real HTTP: a cart saved
 * as a favorite, the favorites listed with their items, the favorite added to a new cart, and
 * deleted; a second favorite under a name already taken comes back as the server's error with no
 * value.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoriteOrderFetcherTest {

    /**
     * The server starts once per class, not once per test, so both tests talk to the same running
     * instance and its state.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // This is set before the server starts and cleared in stopServers, so sign-in skips
            // the email-code challenge only for this class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // The address only exists once the server is running, so it is published here, before
            // any client in the tests is built.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The properties are cleared before close so no later class in the same JVM sees the
            // address of a stopped server.
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }

        /**
         * RESTAURANT is the id the saved favorite must report back. PRODUCT is the item that
         * cartWithProduct adds twice.
         */
        const val RESTAURANT = "1001"
        const val PRODUCT = "P1001"
    }

    /**
     * The same preferences file goes to the sign-in repository and to every CartRepository the
     * tests build.
     */
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("favorite-orders-test", Context.MODE_PRIVATE)
    }

    /**
     * The same Restaurant is passed to createCart and is also returned by the lookup lambda in
     * carts().
     */
    private val restaurant = restaurant(RESTAURANT)

    /**
     * Each call builds a fresh CartRepository. Its lambda ignores both arguments and always
     * answers with this restaurant and an empty Menu.
     */
    private fun carts() =
        CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to Menu(emptyList()) })

    /**
     * Only the session's checkout access token is returned, which is the one every fetcher call
     * takes. The !! makes a missing token fail here rather than in a later request.
     */
    private suspend fun signIn(): String {
        val http = OrderClient.httpClient()
        val session = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
            .requestPasswordReset("fan@example.com", "Password1!")
        return session.checkoutAccessToken!!
    }

    /**
     * Creates a pickup-inside cart and adds two of PRODUCT. Each call makes a new cart, so the
     * second test saves two distinct carts under one name.
     */
    private suspend fun cartWithProduct(): String {
        val carts = carts()
        carts.createCart(restaurant, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
        carts.addItems(listOf(CartRepository.product(PRODUCT, 2)))
        return carts.cartId!!
    }

    @Test
    fun aCartIsSavedListedOrderedAgainAndDeleted() = runBlocking {
        // The steps depend on each other in order: the id from the saved metadata is used to find,
        // reorder and delete the same favorite.
        val token = signIn()
        val fetcher = FavoriteOrderFetcher(OrderClient.apolloClient())
        // A cart id plus a name saves that cart as a favorite, and the returned value is its
        // metadata.
        val saved = fetcher.fetchMetadata(cartWithProduct(), "Saved Order 1", token)
        assertNull(saved.errors)
        val metadata = saved.value!!
        assertEquals("Saved Order 1", metadata.name)
        assertEquals(RESTAURANT, metadata.restaurantId)
        assertTrue(metadata.available)

        // The favorite is matched by id, not by position, because other favorites can be listed
        // too. single also fails if the id appears twice.
        val favorites = fetcher.fetchFavoriteItems(token).unwrapOrThrow()!!
        val favorite = favorites.single { it.id == metadata.id }
        assertEquals("Saved Order 1", favorite.name)
        // The quantity is 2L because cartWithProduct added two of PRODUCT.
        val item = favorite.items.single() as CartItem
        assertEquals(PRODUCT, item.productId)
        assertEquals(2L, item.quantity)

        // The favorite's items go into a second, empty cart.
        val carts = carts()
        carts.createCart(restaurant, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
        // The favorite's items are added to the cart given by id. The result is that same cart, so
        // its id must match and its single item must be PRODUCT.
        val ordered = fetcher.fetchOrderSummary(carts.cartId, metadata.id, token).unwrapOrThrow()!!
        assertEquals(carts.cartId, ordered.id)
        assertEquals(PRODUCT, ordered.items!!.nodes!!.single()!!.productId)

        // This call with the favorite's id is the delete step. Its result must be true, and the
        // next check confirms the id is no longer listed.
        assertTrue(fetcher.fetchIsFavorite(metadata.id, token).unwrapOrThrow())
        assertTrue(fetcher.fetchFavoriteItems(token).unwrapOrThrow()!!.none { it.id == metadata.id })
    }

    @Test
    fun aNameAlreadyTakenComesBackAsTheServersError() = runBlocking {
        val token = signIn()
        val fetcher = FavoriteOrderFetcher(OrderClient.apolloClient())
        // The first save under this name must succeed; unwrapOrThrow ends the test here if it does
        // not.
        fetcher.fetchMetadata(cartWithProduct(), "Weekday Lunch", token).unwrapOrThrow()
        // The same name on a different cart is refused, so the wrapper carries errors instead of a
        // value.
        val again = fetcher.fetchMetadata(cartWithProduct(), "Weekday Lunch", token)
        assertNull(again.value)
        // There must be exactly one error, it must be a DqHttpError, and its message must name the
        // reason. The message doubles as the assertion text so a mismatch shows what came back.
        val error = again.errors!!.single() as DqHttpError
        assertTrue(error.message, error.message.contains("FavoriteNameTaken"))
    }

    /**
     * Only restaurantId varies. Pickup is allowed while delivery, dine-in and dispatch are off,
     * which fits the PICKUP_INSIDE carts.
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

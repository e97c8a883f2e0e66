/*
 * Builds CartCreationUseCase by hand from DispatchRepository, DispatchFeeDisclaimerRepository and
 * CartRepository. It runs against ordering and content servers that StubServers starts for the
 * class, with their URLs set as system properties. Each test calls safeResolveDispatch for a
 * restaurant id and one fixed address, then idles the main looper. It then inspects three things:
 * the returned result object, the cart CartRepository holds, and the disclaimer copy written to a
 * separate preferences file. The two tests differ only in the restaurant id they send.
 */
package app.checkout

import android.content.Context
import android.os.Looper
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.checkout.errors.CartCreationUseCase
import app.menu2.Menu
import app.menu2.Menu2
import app.preferences.SharedPreferenceManager
import app.settings3.AppPreferences
import app.store2.CartResultSuccess
import app.storetime.AvailabilityStatus
import app.support.Composer
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The delivery cart creation (M25) the restaurant selection runs (DependencyFactory.cartCreationUseCase): for a
 * restaurant and a delivery address the dispatch repository creates the delivery cart (CreateDispatchBasket on the
 * ordering API's stand-in), the cart becomes the cart in progress and the delivery fee copy is read from the
 * content server; a restaurant that does not deliver ends in the failure result with no cart.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryCartCreationTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Both properties are set here, before any test builds its Retrofit or Apollo clients.
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The properties are cleared before the servers close, so later classes do not see
            // this class's addresses.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    /**
     * This single empty menu is returned with every restaurant that CartRepository looks up.
     */
    private val menu: Menu2 = Menu(emptyList())

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("delivery-cart-test", Context.MODE_PRIVATE)
    }

    private val disclaimers by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("delivery-disclaimer-test", Context.MODE_PRIVATE)
    }

    private val address = DispatchAddressModel(
        "12 Elm St", "Minneapolis", "MN", "55401-1234", "12 Elm St, Minneapolis, MN 55401", 44.98, -93.26, "US",
    )

    // The graph's cartCreationUseCase(): the dispatch repository on the ordering API, the content client as
    // AppComponent.graphQlApi builds it (without cache and logging), creation type 0.
    private fun useCase(cartRepository: CartRepository): CartCreationUseCase {
        // The locale provider reads the same preferences file that the dispatch and cart
        // repositories are given.
        val localeProvider = LocaleProviderImpl(AppPreferences(preferences))
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        // CatalogRepository gets its own Apollo client, separate from the one CartRepository is
        // built with.
        val dispatchRepository = DispatchRepository(
            CatalogRepository(OrderClient.apolloClient()), content, localeProvider, SharedPreferenceManager(preferences),
        )
        // The content client is shared with the dispatch repository; only the disclaimer
        // preferences are separate.
        val disclaimerRepository = DispatchFeeDisclaimerRepository(
            content, localeProvider, DispatchFeeDisclaimerPreferenceManager(disclaimers),
        )
        return CartCreationUseCase(dispatchRepository, cartRepository, disclaimerRepository, AppPreferences(preferences), 0)
    }

    /**
     * The lookup ignores its second argument and builds the same delivering, open restaurant for
     * any id. Because of this, whether a cart is made depends only on the id sent to the servers.
     */
    private fun cartRepository(): CartRepository =
        CartRepository(OrderClient.apolloClient(), preferences, { id, _ -> restaurant(id) to menu })

    @Test
    fun aDeliveryCartIsCreatedForTheAddress() {
        val cartRepository = cartRepository()
        // safeResolveDispatch is suspending, so runBlocking waits for it to finish. Idling the
        // main looper then runs any main-thread tasks queued during creation before the cart is
        // read.
        val result = runBlocking { useCase(cartRepository).safeResolveDispatch("1001", address, DqAppCountry.US) }
        shadowOf(Looper.getMainLooper()).idle()

        // CartResultSuccess is used as a value without a constructor, so it is checked by
        // identity.
        assertSame(CartResultSuccess, result)
        // The cart must now be the repository's current cart; !! fails the test if none was
        // stored.
        val cart = cartRepository.currentCart()!!.cart
        assertEquals("1001", cart.restaurantId)
        assertEquals(DeliveryMode.DISPATCH, cart.deliveryMode)
        assertEquals("12 Elm St", cart.deliveryAddress!!.streetAddress)
        // The zip code goes without its extension.
        assertEquals("55401", cart.deliveryAddress!!.zipCode)
        // This copy is read from the disclaimer file, which shows that the use case fetched it
        // from the content server and stored it.
        assertEquals("Delivery prices may be higher.", disclaimers.getString("cartDisclaimerCopy", null))
    }

    @Test
    fun aRestaurantThatDoesNotDeliverGivesNoCart() {
        val cartRepository = cartRepository()
        val result = runBlocking { useCase(cartRepository).safeResolveDispatch("1002", address, DqAppCountry.US) }
        shadowOf(Looper.getMainLooper()).idle()

        // The result is compared by identity with Composer, as it stands.
        assertSame(Composer, result)
        // On this path no cart may be left in progress.
        assertNull(cartRepository.currentCart())
    }

    /**
     * Restaurant fixture with dispatch open, delivery and dispatch flags on, dine-in closed and
     * pickup allowed.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Minneapolis",
        stateProvince = "MN", postalCode = "55401", country = "US", latLng = LatLng(44.98, -93.26),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Open, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = true, dispatchEnabled = true,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}

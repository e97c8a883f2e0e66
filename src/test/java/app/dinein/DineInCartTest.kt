package app.dinein

import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.AmenitiesRepository
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common2.AppClock
import app.geofence2.RadarSearchClient
import app.livedata.SingleEventLiveData
import app.location.LocationCallbacks
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.menu2.Menu
import app.menu2.Menu2
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import carts.ApiClient
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantDisplayMapper
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import errors.UserErrorMessageProvider
import identity.IdGenerator
import io.radar.sdk.Radar
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Dine-in (M26) through the app's own DineInViewModel and its cart step (DineInLoadCoroutine kind 1,
 * what the sheet's confirm button runs): at the restaurant the guest is seated in, a dine-in cart is
 * created on the ordering API's stand-in and held as the in-progress cart; a restaurant that offers
 * no dine-in refuses it, and the sheet gets a cart-creation error instead, with no cart. Without a
 * location permission the location step stops at once and the sheet asks for it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DineInCartTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("app.server.ordering")
            servers.close()
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val menu: Menu2 = Menu(emptyList())

    private fun viewModel(carts: CartRepository, source: CartRepository.RestaurantSource): DineInViewModel {
        val preferences = AppPreferences(context.getSharedPreferences("dine-in-test", Context.MODE_PRIVATE))
        val http = OrderClient.httpClient()
        val accounts = AccountRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("dine-in-accounts", Context.MODE_PRIVATE),
        )
        val checker = NearbyRestaurantChecker(
            context, LocationSettings(context), preferences, LocationCallbacks(), Dispatchers.IO,
        )
        val lookup = RestaurantLookup(checker, AmenitiesRepository(OrderClient.apolloClient()), RadarSearchClient(checker, Radar))
        return DineInViewModel(
            SingleEventLiveData(),
            lookup,
            carts,
            ApiClient(carts, source, preferences),
            IdGenerator(),
            RestaurantDisplayMapper(AppClock(6), LocaleProviderImpl(preferences), checker, accounts),
            UserErrorMessageProvider(context),
        )
    }

    private fun carts(name: String, source: CartRepository.RestaurantSource) = CartRepository(
        OrderClient.apolloClient(),
        context.getSharedPreferences(name, Context.MODE_PRIVATE),
        source,
    )

    @Test
    fun aSeatedGuestGetsADineInCart() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val carts = carts("dine-in-cart", source)
        val viewModel = viewModel(carts, source)
        // Set by the location step when the guest is inside the restaurant's geofence.
        viewModel.selectedRestaurant = restaurant("1002")

        runBlocking { DineInLoadCoroutine(viewModel, 1).run() }

        assertEquals(listOf(CartCreated), viewModel.eventsFlow.value)
        val cart = carts.currentCart()!!.cart
        assertEquals(DeliveryMode.DINE_IN, cart.deliveryMode)
        assertEquals("1002", carts.currentCart()!!.restaurant.restaurantId)
    }

    @Test
    fun aRestaurantWithoutDineInRefusesTheCart() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val carts = carts("dine-in-refused", source)
        val viewModel = viewModel(carts, source)
        viewModel.selectedRestaurant = restaurant("1001")

        runBlocking { DineInLoadCoroutine(viewModel, 1).run() }

        val events = viewModel.eventsFlow.value
        assertEquals(1, events.size)
        assertTrue(events[0] is CartCreationError)
        assertNull(carts.currentCart())
    }

    @Test
    fun withoutLocationPermissionTheSheetAsksForIt() {
        val source = CartRepository.RestaurantSource { id, _ -> restaurant(id) to menu }
        val viewModel = viewModel(carts("dine-in-no-permission", source), source)

        // The sheet's location step, as the modal runs it on every resume.
        viewModel.refreshLocation()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PermissionDeniedState, viewModel.uiStateFlow.value)
        assertNull(viewModel.selectedRestaurant)
    }

    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l$id", storeNo = id, name = "Store $id", nickName = null,
        address1 = null, address2 = null, address3 = "100 Main St", address4 = null, city = "Minneapolis",
        stateProvince = "MN", postalCode = "55401", country = "US", latLng = LatLng(44.98, -93.26),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Open, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = true, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}

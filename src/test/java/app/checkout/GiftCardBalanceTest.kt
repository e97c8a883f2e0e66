/*
 * Exercises GiftCardBalanceService.getBalance against the ordering server that StubServers starts
 * for the class. Each test first creates a pickup cart through CartRepository to obtain a cart id
 * that the server knows. It then builds the service from a Retrofit GiftCardApi on
 * main.ServerUrls.ordering and a GiftCardSubmitRepository that shares the test's preferences file.
 * The TaskDispatcher the service takes is allocated without running any constructor. The same card
 * number is used in both tests, and only the PIN changes the outcome.
 */
package app.checkout

import android.content.Context
import android.os.Looper
import app.account.CartRepository
import app.account.GiftCardSubmitRepository
import app.account.LocaleProviderImpl
import app.auth.GiftCardBalanceService
import app.auth.state.GiftCardBalanceSuccess
import app.auth.state.HandshakeErrorState
import app.auth3.GiftCardApi
import app.auth3.MfaRepository
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common2.DateTimeProvider
import app.dispatch4.TaskDispatcher
import app.menu2.Menu
import app.menu2.Menu2
import app.settings3.AppPreferences
import app.settings3.SharedPreferenceManager
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The checkout's gift card balance (M23) through the app's GiftCardBalanceService and GiftCardSubmitRepository
 * against the ordering API's REST stand-in (POST v1/GiftCard/balance/{cartId}) for the cart in progress: a known
 * card and PIN give its balance; a wrong PIN (HTTP 400) maps to the handshake error.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftCardBalanceTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // The URL is set before any test calls cartId() or service(), both of which build
            // clients for the ordering server.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }

        /**
         * The cart is always created for this restaurant, and this card number is expected to have
         * a balance of "25.00" on the server.
         */
        const val RESTAURANT = "1001"
        const val CARD = "6000000000001234"
    }

    private val menu: Menu2 = Menu(emptyList())

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("gift-card-test", Context.MODE_PRIVATE)
    }

    /**
     * Creates a fresh PICKUP_INSIDE cart for RESTAURANT and returns its id; the !! fails the test
     * if no current cart was stored.
     */
    private fun cartId(): String {
        val restaurant = restaurant(RESTAURANT)
        // The lookup ignores both arguments and always returns the same restaurant and empty menu.
        val repository = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to menu })
        runBlocking { repository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null) }
        // Idles the main looper so any tasks createCart posted to the main thread run before
        // currentCart() is read.
        shadowOf(Looper.getMainLooper()).idle()
        return repository.currentCart()!!.cart.id
    }

    // The balance request never uses the reCAPTCHA runner; it is made without its collaborators.
    private fun unusedDispatcher(): TaskDispatcher {
        // Unsafe has no public way to get its instance, so its static theUnsafe field is read by
        // reflection.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        field.isAccessible = true
        val unsafe = field.get(null) as sun.misc.Unsafe
        // allocateInstance makes a TaskDispatcher without running any constructor, so every field
        // keeps its default of null, zero or false.
        return unsafe.allocateInstance(TaskDispatcher::class.java) as TaskDispatcher
    }

    private fun service(): GiftCardBalanceService {
        // A plain Moshi converter is used, with no extra adapters.
        val api = Retrofit.Builder()
            .baseUrl(main.ServerUrls.ordering)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GiftCardApi::class.java)
        // The repository shares the test's preferences file with cartId(), and MfaRepository gets
        // its own Apollo client.
        val repository = GiftCardSubmitRepository(
            api,
            MfaRepository(OrderClient.apolloClient()),
            SharedPreferenceManager(preferences),
            DateTimeProvider(),
            LocaleProviderImpl(AppPreferences(preferences)),
        )
        return GiftCardBalanceService(repository, unusedDispatcher())
    }

    @Test
    fun aKnownCardGivesItsBalance() {
        val cartId = cartId()
        // Both tests pass an empty third argument and "GC" as the last; only the PIN differs.
        val result = runBlocking { service().getBalance(CARD, "1234", "", cartId, "GC") }

        // If the service returned any other state, the cast throws a ClassCastException and fails
        // the test.
        val balance = (result as GiftCardBalanceSuccess).response!!
        assertTrue(balance.success)
        assertEquals("25.00", balance.balance)
    }

    @Test
    fun aWrongPinIsTheHandshakeError() {
        val cartId = cartId()
        val result = runBlocking { service().getBalance(CARD, "0000", "", cartId, "GC") }

        // The error must be a Retrofit HttpException for code() to be read; the nested casts fail
        // otherwise.
        assertEquals(400, ((result as HandshakeErrorState).error as HttpException).code())
    }

    /**
     * Restaurant fixture that is pickup only, accepts gift cards, and has delivery and dispatch
     * off.
     */
    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Minneapolis",
        stateProvince = "MN", postalCode = "55401", country = "US", latLng = LatLng(44.98, -93.26),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = false, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = true, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )
}

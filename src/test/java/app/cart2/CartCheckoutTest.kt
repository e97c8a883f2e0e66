package app.cart2

import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.EmptyStateHolder
import app.account.FavoriteOrdersRepository
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import preferences.SharedPreferenceManager
import app.auth3.ApolloRepository
import app.auth3.FavoriteOrderFetcher
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.coupon.CouponViewModel
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.location.LocationSettings
import app.location3.NearbyRestaurantChecker
import app.cart3.TimeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import app.storetime.AvailabilityStatus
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
import retrofit2.Retrofit
import stubs.StubServers

/**
 * The cart's checkout (M20, CartViewModel.onCheckout) on the ordering API's stand-in: without location permission,
 * an ASAP order first gets the sheet asking for the location, once ("hasSeenLocationWinback"); the next checkout
 * reads the cart again from the server and, with its items still there, goes on to checkout (CheckoutValidated,
 * which the cart screen turns into the navigation).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartCheckoutTest {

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

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val client by lazy { OrderClient.apolloClient() }

    // Collaborators the quantity and removal paths never reach (coupons, messaging, navigation,
    // the checkout, coupon, favorite and order trackers, radar, distance, location, the experiment):
    // allocated without running their constructors. The view model gets through its constructor
    // only what these paths read (user, cart, favorites, rewards, the disclaimer preferences, the
    // coupon results, the id clock). The cart tracker's removal event is built inside a try that
    // only logs its failure; as the graph builds the trackers today, it holds no event factory.
    private val unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
    private inline fun <reified T> untouched(): T = unsafe.allocateInstance(T::class.java) as T

    private fun viewModel(name: String): Pair<CartViewModel, CartRepository> {
        val appContext = context
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(preferences)
        val accounts = AccountRepository(OrderClient.authApiService(), client, preferences)
        val carts = CartRepository(client, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        val locale = LocaleProviderImpl(appPreferences)
        val viewModel = CartViewModel(
            SingleEventLiveData(),
            accounts,
            DispatchFeeDisclaimerRepository(Retrofit.Builder().baseUrl("http://localhost/").build().create(GraphQlApi::class.java), locale, DispatchFeeDisclaimerPreferenceManager(preferences)),
            carts,
            untouched(),
            FavoriteOrdersRepository(appPreferences, FavoriteOrderFetcher(client)),
            LoyaltyRewardsRepository(ApolloRepository(client), SharedPreferenceManager(preferences), accounts, EmptyStateHolder()),
            untouched(),
            untouched(),
            untouched(),
            untouched(), untouched(), untouched(), untouched(),
            untouched(),
            untouched(), untouched(), untouched(),
            untouched(),
            untouched(),
            untouched(),
            FeatureHelper(),
            NearbyRestaurantChecker(appContext, LocationSettings(appContext), appPreferences, untouched(), Dispatchers.Unconfined),
            appPreferences,
            CouponViewModel(untouched()),
            untouched(),
        )
        return viewModel to carts
    }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Austin",
        stateProvince = "TX", postalCode = "78701", country = "US", latLng = LatLng(30.27, -97.74),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = AvailabilityStatus.entries.first(), storeStatus = StoreStatus.Open,
        dispatchStatus = StoreStatus.Closed, dineInStatus = StoreStatus.Closed, availabilityMessage = null,
        googleStaticMapUrl = null, onlineOrderingFlag = true, canPickup = true, isAvailableFlag = true,
        elveTroFlag = false, driveThruFlag = true, breakfastFlag = false, cakesFlag = false,
        creditCardsFlag = true, giftCardsFlag = false, deliveryFlag = false, dispatchEnabled = false,
        dineInFlag = false, mtdFlag = false, temporarilyClosedFlag = false, supportsSplitPayments = null,
        supportsManualFire = null, supportsScheduledDelivery = null, distance = 1f, distanceType = "mi",
        oloCalendars = null, iDQCalendars = null, amenities = null, webLinks = null,
        supportedTimeModes = null, labels = null, specials = null,
    )

    private fun cartWith(carts: CartRepository, quantity: Int) = runBlocking {
        carts.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
        carts.addItems(listOf(CartRepository.product("P1001", quantity)))
    }

    @Test
    fun checkoutAsksForTheLocationOnceThenGoesOn() {
        val (viewModel, carts) = viewModel("cart-checkout-1")
        cartWith(carts, 1)
        // The screen collects the cart; so does the test, or the view model's cart state stays empty.
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.cart.collect { } }
        awaitUntil { viewModel.cart.value != null }
        assertEquals(TimeMode.ASAP, viewModel.cart.value!!.cart.timeMode)

        viewModel.onCheckout()
        assertEquals(LocationWinbackSheet, viewModel.bannerState.value)
        assertTrue(viewModel.sharedPreferenceManager.sharedPreferences.getBoolean("hasSeenLocationWinback", false))
        assertTrue(viewModel.notificationsFlow.value.isEmpty())

        viewModel.onCheckout()
        assertEquals(Message, viewModel.bannerState.value)
        awaitUntil { viewModel.notificationsFlow.value.isNotEmpty() }
        assertEquals(listOf<CartNotification>(CheckoutValidated), viewModel.notificationsFlow.value)
        assertEquals(null, viewModel.dialogState.value)
        assertEquals(false, viewModel.viewState.value)
        collector.cancel()
    }
}

/*
 * Drives the dashboard's add-a-saved-order-to-cart path end to end against the ordering server
 * that StubServers starts once for the class. The test signs a fan in, creates a pickup cart
 * holding one product, saves that cart as a favorite and reads it back. It then calls
 * FavoriteOrdersViewModel.addFavoriteToCart and checks the view model's ordersFlow and the cart as
 * CartRepository reads it again. The accounts, carts and favorites objects share one
 * SharedPreferences file and one HTTP client. The steps must run in order: tokens are saved before
 * the user is refreshed, and the cart must exist before its id can be saved as a favorite.
 */
package app.favorite.orders

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.account.CartRepository
import app.account.FavoriteOrdersRepository
import app.account.FavoriteOrdersSuccess
import app.auth3.FavoriteOrderFetcher
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.cart3.DeliveryMode
import app.datastore.DataStoreHolder
import app.dispatch.TaskDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.runtime.FeatureHelper
import app.session.SessionDataSource
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.StubServers

/**
 * Home dashboard (M16), saved orders: a signed-in fan's saved order is added to the cart through the
 * dashboard's FavoriteOrdersViewModel.addFavoriteToCart against the stub ordering server.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardFavoriteToCartTest {

    /**
     * JUnit runs these once for the class. Every test in the class therefore shares one server and
     * the same system properties.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // This is set before the servers start and cleared only after they close, so it is in
            // place for the whole class run.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // The server URL is published as a system property before any client is built in the
            // test.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        /**
         * The properties are cleared so that later test classes in the same JVM do not see this
         * server's URL or the flag.
         */
        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * This is read on every access, so it always returns the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the first read happens inside the test, after Robolectric has set up the
     * application. The account, cart and favorites repositories all store into this one file.
     */
    private val preferences by lazy { context.getSharedPreferences("favorite-orders-vm-test", Context.MODE_PRIVATE) }
    /**
     * The restaurant's id is used only as restaurantId. The fixture below has dine-in closed and
     * only pickup open.
     */
    private val restaurant = restaurant("1001")

    @Test
    fun aSavedOrderAddedFromTheDashboardGoesIntoTheCart() {
        // A single client is shared by the auth service and the Apollo client, so every call in
        // this test goes through it.
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        // The restaurant source ignores both of its arguments and always returns the fixture
        // restaurant with an empty menu.
        val carts = CartRepository(apollo, preferences, { _, _ -> restaurant to Menu(emptyList()) })
        val favorites = FavoriteOrdersRepository(AppPreferences(preferences), FavoriteOrderFetcher(apollo))
        // The block's last expression is the cart id. The favorite is saved from that id.
        val cartId = runBlocking {
            // The returned session supplies the tokens that the next call stores.
            val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
            // The !! operators make the test fail here if the server's session has no BFF token or
            // no refresh token.
            accounts.saveAuthTokens(session.loyaltyAuthenticationToken, session.checkoutAccessToken,
                session.loyaltyAccessToken, session.bffToken!!, session.refreshToken!!)
            // This only runs after the tokens are saved, so the refresh goes out with them.
            accounts.refreshUser(true)
            // createCart must come before addItems. After both, cartId is expected to be set, and
            // !! fails the test otherwise.
            carts.createCart(restaurant, Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
            carts.addItems(listOf(CartRepository.product("P1001", 1)))
            carts.cartId!!
        }
        // This DataStore file name is used only by this test.
        val tokens = SessionTokenManager(DataStoreHolder(context, "dashboard_favorite_tokens"), FeatureFlagRepositoryImpl())
        // The Retrofit instance has no converter and uses the same server as base URL, for the
        // TaskDispatcher's session refresh.
        val refresh = Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(SessionDataSource::class.java)
        val viewModel = FavoriteOrdersViewModel(
            SingleEventLiveData(), accounts, carts, favorites, TaskDispatcher(tokens, refresh),
            AnalyticsTracker(0, null, null), FeatureHelper(),
        )
        // The favorite is saved under the next free name, and the list is refreshed so
        // favoriteOrders holds it. single() fails unless exactly one favorite is there.
        val favorite = runBlocking {
            assertTrue(favorites.fetchFavoriteMetadata(cartId, favorites.nextSavedOrderName()) is FavoriteOrdersSuccess)
            favorites.refreshFavorites()
            favorites.favoriteOrders.value!!.single()
        }

        // The dashboard's "add to cart" on a saved order (DashboardFragment's AddFavoriteToCart result).
        runBlocking { viewModel.addFavoriteToCart(favorite) }

        // Every item went in: the screen is told to open the cart as a successful reorder.
        val header = viewModel.ordersFlow.value.single()
        // When the reorder succeeds, the view model's only ordersFlow entry is an Empty header
        // carrying the saved order's name.
        assertTrue(header is Empty)
        assertEquals("Saved Order 1", (header as Empty).name)
        // The cart was read again and holds the saved order's item beside the one already there.
        assertEquals(listOf("P1001", "P1001"), carts.currentCart()!!.cart.items.map { it.productId })
    }

    /**
     * The fixture has dine-in closed and dineInFlag false; pickup and online ordering are open.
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

/*
 * Drives MenuSubcategoriesViewModel on a real CartRepository, whose cart is created at restaurant
 * 1001 on the "ordering" stub server, with digital eyebrows fetched from the "content" stub
 * server. Each test collects uiState on Dispatchers.Main, which Robolectric runs on the main
 * looper. The test therefore idles that looper in short sleeps until the expected state arrives,
 * and only then asserts. The first test checks the opening tab chosen by PRODUCT_TYPE, the eyebrow
 * headline, a tapped tab and the fallback for an index past the top categories. The second opens
 * with a product type the menu lacks and expects the first tab.
 */
package app.menu.categories

import app.account.testUserRepository
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DigitalEyebrowRepository
import app.account.EmptyStateHolder
import app.account.LocaleEnum
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.analytics3.AnalyticsTracker
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common2.CaseDispatcher
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.menu2.MenuCategory
import app.menu2.MenuTopCategory
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import app.wrapper.DelegatingCallbacks
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The menu tab (M17): with a cart made at a restaurant on the ordering API's stand-in, the tab's
 * view model (as the graph builds it, over the cart's menu flow) shows the cart menu's top
 * categories with the one the navigation's PRODUCT_TYPE names selected, loads the digital
 * exclusive eyebrows from the content server's stand-in, follows a tapped tab, and falls back to
 * the first tab when the chosen one is past the menu's top categories.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuCategoryTabTest {

    /**
     * Both servers start once for the class, and their addresses go into system properties before
     * any test builds its clients.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The properties are JVM-wide, so they are cleared before the servers close.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    /**
     * This is a getter, so each read returns Robolectric's current application rather than one
     * captured at construction.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the id varies, and it also feeds the chain id and the display name, so each product
     * built here differs in those three fields.
     */
    private fun product(id: String) = MenuProduct(
        id, "chain-$id", "Cone $id", "Soft serve", 230, CurrencyAmount(2.49f, DqAppCountry.US),
        null, 1, 10, null, null, null, null, null, null, 1, false,
    )

    private fun category(id: String, vararg products: MenuProduct) =
        MenuCategory(id, "Category $id", null, products.toList(), null, null, null, null, null, null)

    /**
     * There are two top categories in order, WT-TREATS at index 0 and WT-FOOD at index 1, each
     * with one category of one product. Index 2 is therefore past the end.
     */
    private val menu = Menu(
        listOf(
            MenuTopCategory("Treats", null, "#FFFFFF", "#EEEEEE", null, "WT-TREATS",
                listOf(category("c-cones", product("P1001"))), false, null),
            MenuTopCategory("Food", null, "#FFEEEE", "#EEEEEE", null, "WT-FOOD",
                listOf(category("c-burgers", product("P2003"))), false, null),
        ),
    )

    @Test
    fun theTabsFollowTheCartsMenu() {
        val preferences = context.getSharedPreferences("menu-tab-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        // The lambda answers any restaurant id with restaurant(id) paired with this file's menu.
        val carts = CartRepository(apollo, preferences, { id, _ -> restaurant(id) to menu })
        runBlocking { carts.createCart(restaurant("1001"), menu, DeliveryMode.PICKUP_INSIDE, null) }
        // The cart's LiveData takes the new cart on the main looper, as it has before the tab opens.
        shadowOf(Looper.getMainLooper()).idle()

        // The account repository is built without signing in. Here it serves only to construct the
        // LoyaltyRewardsRepository that the analytics tracker takes.
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        val redeemables = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val analytics = AnalyticsTracker(
            AppPreferences(preferences), redeemables, carts, FirebaseAnalytics.getInstance(context), CaseDispatcher(0),
        )
        val locale = LocaleProviderImpl(AppPreferences(preferences))
        // The locale provider gets the US restaurant locale before DigitalEyebrowRepository
        // receives it; tabViewModel builds its provider without this call.
        locale.updateRestaurantLocale("US", null, LocaleEnum.Restaurant)
        // The content API client as the app's graph builds it (AppComponent.graphQlApi), without
        // the cache and logging.
        val eyebrows = DigitalEyebrowRepository(
            Retrofit.Builder()
                .baseUrl(main.ServerUrls.content)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
                .create(GraphQlApi::class.java),
            locale,
        )
        // PRODUCT_TYPE WT-FOOD names the second top category of menu, so the opening state is
        // expected with selectedIndex 1.
        val viewModel = MenuSubcategoriesViewModel(
            SingleEventLiveData(), carts, SavedStateHandle(mapOf("PRODUCT_TYPE" to "WT-FOOD")), analytics,
            eyebrows, DelegatingCallbacks(carts),
        )

        // Every emitted state is appended in order, and states.last() is the newest. The collector
        // only runs when the main looper is idled.
        val states = mutableListOf<MenuCategoryTabState>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.uiState.collect { states += it } }
        // Polls for at most 300 rounds of idling the looper and sleeping 10 ms, about three
        // seconds. On timeout it returns quietly, so the assertions that follow report the
        // failure.
        fun idleUntil(done: () -> Boolean) {
            var tries = 0
            while (!done() && tries++ < 300) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // Waits for two things at once, a state carrying a menu and a non-empty eyebrow list,
        // since the assertions below read both.
        idleUntil { states.lastOrNull()?.menu != null && viewModel.subcategoriesFlow.value.isNotEmpty() }
        assertEquals(menu, states.last().menu)
        assertEquals(menu.topCategories, states.last().menuTopCategories)
        assertEquals(1, states.last().selectedIndex)
        assertEquals(listOf("App exclusive"), viewModel.subcategoriesFlow.value.map { it.headline })
        // Loading is awaited on its own, because loadingFlow may still be true when the condition
        // above already holds.
        idleUntil { !viewModel.loadingFlow.value }
        assertFalse(viewModel.loadingFlow.value)

        // Tapping index 0 must move the selection off the opening index 1.
        viewModel.onTopCategorySelected(0)
        idleUntil { states.last().selectedIndex == 0 }
        assertEquals(0, states.last().selectedIndex)

        // A tab past the menu's two top categories shows the first one and resets the choice.
        viewModel.onTopCategorySelected(2)
        // With two top categories only 0 and 1 are valid, so 2 must send both the stored choice
        // and the shown index to 0. Waiting on both covers the reset as well as the display.
        idleUntil { viewModel.userSelectedCategoryId.value == 0 && states.last().selectedIndex == 0 }
        assertEquals(0, states.last().selectedIndex)
        assertEquals(0, viewModel.userSelectedCategoryId.value)
        // The collector is cancelled and the looper idled once more, so the cancellation runs on
        // the looper before the test ends.
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tab's view model as the graph builds it, over a cart at restaurant 1001, opened for [productType]. */
    private fun tabViewModel(productType: String): MenuSubcategoriesViewModel {
        // This preferences file is kept apart from the first test's and is handed to the cart,
        // account and analytics objects built here.
        val preferences = context.getSharedPreferences("menu-tab-type-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val carts = CartRepository(apollo, preferences, { id, _ -> restaurant(id) to menu })
        // The cart is created and the looper idled before the view model exists, in the same order
        // as the first test.
        runBlocking { carts.createCart(restaurant("1001"), menu, DeliveryMode.PICKUP_INSIDE, null) }
        shadowOf(Looper.getMainLooper()).idle()
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        val redeemables = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val analytics = AnalyticsTracker(
            AppPreferences(preferences), redeemables, carts, FirebaseAnalytics.getInstance(context), CaseDispatcher(0),
        )
        val eyebrows = DigitalEyebrowRepository(
            Retrofit.Builder()
                .baseUrl(main.ServerUrls.content)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
                .create(GraphQlApi::class.java),
            LocaleProviderImpl(AppPreferences(preferences)),
        )
        return MenuSubcategoriesViewModel(
            SingleEventLiveData(), carts, SavedStateHandle(mapOf("PRODUCT_TYPE" to productType)), analytics,
            eyebrows, DelegatingCallbacks(carts),
        )
    }

    /** The navigation names a product type this restaurant's menu lacks: the first tab opens, not "tab -1". */
    @Test
    fun aProductTypeTheMenuLacksOpensTheFirstTab() {
        // WT-CAKES matches neither WT-TREATS nor WT-FOOD, so there is no tab for it and the first
        // one is expected.
        val viewModel = tabViewModel("WT-CAKES")

        val states = mutableListOf<MenuCategoryTabState>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.uiState.collect { states += it } }
        // This is the same polling as idleUntil, 300 rounds of 10 ms, but it waits only for a
        // state with a menu.
        var tries = 0
        while (states.lastOrNull()?.menu == null && tries++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(menu, states.last().menu)
        assertEquals(0, states.last().selectedIndex)
        // Both the shown index and the stored choice must be 0, so the view model keeps no index
        // for the missing type.
        assertEquals(0, viewModel.userSelectedCategoryId.value)
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This is the same fixed restaurant as in MenuRepositoryTest: only restaurantId changes, and
     * the store is open for pickup with online ordering.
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

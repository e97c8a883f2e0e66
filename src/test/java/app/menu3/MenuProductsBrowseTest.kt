/*
 * Builds a menu products view model on top of a real CartRepository and checks what it publishes.
 * The companion starts one stub ordering server for the whole class and publishes its URL as a
 * system property. The first test creates a pickup cart whose loader returns the fixed `menu`, and
 * wires the loyalty, analytics and session objects the view model needs. It then builds the view
 * model from navigation-style arguments and pumps the main looper until `category` emits. The
 * second test calls `Menu.findCategoryByMenuProductId` directly, with no server or view model.
 */
package app.menu3

import app.account.testUserRepository
import android.content.Context
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.EmptyStateHolder
import app.account.LoyaltyRewardsRepository
import app.analytics3.AnalyticsTracker
import app.auth.RaldaNoUseCase
import app.auth3.ApolloRepository
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.common2.CaseDispatcher
import app.datastore.DataStoreHolder
import app.dispatch.TaskDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.menu2.MenuCategory
import app.menu2.MenuTopCategory
import app.session.SessionDataSource
import app.session.SessionTokenManager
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
import stubs.StubServers

/**
 * Browsing the menu (M17): with a cart made at a restaurant on the ordering API's stand-in, the
 * menu products screen's view model, opened with a category id as the menu's navigation passes it,
 * finds that category (with its products) in the cart's menu, and takes its title and colours from
 * the arguments.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuProductsBrowseTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // System properties are JVM-wide, so the URL is in place before any test body builds a
            // client.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The property is cleared before closing, so later classes in the same JVM never read
            // the URL of a closed server.
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    /**
     * This is a getter rather than a stored value, so each access returns the application
     * Robolectric set up for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the id varies; it is used as-is, as `chain-<id>` and as `Cone <id>`, while every
     * product shares the same price in `DqAppCountry.US`.
     */
    private fun product(id: String) = MenuProduct(
        id, "chain-$id", "Cone $id", "Soft serve", 230, CurrencyAmount(2.49f, DqAppCountry.US),
        null, 1, 10, null, null, null, null, null, null, 1, false,
    )

    /**
     * The vararg is turned into a List, so product order is the order of the arguments, e.g.
     * `P1001` then `P1002`.
     */
    private fun category(id: String, vararg products: MenuProduct) =
        MenuCategory(id, "Category $id", null, products.toList(), null, null, null, null, null, null)

    private val cones = category("c-cones", product("P1001"), product("P1002"))
    /**
     * `c-shakes` sits before `cones` in the one top category, so finding `c-cones` means getting
     * past a non-matching category first.
     */
    private val menu = Menu(
        listOf(
            MenuTopCategory("Treats", null, "#FFFFFF", "#EEEEEE", null, "WT-TREATS",
                listOf(category("c-shakes", product("P2001")), cones), false, null),
        ),
    )

    @Test
    fun aCategoryOfTheCartsMenuIsListed() {
        val preferences = context.getSharedPreferences("menu-products-browse-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        // The loader ignores its second argument and pairs the restaurant for the given id with
        // the fixed `menu`.
        val carts = CartRepository(apollo, preferences, { id, _ -> restaurant(id) to menu })
        // `createCart` finishes inside `runBlocking`, so the cart exists before the view model is
        // built.
        runBlocking { carts.createCart(restaurant("1001"), menu, DeliveryMode.PICKUP_INSIDE, null) }

        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        val redeemables = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val analytics = AnalyticsTracker(
            AppPreferences(preferences), redeemables, carts, FirebaseAnalytics.getInstance(context), CaseDispatcher(0),
        )
        val tokens = SessionTokenManager(DataStoreHolder(context, "menu_products_tokens"), FeatureFlagRepositoryImpl())
        val refresh = Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(SessionDataSource::class.java)
        // `PDP_BACKGROUND_COLOR` is deliberately unparseable, so the last assertion can check how
        // a bad colour is handled.
        val arguments = SavedStateHandle(
            mapOf(
                "CATEGORY_ID" to "c-cones", "CATEGORY_NAME" to "Cones", "FROM_DASHBOARD" to false,
                "BACKGROUND_COLOR" to "#FFFFFF", "PDP_BACKGROUND_COLOR" to "not a colour",
            ),
        )
        val viewModel = MenuProductsViewModel(
            SingleEventLiveData(), carts, RaldaNoUseCase(carts), TaskDispatcher(tokens, refresh), arguments,
            DelegatingCallbacks.SelectProductCallback(carts), analytics,
            SharedPreferenceManager(preferences),
        )

        // `observeForever` needs no LifecycleOwner. Every emission is kept, so a second emission
        // would make the list-equality assertion fail.
        val shown = mutableListOf<MenuCategory?>()
        viewModel.category.observeForever { shown += it }
        var tries = 0
        // Stops on the first emission or after 200 rounds, each idling the main looper and then
        // sleeping 10 ms (roughly 2 s plus idle time). If nothing arrives, `shown` stays empty and
        // the next assertion fails.
        while (shown.isEmpty() && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(cones), shown)
        // The products keep the order they were given to `category`.
        assertEquals(listOf("P1001", "P1002"), shown.single()!!.products!!.map { it.id })
        val state = viewModel.viewState.value
        assertEquals("Cones", state.title)
        // `FROM_DASHBOARD` is false in the arguments, and the state reports no back button.
        assertFalse(state.showBackButton!!)
        // `#FFFFFF` has no alpha digits and comes out fully opaque, which equals `Color.WHITE`.
        assertEquals(Color.WHITE, state.backgroundColor)
        // A colour the content can't parse leaves the product page's colour unset.
        assertEquals(null, state.pdpBackgroundColor)
    }

    @Test
    fun aProductsCategoryIsFoundPastACategoryWithoutProducts() {
        // The cart's analytics name a product's category by this lookup.
        val unloaded = MenuCategory("c-cakes", "Category c-cakes", null, null, null, null, null, null, null, null)
        // This local `menu` shadows the class property. `unloaded` has null products, so the
        // lookup must step past it to reach `cones`.
        val menu = Menu(
            listOf(
                MenuTopCategory("Treats", null, "#FFFFFF", "#EEEEEE", null, "WT-TREATS", listOf(unloaded, cones), false, null),
            ),
        )
        assertEquals(cones, menu.findCategoryByMenuProductId("P1002"))
    }

    /**
     * Only `restaurantId` varies; every other field is fixed.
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

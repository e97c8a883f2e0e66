package app.checkout.errors

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerPreferenceManager
import app.account.DispatchFeeDisclaimerRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.analytics.TaggedTask
import app.auth.RaldaNoUseCase
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.preferences.SharedPreferenceManager
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus as StoreAvailability
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.cart.input.ProductToBasketRequestInput
import com.apollographql.apollo.api.Optional
import org.robolectric.Robolectric
import java.time.Duration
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
 * M25 delivery restaurant selection through its screen: the signed-in fan sees the delivering restaurant found for
 * a saved delivery address and taps its card; the delivery cart (not scheduled ahead) is created there for that
 * address on the ordering API's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchRestaurantSelectionScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("dispatch-selection-screen-test", Context.MODE_PRIVATE)
    }

    /** The fan's selection screen: the view model as slot 24 builds it, its cart repository and the saved address. */
    private class Selection(
        val viewModel: DispatchRestaurantViewModel,
        val cartRepository: CartRepository,
        val savedAddress: com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel,
    )

    private fun selection(): Selection {
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = AccountRepository(OrderClient.authApiService(http), apollo, preferences)
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken, session.checkoutAccessToken, session.loyaltyAccessToken,
            session.bffToken!!, session.refreshToken!!,
        )
        val localeProvider = LocaleProviderImpl(AppPreferences(preferences))
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val dispatchRepository = DispatchRepository(
            CatalogRepository(apollo), content, localeProvider, SharedPreferenceManager(preferences),
        )
        val savedAddress = runBlocking { dispatchRepository.getUserDispatchAddresses(session.checkoutAccessToken!!) }!!.first()
        val cartRepository = CartRepository(apollo, preferences, { id, _ -> restaurant(id) to Menu(emptyList()) })
        val disclaimers = DispatchFeeDisclaimerRepository(
            content, localeProvider,
            DispatchFeeDisclaimerPreferenceManager(
                RuntimeEnvironment.getApplication().getSharedPreferences("dispatch-selection-disclaimer", Context.MODE_PRIVATE),
            ),
        )
        val useCase = CartCreationUseCase(dispatchRepository, cartRepository, disclaimers, AppPreferences(preferences), 0)
        val address = DispatchAddressModel(
            savedAddress.addressFirstLine, savedAddress.city, "MN", savedAddress.zip, savedAddress.addressFirstLine,
            44.98, -93.26, "US",
        )
        val viewModel = DispatchRestaurantViewModel(
            SingleEventLiveData(),
            SavedStateHandle(
                mapOf(
                    "dispatchAddress" to address, "recentAddress" to savedAddress,
                    "dispatchRestaurants" to arrayOf(displayModel("1001")),
                ),
            ),
            useCase, useCase, RaldaNoUseCase(cartRepository), FeatureHelper(),
            TaggedTask("search", null, null), TaggedTask("distance", null, null),
            q_2(cartRepository, null), cartRepository, FeatureFlagRepositoryImpl(),
        )

        return Selection(viewModel, cartRepository, savedAddress)
    }

    /** Composes the screen, waits for the restaurant card and taps it. */
    private fun tapRestaurantCard(viewModel: DispatchRestaurantViewModel, events: MutableList<ErrorMessageHolder>) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Screen(viewModel, {}, viewModel::onRestaurantSelected, viewModel::onScheduleAhead, { events.add(it) })
        }
        awaitUntil { nodes(activity).any { node -> node.texts().any { "MAIN ST" in it } } }
        val card = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.texts().any { "MAIN ST" in it }
        }
        card.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun tappingARestaurantCardCreatesTheDeliveryCart() {
        val selection = selection()
        val events = ArrayList<ErrorMessageHolder>()
        tapRestaurantCard(selection.viewModel, events)
        awaitUntil { selection.cartRepository.currentCart() != null }

        val cart = selection.cartRepository.currentCart()!!.cart
        assertEquals("1001", cart.restaurantId)
        assertEquals(DeliveryMode.DISPATCH, cart.deliveryMode)
        assertEquals(selection.savedAddress.addressFirstLine, cart.deliveryAddress!!.streetAddress)
        assertTrue(events.toString(), events.none { it is ScheduleDeliveryCartCreationSuccess })
    }

    /** With items in the bag, a tap asks before a new delivery cart replaces it, and the bag stays. */
    @Test
    fun withItemsInTheBagTheTapAsksFirst() {
        val selection = selection()
        runBlocking { selection.cartRepository.createCart(restaurant("1003"), Menu(emptyList()), DeliveryMode.DRIVE_THRU, null) }
        val product = ProductToBasketRequestInput(
            productId = Optional.Present("P1001"),
            quantity = 1,
            isUpsell = Optional.Present(false),
            choices = Optional.Present(emptyList<Any>()),
        )
        val bag = runBlocking { selection.cartRepository.updateItems(listOf(product)) }.cart
        val events = ArrayList<ErrorMessageHolder>()
        tapRestaurantCard(selection.viewModel, events)
        awaitUntil { events.isNotEmpty() }

        val asked = events.single() as NewCartCreationConfirmationNeeded
        assertEquals("1001", asked.restaurant.restaurantId)
        assertEquals(false, asked.isScheduleAhead)
        assertEquals(bag.id, selection.cartRepository.currentCart()!!.cart.id)
        assertEquals("1003", selection.cartRepository.currentCart()!!.cart.restaurantId)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Runs the main looper until [done] holds (or 10 s pass). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun displayModel(id: String) = RestaurantDisplayModel(
        restaurantId = id, locationId = "l1", distance = "1.0", distanceUnits = DistanceUnits.Miles,
        storeNumber = "101", address = "1 Main St", cityStateProvince = "Minneapolis, MN", postalCode = "55401",
        country = DqAppCountry.US, stateProvince = "MN", restaurantType = null, nickName = null,
        isFavorite = false, availabilityStatus = AvailabilityStatus.ITPOpen, isAvailableForMobileOrdering = true,
        openStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        dispatchOpenStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        dineInOpenStatus = RestaurantDisplayModel.OpenStatus.Unknown,
        supportsScheduledDelivery = true, lat = 44.98, lng = -93.26, mapIconType = MapIconType.Favorite,
    )

    private fun restaurant(id: String) = Restaurant(
        restaurantId = id, locationId = "l1", storeNo = "101", name = "Main St", nickName = null,
        address1 = null, address2 = null, address3 = "1 Main St", address4 = null, city = "Minneapolis",
        stateProvince = "MN", postalCode = "55401", country = "US", latLng = LatLng(44.98, -93.26),
        storeMenuType = 0, phone = null, utcOffset = -6f, conceptType = null, advanceOrderDays = 0,
        availabilityStatus = StoreAvailability.entries.first(), storeStatus = StoreStatus.Open,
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

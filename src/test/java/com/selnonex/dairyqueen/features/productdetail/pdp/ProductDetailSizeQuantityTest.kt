/*
 * Drives the product detail view model for a dipped cone against a local ordering server: it loads
 * the option groups, presses minus, picks the O203 size and adds to order, then reads back the
 * cart line the repository holds. The test and the view model share one cart repository, so a cart
 * is created first and the added line is read from that same instance. The add finishes off the
 * test thread, so the test pumps the main looper until two screen events have arrived.
 */
package com.selnonex.dairyqueen.features.productdetail.pdp

import android.content.Context
import android.os.Looper
import app.productdetail.AddedToCart
import app.productdetail.PopBack
import androidx.lifecycle.SavedStateHandle
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.analytics3.AnalyticsBridge
import app.auth.RaldaNoUseCase
import app.auth4.OrderClient
import app.camera.work.AnalyticsTracker
import app.cart3.DeliveryMode
import app.featureflags.FeatureFlagRepositoryImpl
import app.menu2.Menu
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.braze.Braze
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import content.AppContentProvider
import content.CountryRepository
import content.LocalizedStrings
import delegates.ProductDetailDelegate
import experiment.AnalyticsExperiment
import identity.IdGenerator
import kotlinx.coroutines.runBlocking
import mapper.ProductOptionMapper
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
import repository.UpsellFrequencySecondsRepository
import stubs.StubServers
import tracking.ProductTracker

/**
 * The product detail screen's size chip and minus button (M19) through the graph's
 * ProductDetailViewModel on the ordering API's stand-in: a chosen size replaces the group's default
 * (Medium) instead of joining it, the quantity does not go below the product's minimum, and add to
 * order sends the chosen size (AddCartItems).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailSizeQuantityTest {

    /**
     * One ordering server serves every test in the class; it starts before the first test and
     * closes after the last.
     */
    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            // The clients are built inside the test, after this property already holds the
            // server's URL.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // System properties are global to the JVM, so the URL is removed before the server
            // closes and no later class sees an address that no longer answers.
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    /**
     * A getter rather than a stored value, because Robolectric gives each test a new application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The fixture product; the view model receives it through SavedStateHandle under the key
     * menuProduct.
     */
    private val cone = MenuProduct(
        "P2002", "C2002", "Dipped Cone", null, 330, CurrencyAmount(3.29f, DqAppCountry.US), null, 1, 99,
        null, null, null, null, null, null, 1, false,
    )

    @Test
    fun theChosenSizeAndQuantityGoIntoTheCart() {
        // The restaurant loader answers any id with a matching restaurant and an empty menu.
        val repository = CartRepository(
            OrderClient.apolloClient(),
            context.getSharedPreferences("pdp-size-test", Context.MODE_PRIVATE),
            { id, _ -> restaurant(id) to Menu(emptyList()) },
        )
        // Gives the repository a current cart; without one, the currentCart()!! lookup at the end
        // would throw.
        runBlocking { repository.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null) }
        val bridge = AnalyticsBridge(
            Braze.getInstance(context),
            LocaleProviderImpl(AppPreferences(context.getSharedPreferences("pdp-size-locale", Context.MODE_PRIVATE))),
        )
        val content = AppContentProvider(LocalizedStrings(), repository, CountryRepository())
        // Built over the same repository the test reads at the end, so the added line can be
        // checked without another request.
        val viewModel = ProductDetailViewModel(
            sg.SingleLiveEvent(), SavedStateHandle(mapOf("menuProduct" to cone)), repository, RaldaNoUseCase(repository),
            ProductDetailDelegate(), ProductDetailDelegate(), ProductDetailDelegate(), content, IdGenerator(),
            ProductOptionMapper(), content, ProductTracker(), FeatureFlagRepositoryImpl(),
            UpsellFrequencySecondsRepository(UpsellFrequencySecondsRepository.TimeProvider()),
            AnalyticsTracker(11, bridge, null), AnalyticsTracker(21, null, bridge), AnalyticsExperiment(),
        )
        // The option groups come from the server; the single() calls below need exactly one group
        // to have been loaded.
        runBlocking { viewModel.loadOptionGroups() }

        // The product's minimum is 1: minus leaves one.
        viewModel.onClickMinus()
        assertEquals(1, viewModel.selectedProduct.value.quantity)
        // single() throws unless the group holds exactly one option with id O203, so a changed
        // option list fails here rather than later.
        val large = viewModel.optionGroups.value.single().options!!.single { it.id == "O203" }
        viewModel.sizeChangeRequested(large)
        // Seeing only O203 selected shows that the chip replaced the default instead of being
        // added beside it.
        assertEquals(listOf("O203"), viewModel.optionGroups.value.single().getSelectedOptions()!!.map { it.id })

        viewModel.updateOrder()
        // The request runs in viewModelScope: its result is delivered on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most ten seconds for both events. idle() runs the tasks already posted to the
        // main looper, and the sleep gives the request time to finish. On timeout the loop just
        // ends, and the next assertion reports which events did arrive.
        while (viewModel.upsellItemsState.value.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The order is checked as well: the cart confirmation comes before the screen is popped.
        assertEquals(listOf(AddedToCart(true), PopBack(false)), viewModel.upsellItemsState.value)
        // single() requires exactly one line, so a duplicated add would fail here.
        val line = repository.currentCart()!!.cart.items.single()
        assertEquals(1, line.quantity)
        // A Large Dipped Cone: 3.29 + 1.80 (with Medium still chosen it would be 6.09).
        assertEquals(5.09f, line.totalCost.amount, 0.001f)
        // The loading flag must be cleared once the add has completed.
        assertTrue(!viewModel.isLoading.value)
    }

    /**
     * Builds an open pickup restaurant for any id; only the id changes between calls.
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

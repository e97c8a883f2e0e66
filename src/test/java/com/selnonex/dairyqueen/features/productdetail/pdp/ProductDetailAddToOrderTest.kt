/*
 * Builds ProductDetailViewModel by hand with a real CartRepository on the ordering server that
 * StubServers runs, and runs add to order end to end. The view model opens with the Blended Treat
 * and two preselected option choices, then loads its option groups with a blocking call.
 * updateOrder then sends the line, and the test drives the main looper until two screen events
 * have landed in upsellItemsState. Finally it checks the cart line the repository holds for
 * product, quantity, summed price and chosen option ids.
 */
package com.selnonex.dairyqueen.features.productdetail.pdp

import android.content.Context
import android.os.Looper
import android.os.Parcelable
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
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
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
 * Add to order on the product detail screen (M19) through the graph's ProductDetailViewModel and the
 * cart repository on the ordering API's stand-in: the view model loads the product's option groups
 * (GetProductOptionGroups) with their defaults and the options it was opened with, and add to order
 * puts the product with those choices into the cart (AddCartItems) and tells the screen.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailAddToOrderTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Only the "ordering" server is started.
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The property is cleared before the server closes, so it does not outlive this class
            // in the same JVM.
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    /**
     * A getter, so the application is read fresh at each use.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The product the screen opens with; its 4.59 US price is the base of the line total asserted
     * below.
     */
    private val treat = MenuProduct(
        "P2001", "C2001", "Blended Treat", null, 520, CurrencyAmount(4.59f, DqAppCountry.US), null, 1, 99,
        null, null, null, null, null, null, 1, false,
    )

    @Test
    fun theProductGoesIntoTheCartWithItsChoices() {
        // Any id resolves to that id's restaurant, paired with an empty menu.
        val repository = CartRepository(
            OrderClient.apolloClient(),
            context.getSharedPreferences("pdp-add-test", Context.MODE_PRIVATE),
            { id, _ -> restaurant(id) to Menu(emptyList()) },
        )
        // Starts a pickup-inside cart at "1001"; the added line joins it, and currentCart() is
        // read from it at the end.
        runBlocking { repository.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null) }
        // Built on the Braze instance and a locale provider backed by its own preferences file.
        val bridge = AnalyticsBridge(
            Braze.getInstance(context),
            LocaleProviderImpl(AppPreferences(context.getSharedPreferences("pdp-add-locale", Context.MODE_PRIVATE))),
        )
        // The one content provider fills both content slots of the constructor.
        val content = AppContentProvider(LocalizedStrings(), repository, CountryRepository())
        // The SavedStateHandle carries the product under "menuProduct" and the preselected choices
        // under "optionIds" as a Parcelable array of OptionChoicePair, each with a count of 1.
        val viewModel = ProductDetailViewModel(
            sg.SingleLiveEvent(), SavedStateHandle(
                // Opened with a line's choices (a size and a mix-in), as when a cart line is edited.
                mapOf("menuProduct" to treat, "optionIds" to arrayOf<Parcelable>(OptionChoicePair("O202", 1), OptionChoicePair("O211", 1)))
            ), repository, RaldaNoUseCase(repository),
            ProductDetailDelegate(), ProductDetailDelegate(), ProductDetailDelegate(), content, IdGenerator(),
            ProductOptionMapper(), content, ProductTracker(), FeatureFlagRepositoryImpl(),
            UpsellFrequencySecondsRepository(UpsellFrequencySecondsRepository.TimeProvider()),
            AnalyticsTracker(11, bridge, null), AnalyticsTracker(21, null, bridge), AnalyticsExperiment(),
        )

        // loadOptionGroups suspends, so runBlocking waits until the groups are loaded.
        runBlocking { viewModel.loadOptionGroups() }
        // Both groups are present, in load order: "G200" then "G210".
        assertEquals(listOf("G200", "G210"), viewModel.optionGroups.value.map { it.id })

        // Returns before the request finishes.
        viewModel.updateOrder()
        // The request runs in viewModelScope: its result is delivered on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until two events are in or 10 s pass; on timeout it falls through to the assertion
        // below, which then shows what did arrive.
        while (viewModel.upsellItemsState.value.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Order matters: AddedToCart(true) must come first, then PopBack(false).
        assertEquals(listOf(AddedToCart(true), PopBack(false)), viewModel.upsellItemsState.value)
        // single() fails unless the cart holds exactly one line, so a duplicate add would show up
        // here.
        val line = repository.currentCart()!!.cart.items.single()
        assertEquals("P2001", line.productId)
        assertEquals(1, line.quantity)
        // Blended Treat 4.59 + Medium 1.00 + Cookie Dough 0.99.
        assertEquals(6.58f, line.totalCost.amount, 0.001f)
        // The line keeps the chosen options (the cart's option summary reads them).
        assertEquals(listOf("O202", "O211"), line.options.map { it.optionId }.sorted())
        // The loading flag has been cleared once the add has finished.
        assertTrue(!viewModel.isLoading.value)
    }

    /**
     * The same store for any id apart from restaurantId: pickup is on, while drive-thru, dine-in
     * and delivery are off.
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

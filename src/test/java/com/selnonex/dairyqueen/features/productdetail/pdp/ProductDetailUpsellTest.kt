/*
 * Checks the upsell path of the product detail view model for a burger against a local ordering
 * server, and the option-group mapping of the cart repository. The first test fills a cart through
 * the repository, builds the view model over that same repository and a frequency repository, and
 * calls loadUpsells. It then reads the modal state and the next upsell time right away. The second
 * test calls getOptionGroups on a fresh repository that has no cart and checks that a group nested
 * under an option survives the mapping.
 */
package com.selnonex.dairyqueen.features.productdetail.pdp

import android.content.Context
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import productdetail.UpsellModalState
import repository.UpsellFrequencySecondsRepository
import stubs.StubServers
import tracking.ProductTracker

/**
 * The product detail screen's upsell (M19) through the graph's ProductDetailViewModel and the
 * cart repository on the ordering API's stand-in: with a burger and a drink in the cart, the
 * recommendation (GetProductRecommendations) is the cheapest product of another category, the
 * fries, shown in the upsell modal with their option groups (GetProductOptionGroups) and the
 * request's reference; the next upsell is then due after the frequency. The option groups of a
 * product whose option has its own child group keep that nesting.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailUpsellTest {

    /**
     * One ordering server serves the whole class; its URL is published through a system property
     * before any client is built and removed after the last test.
     */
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

    /**
     * Each call returns a new repository over the same preferences file; its restaurant loader
     * answers any id with an open restaurant and an empty menu.
     */
    private fun repository() = CartRepository(
        OrderClient.apolloClient(),
        context.getSharedPreferences("pdp-upsell-test", Context.MODE_PRIVATE),
        { id, _ -> restaurant(id) to Menu(emptyList()) },
    )

    /**
     * The product whose detail screen asks for upsells; it reaches the view model through
     * SavedStateHandle under menuProduct.
     */
    private val burger = MenuProduct(
        "P1001", "C1001", "Classic Burger", null, 540, CurrencyAmount(5.49f, DqAppCountry.US), null, 1, 99,
        null, null, null, null, null, null, 1, false,
    )

    /**
     * Takes the repository and the frequency repository from the caller, so the test can inspect
     * both afterwards; the other collaborators are plain new instances.
     */
    private fun viewModel(repository: CartRepository, frequency: UpsellFrequencySecondsRepository): ProductDetailViewModel {
        val bridge = AnalyticsBridge(
            Braze.getInstance(context),
            LocaleProviderImpl(AppPreferences(context.getSharedPreferences("pdp-upsell-locale", Context.MODE_PRIVATE))),
        )
        val content = AppContentProvider(LocalizedStrings(), repository, CountryRepository())
        return ProductDetailViewModel(
            sg.SingleLiveEvent(), SavedStateHandle(mapOf("menuProduct" to burger)), repository, RaldaNoUseCase(repository),
            ProductDetailDelegate(), ProductDetailDelegate(), ProductDetailDelegate(), content, IdGenerator(),
            ProductOptionMapper(), content, ProductTracker(), FeatureFlagRepositoryImpl(), frequency,
            AnalyticsTracker(11, bridge, null), AnalyticsTracker(21, null, bridge), AnalyticsExperiment(),
        )
    }

    @Test
    fun theRecommendedProductIsOfferedWithItsOptionGroups() = runBlocking {
        val repository = repository()
        // Creates the cart that addItems fills next; the cart returned by addItems supplies the id
        // the expected request hash is built from.
        repository.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null)
        val cart = repository.addItems(listOf(CartRepository.product("P1001", 1), CartRepository.product("P4001", 1)))
        // Kept in a local variable so the test can check that offering an upsell set the next
        // upsell time.
        val frequency = UpsellFrequencySecondsRepository(UpsellFrequencySecondsRepository.TimeProvider())
        val viewModel = viewModel(repository, frequency)

        // No looper pumping follows, so the modal state has to be set by the time loadUpsells
        // returns inside runBlocking.
        viewModel.loadUpsells("P1001")

        // The cast throws ClassCastException if no modal is visible, which fails the test and
        // shows the state's actual type.
        val modal = viewModel.upsellModalFlow.value as UpsellModalState.Visible
        assertEquals("P3001", modal.product.id)
        assertTrue(modal.product.isUpsellProduct)
        // The expected hash is built from the id of the cart returned by addItems, so it changes
        // with every new cart.
        assertEquals("rec-${cart.cart.id}-2", modal.requestHash)
        assertEquals("1", modal.recommendationId)
        // single() requires the recommended product to carry exactly one option group.
        val size = modal.optionGroups.single()
        assertEquals("G300", size.id)
        // O301 arrives preselected and O302 does not, so the first option is the group's default.
        assertEquals(listOf("O301" to true, "O302" to false), size.options!!.map { it.id to it.isSelected })
        // Index 1 is O302, as the assertion above shows; its cost comes through from the server's
        // option data.
        assertEquals(1.00f, size.options!![1].cost.amount, 0.001f)
        // A non-null time shows that the frequency repository recorded this offer.
        assertNotNull(frequency.nextUpsellTime.value)
    }

    @Test
    fun anOptionsChildGroupIsKept() = runBlocking {
        val groups = repository().getOptionGroups("P2001", "C2001")
        // The groups keep the order the server returns, which makes index 1 below G210.
        assertEquals(listOf("G200", "G210"), groups.map { it.id })
        // The option O211 must appear exactly once in G210.
        val cookie = groups[1].options!!.single { it.id == "O211" }
        // modifiers holds the option's own child groups; a single group G215 with a single option
        // O216 shows the nesting was not flattened.
        assertEquals(listOf("G215"), cookie.modifiers!!.map { it.id })
        assertEquals(listOf("O216"), cookie.modifiers!!.single().options!!.map { it.id })
        // A minimum and maximum of 1 make G200 a required single choice.
        assertEquals(1, groups[0].minSelects)
        assertEquals(1, groups[0].maxSelects)
    }

    /**
     * An open pickup restaurant for any id; only the id changes.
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

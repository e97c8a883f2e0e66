/*
 * A single Robolectric test renders the product detail Compose screen in a bare ComponentActivity.
 * The screen runs over a ProductDetailViewModel built by hand, with a CartRepository whose
 * ordering client points at a local stub server. The companion starts that server and sets its URL
 * property before the class, then clears both afterwards. The test creates a pickup cart, loads
 * the option groups and wires ProductDetailActions to the view model. It reads and clicks the
 * screen through merged semantics nodes, idling the main looper after each step. It then checks
 * the name, size and price, raises the quantity, adds to the order, and compares the events and
 * the cart's only line.
 */
package productdetail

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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.UpsellFrequencySecondsRepository
import stubs.StubServers
import tracking.ProductTracker

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.productdetail.ProductDetailActions
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import java.time.Duration
import theme.ThemeProvider
import theme.ThemeState

/**
 * Add to order on the product detail screen (M19) as the fragment draws it: renderProductDetail over
 * the graph's ProductDetailViewModel on the ordering API's stand-in. The screen shows the product with
 * its loaded choices (Medium, the size group's default, counted in the price); plus makes two, the
 * price follows, and add to order puts that line into the cart (AddCartItems) and hands the screen's
 * event on.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
// A tall screen, so the lazy list composes every item down to the nutrition footer.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h1600dp", application = android.app.Application::class)
class ProductDetailScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The server has to be running and its URL set before OrderClient.apolloClient() is
            // called in the test.
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The property is cleared before the server closes, so later test classes in the same
            // JVM do not pick up a dead URL.
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    /**
     * A getter, so the application is looked up on each use rather than held from construction.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The cone costs 3.29 in US currency, the base of every price the test expects.
     */
    private val cone = MenuProduct(
        "P2002", "C2002", "Dipped Cone", null, 330, CurrencyAmount(3.29f, DqAppCountry.US), null, 1, 99,
        null, null, null, null, null, null, 1, false,
    )

    /** The merged semantics nodes of every Compose root in the window (a clickable row merges its texts). */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // The walk collects every ViewRootForTest below the activity's decor view, which covers
        // Compose content set with setContent.
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // With merging enabled, a clickable row's child texts show up on the row's own node, which
        // is what tap searches.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Flattens the Text values of every node; orEmpty makes a node without text add nothing.
     */
    private fun texts(activity: ComponentActivity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Taps the node showing [label] (as text or content description). */
    private fun tap(activity: ComponentActivity, label: String) {
        // Picks the first node that has an OnClick action and either has a text equal to label or
        // has label among its content descriptions. first throws if none matches, which fails the
        // test.
        val node = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                    label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                )
        }
        // The click action is invoked directly rather than through a touch event; !! fails if the
        // node carries no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun idle() {
        // Ten rounds of 20 ms on the looper's clock, about 200 ms in all, each with a 10 ms real
        // sleep so work on other threads can post back.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun theChosenSizeAndQuantityGoIntoTheCart() {
        // The lambda resolves any restaurant id to a Restaurant with that id and an empty Menu.
        val repository = CartRepository(
            OrderClient.apolloClient(),
            context.getSharedPreferences("pdp-screen-test", Context.MODE_PRIVATE),
            { id, _ -> restaurant(id) to Menu(emptyList()) },
        )
        // The cart has to exist before the view model can add a line to it.
        runBlocking { repository.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null) }
        // The bridge is shared by both AnalyticsTracker instances passed below.
        val bridge = AnalyticsBridge(
            Braze.getInstance(context),
            LocaleProviderImpl(AppPreferences(context.getSharedPreferences("pdp-screen-locale", Context.MODE_PRIVATE))),
        )
        // content fills two separate constructor parameters.
        val content = AppContentProvider(LocalizedStrings(), repository, CountryRepository())
        // The "menuProduct" entry in the SavedStateHandle gives the view model the cone.
        val viewModel = ProductDetailViewModel(
            sg.SingleLiveEvent(), SavedStateHandle(mapOf("menuProduct" to cone)), repository, RaldaNoUseCase(repository),
            ProductDetailDelegate(), ProductDetailDelegate(), ProductDetailDelegate(), content, IdGenerator(),
            ProductOptionMapper(), content, ProductTracker(), FeatureFlagRepositoryImpl(),
            UpsellFrequencySecondsRepository(UpsellFrequencySecondsRepository.TimeProvider()),
            AnalyticsTracker(11, bridge, null), AnalyticsTracker(21, null, bridge), AnalyticsExperiment(),
        )
        // Option groups are loaded before composing, so the size group and its default appear in
        // the first frame.
        runBlocking { viewModel.loadOptionGroups() }
        // The fragment's actions (ProductDetailContent2) without the fragment: its navigation is not under test.
        val events = ArrayList<Any>()
        // events records, in order, everything the screen passes to handleEvents.
        val actions = ProductDetailActions(
            onClickClose = {},
            onClickAddToOrder = viewModel::updateOrder,
            onClickCustomize = viewModel::onCustomizeClicked,
            onClickMakeItACombo = viewModel::findMakeItAComboItem,
            onSizeSelected = viewModel::sizeChangeRequested,
            onClickChoiceOption = viewModel::onOptionGroupClicked,
            onClickMinus = viewModel::onClickMinus,
            onClickPlus = viewModel::onClickPlus,
            onClickNutritionalInfo = {},
            handleEvents = { events += it },
            hideModal = viewModel::hideModal,
            hideUpsellBottomSheet = viewModel::hideUpsellBottomSheet,
            continueClearCustomizations = viewModel::resetForSizeChange,
            onClickAddUpsellToOrder = { _, _, _ -> },
            onClickCustomizeUpsell = { _, _, _ -> },
            updateUpsellItemSize = viewModel::updateUpsellItemSize,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen is composed inside ThemeProvider with the default ThemeState.
        activity.setContent {
            ThemeProvider(ThemeState().theme) { renderProductDetail(viewModel, actions, currentComposer, 0) }
        }
        // Lets the first composition and its layout run before anything is read.
        idle()

        val shown = texts(activity)
        assertTrue("name in $shown", "Dipped Cone" in shown)
        // The stand-in's size group carries no size layout: it is a required choice with its default chosen.
        assertTrue("size choice in $shown", shown.containsAll(listOf("Size", "Medium")))
        // Dipped Cone 3.29 + Medium 1.00.
        assertTrue("price in $shown", "\$4.29" in shown)

        // Plus raises the quantity to 2, so the price doubles: 2 × 4.29 = 8.58.
        tap(activity, "Increase quantity")
        assertTrue("quantity in ${texts(activity)}", "2" in texts(activity))
        assertTrue("price in ${texts(activity)}", "\$8.58" in texts(activity))

        tap(activity, "Add to order")
        // Adding goes through the server, so the loop idles until both events arrive or 10 s pass;
        // the assertion below reports any shortfall.
        val deadline = System.currentTimeMillis() + 10_000
        while (events.size < 2 && System.currentTimeMillis() < deadline) idle()

        // The expected order is AddedToCart(true) first, then PopBack(false).
        assertEquals(listOf(AddedToCart(true), PopBack(false)), events)
        // single() fails unless the cart holds exactly one line.
        val line = repository.currentCart()!!.cart.items.single()
        assertEquals(2, line.quantity)
        // 8.58 = 2 × (3.29 + 1.00), within a 0.001 tolerance for float rounding.
        assertEquals(8.58f, line.totalCost.amount, 0.001f)
    }

    /**
     * Builds an open pickup restaurant in which only the id varies; createCart and the
     * repository's lookup lambda both use it.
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

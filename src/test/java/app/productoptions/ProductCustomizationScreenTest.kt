/*
 * Drives ProductCustomizationScreen.CustomizationScreen in a Robolectric activity over a
 * ProductDetailViewModel. The view model is built with a CartRepository whose pickup cart lives on
 * the ordering server StubServers runs for the class. openTreat creates the cart, builds the view
 * model for one menu product and loads its option groups. A test then opens group G210 on the view
 * model, shows the screen with actions bound to view-model methods, and taps rows and buttons by
 * their text through merged semantics nodes. The collected state flows carry each tap back to the
 * UI, and the tests read results from the shown texts and from the view model or the cart.
 */
package app.productoptions

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import content.AppContentProvider
import content.CountryRepository
import content.LocalizedStrings
import delegates.ProductDetailDelegate
import experiment.AnalyticsExperiment
import identity.IdGenerator
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import repository.UpsellFrequencySecondsRepository
import stubs.StubServers
import tracking.ProductTracker

/**
 * M19 customization through ProductCustomizationFragment's screen (ProductCustomizationScreen, with
 * the actions bound to the graph's ProductDetailViewModel as CustomizationContent binds them), against
 * the ordering stand-in: the product detail's Mix-ins card opens the sheet on that group; choosing
 * Cookie Dough, customizing it with a Double Mix-in and saving closes the sheet (all levels closed,
 * the product detail stays), and add to order puts the product with those choices into the cart.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProductCustomizationScreenTest {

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

    /**
     * A getter, so each use reads the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Product P2001 priced at 4.59 in US currency, the base of the price sums checked below.
     */
    private val treat = MenuProduct(
        "P2001", "C2001", "Blended Treat", null, 520, CurrencyAmount(4.59f, DqAppCountry.US), null, 1, 99,
        null, null, null, null, null, null, 1, false,
    )

    /**
     * Finds Compose roots as a recursive view walk from the activity's decor view plus the windows
     * of shown dialogs; nodes are always merged so a clickable row or button carries its label's
     * text.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // The clear prompt is a dialog: its own window.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * The texts of a single node, empty when it has no Text property.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { texts(it) }

    /**
     * Five 20 ms steps of the main looper, 100 ms in all, run after each tap.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** Taps the clickable node showing [text] (a row, or a button's label). */
    private fun tap(activity: ComponentActivity, text: String) {
        // Takes the first merged node whose texts include the exact string and that has a click
        // action; first() throws if there is none, failing the test at that tap.
        val node = nodes(activity).first { node ->
            texts(node).any { it == text } && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The click action is invoked directly, then idle() lets recomposition and posted work
        // run, so the next lookup sees the updated screen.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Set by openTreat so a test can read the cart after the order is placed.
     */
    private lateinit var repository: CartRepository

    /** The graph's product detail view model opened on the Blended Treat, its option groups loaded. */
    private fun openTreat(): ProductDetailViewModel {
        repository = CartRepository(
            OrderClient.apolloClient(),
            context.getSharedPreferences("customization-test", Context.MODE_PRIVATE),
            { id, _ -> restaurant(id) to Menu(emptyList()) },
        )
        // Creates the pickup cart that the later updateOrder call adds the line to.
        runBlocking { repository.createCart(restaurant("1001"), Menu(emptyList()), DeliveryMode.PICKUP_INSIDE, null) }
        val bridge = AnalyticsBridge(
            Braze.getInstance(context),
            LocaleProviderImpl(AppPreferences(context.getSharedPreferences("customization-locale", Context.MODE_PRIVATE))),
        )
        // One AppContentProvider fills two constructor positions.
        val content = AppContentProvider(LocalizedStrings(), repository, CountryRepository())
        // Opened on the treat through SavedStateHandle's menuProduct key.
        val viewModel = ProductDetailViewModel(
            sg.SingleLiveEvent(), SavedStateHandle(mapOf("menuProduct" to treat)), repository, RaldaNoUseCase(repository),
            ProductDetailDelegate(), ProductDetailDelegate(), ProductDetailDelegate(), content, IdGenerator(),
            ProductOptionMapper(), content, ProductTracker(), FeatureFlagRepositoryImpl(),
            UpsellFrequencySecondsRepository(UpsellFrequencySecondsRepository.TimeProvider()),
            AnalyticsTracker(11, bridge, null), AnalyticsTracker(21, null, bridge), AnalyticsExperiment(),
        )
        // Loads the option groups blocking, so optionGroups already holds G210 when a test looks
        // it up.
        runBlocking { viewModel.loadOptionGroups() }
        return viewModel
    }

    /** The customization screen over [viewModel], with CustomizationContent kind 1's actions. */
    private fun showScreen(viewModel: ProductDetailViewModel): ComponentActivity {
        // Every action is bound to a view-model method, so each tap goes through the view model;
        // the allergens action does nothing.
        val actions = CustomizeScreenActions(
            onQuantitySelectChanged = viewModel::onQuantitySelectChanged,
            onSingleSelectClicked = viewModel::onSingleSelectClicked,
            onMultiSelectClicked = viewModel::onMultiSelectClicked,
            onStepIntoClicked = viewModel::onStepIntoClicked,
            onCustomizeClicked = viewModel::onCustomizeClickedFromCustomization,
            onClearButtonClicked = viewModel::onClearClicked,
            onClearConfirmed = viewModel::onClearConfirmed,
            onBackClicked = viewModel::onBackFromCustomization,
            onDoneClicked = viewModel::onDoneFromCustomization,
            onAllergensClicked = {},
            hideModal = viewModel::hideModal,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Both flows are collected, so a change to the customization state or the allergen
            // modal recomposes the screen.
            val state by viewModel.customizationState.collectAsState()
            val allergens by viewModel.allergenModalFlow.collectAsState()
            ProductCustomizationScreen.CustomizationScreen(state, actions, allergens)
        }
        // Idled once so the first composition is in place before the test reads texts.
        idle()
        return activity
    }

    @Test
    fun choosingAndCustomizingAMixInThenAddToOrderPutsTheChoicesInTheCart() {
        val viewModel = openTreat()
        // The product detail's Mix-ins card (ProductDetailActions.onClickChoiceOption).
        viewModel.onOptionGroupClicked(viewModel.optionGroups.value.single { it.id == "G210" })
        val activity = showScreen(viewModel)
        assertTrue(texts(activity).toString(), "Mix-ins" in texts(activity))
        assertTrue(texts(activity).toString(), "Brownie" in texts(activity))

        // Cookie Dough is option O211 of G210, as the clearing test's lookups show.
        tap(activity, "Cookie Dough")
        // The chosen mix-in offers its own group; the sheet opens it under the option's name.
        tap(activity, "CUSTOMIZE")
        assertTrue(texts(activity).toString(), "Extra Portion" in texts(activity))
        assertTrue(texts(activity).toString(), "Cookie Dough" in texts(activity))
        tap(activity, "Double Mix-in")
        // Blended Treat 4.59 + Medium 1.00 + Cookie Dough 0.99 + Double Mix-in 0.79.
        val save = texts(activity).single { it.startsWith("SAVE CUSTOMIZATION") }
        assertTrue(save, save.endsWith("$7.37"))

        // Saving the inner level goes back to the Mix-ins list, where Brownie shows again; a
        // second save closes that level too.
        tap(activity, save)
        assertTrue(texts(activity).toString(), "Brownie" in texts(activity))
        tap(activity, texts(activity).single { it.startsWith("SAVE CUSTOMIZATION") })
        // The last level closed: the product detail takes the sheet away; the screen itself stays (no PopBack).
        assertTrue(viewModel.expandedGroups.value.isEmpty())
        assertEquals(emptyList<Any>(), viewModel.upsellItemsState.value)

        // The cart fills off the main thread; the loop pumps the main looper until the cart has a
        // line or 10 s pass.
        viewModel.updateOrder()
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.currentCart()!!.cart.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val line = repository.currentCart()!!.cart.items.single()
        assertEquals("P2001", line.productId)
        // Sorted, so the order in which the line stores its options does not matter.
        assertEquals(listOf("O202", "O211", "O216"), line.options.map { it.optionId }.sorted())
        // The line total equals the 7.37 the save button showed.
        assertEquals(7.37f, line.totalCost.amount, 0.001f)
    }

    @Test
    fun clearPutsTheOpenLevelBackToItsDefaultsAfterAsking() {
        val viewModel = openTreat()
        viewModel.onOptionGroupClicked(viewModel.optionGroups.value.single { it.id == "G210" })
        val activity = showScreen(viewModel)
        tap(activity, "Cookie Dough")
        tap(activity, "CUSTOMIZE")
        tap(activity, "Double Mix-in")
        // CLEAR opens a confirmation dialog, found through the dialog windows nodes() also walks;
        // YES confirms it.
        tap(activity, "CLEAR")
        assertTrue(texts(activity).toString(), "Are you sure" in texts(activity))
        tap(activity, texts(activity).single { it.startsWith("YES") })

        // Walks G210, then O211, then its single modifier group, then that group's single option,
        // the Double Mix-in chosen above.
        val extra = viewModel.optionGroups.value.single { it.id == "G210" }.options!!
            .single { it.id == "O211" }.modifiers!!.single().options!!.single()
        assertTrue(!extra.isSelected)
        // Only the open level is reset: the mix-in itself stays chosen, and the prompt is gone.
        assertTrue(viewModel.optionGroups.value.single { it.id == "G210" }.options!!.single { it.id == "O211" }.isSelected)
        assertTrue("Are you sure" !in texts(activity))
    }

    /**
     * Fixed restaurant data for any id: open, pickup allowed, online ordering on.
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

/*
 * Drives the tip screen in a Robolectric ComponentActivity, with the tip view model wired to the
 * local ordering server. It checks that a tip the server refuses ends with the error text shown in
 * the composition. The view model sits on a CartRepository that has already created a pickup cart.
 * Its DispatchRepository gets a GraphQlApi proxy that fails on any call. The composed content
 * collects suggestedTipsState, runs EditTipEffectLambda in a LaunchedEffect keyed on those events,
 * and hands the same SnackbarHostState to EditTipScreen. The test then pumps the main looper until
 * the message appears or ten seconds pass.
 */
package app.tips

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import app.account.CartRepository
import app.account.DispatchRepository
import app.account.LocaleProviderImpl
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.cart3.DeliveryMode
import app.checkout.tip.TipSelectionUseCase
import app.common.actions.EditTipAppBarState
import app.common.actions.EditTipOptionsState
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.menu2.Menu2
import app.preferences.SharedPreferenceManager
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The tip screen (M23) when the ordering API's stand-in refuses the tip: the view model queues Failure, the screen's
 * effect (EditTipEffectLambda, as the screen's content lambda runs it) puts the error message on the screen state's
 * snackbar host, and EditTipScreen shows it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditTipFailureSnackbarTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Started once for the class, so every test in it talks to the same server.
            servers = StubServers.start(listOf("ordering"))
            // Publishes the server's URL under this property, and stopServers clears it so later
            // test classes do not inherit it.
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
     * An empty menu is enough, because the cart is created with no items.
     */
    private val menu: Menu2 = Menu(emptyList())

    /**
     * Lazy, so the Robolectric application already exists when the preferences are first read.
     */
    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("edit-tip-snackbar-test", Context.MODE_PRIVATE)
    }

    // The tip path never asks the content server.
    private val noContentServer = Proxy.newProxyInstance(GraphQlApi::class.java.classLoader, arrayOf(GraphQlApi::class.java)) { _, method, _ ->
        throw AssertionError("content server called: ${method.name}")
    } as GraphQlApi

    /**
     * The cart must exist before the view model reads it.
     */
    private fun viewModel(): TipsViewModel {
        val restaurant = restaurant("1001")
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> restaurant to menu })
        // createCart runs under runBlocking, and the idle after it lets any main-thread work it
        // posted finish first.
        runBlocking { carts.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, null) }
        shadowOf(Looper.getMainLooper()).idle()
        val dispatch = DispatchRepository(
            CatalogRepository(OrderClient.apolloClient()),
            noContentServer,
            LocaleProviderImpl(AppPreferences(preferences)),
            SharedPreferenceManager(preferences),
        )
        // The same CartRepository goes to the use case and to the view model, so both act on one
        // cart.
        return TipsViewModel(TipSelectionUseCase(dispatch, carts, 1), FeatureHelper(), carts, SingleEventLiveData())
    }

    /** Every text the composition shows. */
    private fun textsOnScreen(activity: ComponentActivity): List<String> {
        // Compose keeps its semantics in ViewRootForTest views, which can sit anywhere in the view
        // tree and can be more than one. Walking the whole tree from the decor view collects them
        // all.
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Unmerged nodes give each Text its own entry, so the message can be matched as an exact
        // string and not as part of a joined label.
        return roots.flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
    }

    @Test
    fun aRefusedTipShowsTheErrorMessage() {
        val viewModel = viewModel()
        // setup() takes the activity through create, start and resume, so setContent composes on
        // the next idle.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Mirrors the screen's own wiring: the effect turns a queued Failure into a snackbar
        // message on snackbarHostState, which EditTipScreen shows.
        activity.setContent {
            val events = viewModel.suggestedTipsState.collectAsState().value
            val scope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            val effect = remember(events) {
                EditTipEffectLambda(events, scope, {}, viewModel::markEventHandled, snackbarHostState, "The tip could not be applied")
            }
            LaunchedEffect(key1 = events, block = effect)
            EditTipScreen(
                EditTipScreenState(
                    appBarState = EditTipAppBarState("Tip", null, "Close", false),
                    header = "Add a tip",
                    subHeader = "For the driver",
                    optionsState = EditTipOptionsState(
                        persistentListOf(), {}, {}, {}, {}, true, "Amount", "OTHER", TextFieldValue("-1"), "Error", false,
                        false,
                    ),
                    applyTipButton = "APPLY TIP",
                    onSubmit = viewModel::submit,
                    isSubmitting = false,
                    snackbarHostState = snackbarHostState,
                )
            )
        }
        // Runs the first composition and launches its effect before anything is submitted.
        shadowOf(Looper.getMainLooper()).idle()

        // The guest typed an amount the server refuses and applies it.
        viewModel.setSelectedTipOption(Other(TextFieldValue("-1")))
        // The server refuses "-1", so the view model should queue Failure, and the effect should
        // then show the message.
        viewModel.submit()
        // The deadline follows the wall clock. Each pass advances the main looper by 50 ms of
        // Robolectric's clock so delayed main-thread work, such as the snackbar, can run. It then
        // sleeps 20 ms so the network reply on other threads can arrive.
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while ("The tip could not be applied" !in textsOnScreen(activity) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // Read once more, so a failed assertion prints everything that was on screen when the wait
        // ended.
        val texts = textsOnScreen(activity)
        assertTrue(texts.toString(), "The tip could not be applied" in texts)
    }

    /**
     * A US restaurant in TX with the given id; all other fields are fixed and the same for every
     * call.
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

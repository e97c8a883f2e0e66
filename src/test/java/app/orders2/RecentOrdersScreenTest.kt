/*
 * Drives the recent-orders Compose screen, RecentOrdersContent, inside a Robolectric activity and
 * reads what it shows through the Compose semantics tree. show() wires RecentOrdersViewModel to an
 * AccountRepository, an InProgressOrderTracker and a DispatchOrderStatusManager whose clients talk
 * to the ordering server StubServers starts for the class. It refreshes the tracker, then sets the
 * content with callbacks that only record strings. Each test first puts the account in the state
 * it needs, either signed in with a submitted order or signed out, then polls the shown texts with
 * waitFor. The receipt test taps the merged "View receipt" node and checks that the recorded
 * action carries the order id.
 */
package app.orders2

import app.account.testUserRepository
import android.app.Application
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
import app.account.AccountRepository
import app.account.DispatchOrderStatusManager
import app.account.InProgressOrderTracker
import app.auth.RadarManualFireHandler
import app.auth3.DqGqlOrderClient
import app.auth4.OrderClient
import app.cart.input.HandoffMethod2
import app.cart.input.ProductToBasketRequestInput
import app.common2.DateTimeProvider
import app.geofence2.OrderReadyTimeProvider
import app.geofence2.PickupStatus
import app.graphql.AddCartItemsMutation
import app.graphql.CreateCartMutation
import app.graphql.SubmitOrderWithCreditCardMutation
import app.recentorders.RecentOrdersViewModel
import app.settings3.AppPreferences
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import sg.SingleLiveEvent
import stubs.StubServers
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * M29 recent orders through RecentOrdersFragment's screen content (app.orders2.RecentOrdersContent over the graph's
 * app.recentorders.RecentOrdersViewModel, view-model slot 56, with the in-progress order tracker and the dispatch
 * status manager as the application's graph builds them, against the ordering API's stand-in): a fan who placed an
 * order sees it as a card (where, what, "order again") and the receipt link names that order; a fan who signed
 * out sees the sign-in prompt.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RecentOrdersScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start so the ordering server starts with it; cleared again
            // after the class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // Points the ordering clients created in the tests at the started server, so this must
            // happen before any OrderClient call.
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Both properties are cleared before closing, so later test classes in the same JVM do
            // not inherit them.
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    // Radar's trips and the manual-fire ready times take no part in the list (allocated without their constructors;
    // Radar's pickup status stays none).
    private val unsafe by lazy {
        // Reads the Unsafe singleton by reflection; allocateInstance on it creates objects without
        // running constructors, leaving every field at its default.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    /**
     * Collects every Compose root under the activity's decor view by a recursive view walk, then
     * returns the semantics nodes of all roots. merged chooses whether child semantics fold into
     * clickable parents; the tap lookup needs this so a label and its click action sit on one
     * node.
     */
    private fun nodes(activity: ComponentActivity, merged: Boolean): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }

    /**
     * Flattens the Text property of all unmerged nodes into one list of strings; nodes without
     * text add nothing.
     */
    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity, false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Advances the paused main looper five times by 20 ms, 100 ms in all, so posted work and short
     * delays run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Polls for up to 200 rounds. Each round idles the main looper, checks done on the current
     * texts and sleeps 50 ms so work on other threads can finish. It returns the texts whether or
     * not done ever held, so a timeout shows up in the assertions, which print the whole list.
     */
    private fun waitFor(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        for (i in 0 until 200) {
            idle()
            if (done(texts(activity))) break
            Thread.sleep(50)
        }
        return texts(activity)
    }

    /** The screen over the view model as the graph builds it; the actions are recorded. */
    private fun show(accounts: AccountRepository, preferences: android.content.SharedPreferences, actions: MutableList<String>): ComponentActivity {
        val apollo = OrderClient.apolloClient()
        val dispatch = DispatchOrderStatusManager(DqGqlOrderClient(apollo), AppPreferences(preferences), Dispatchers.IO)
        // allocateInstance leaves statusFlow null, so it is set by reflection to a flow holding
        // null, and readers see no pickup status rather than a null field.
        val radar = unsafe.allocateInstance(RadarManualFireHandler::class.java) as RadarManualFireHandler
        RadarManualFireHandler::class.java.getDeclaredField("statusFlow").apply { isAccessible = true }
            .set(radar, MutableStateFlow<PickupStatus?>(null))
        // The tracker's scope uses a SupervisorJob, so one failing child coroutine does not cancel
        // the others; the test never cancels it.
        val tracker = InProgressOrderTracker(
            SharedPreferenceManager(preferences),
            accounts,
            DateTimeProvider(),
            unsafe.allocateInstance(OrderReadyTimeProvider::class.java) as OrderReadyTimeProvider,
            dispatch,
            radar,
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
        val viewModel = RecentOrdersViewModel(SingleLiveEvent(), accounts, tracker, dispatch)
        // Refreshed once, blocking, before the content is set.
        runBlocking { tracker.refresh() }
        // setup() takes the activity through create, start and resume, so setContent can attach a
        // Compose root to its window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                // Each callback appends a tagged string to actions instead of navigating, so a tap
                // is checked by its recorded text.
                RecentOrdersContent(
                    viewModel = viewModel,
                    onClickViewReceipt = { actions.add("receipt $it") },
                    onTrackOrderSelected = { actions.add("track $it") },
                    onReorderSelected = { actions.add("reorder $it") },
                    onSignInClicked = { actions.add("sign in") },
                    onPointsHistoryClicked = { actions.add("points history") },
                    onCloseClicked = { actions.add("close") },
                    showRewardsBalance = false,
                )
            }
        }
        return activity
    }

    @Test
    fun aFansPlacedOrderIsListedAndItsReceiptLinkNamesIt() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("recent-orders-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        // The returned session supplies the tokens saved next; bffToken and refreshToken must be
        // non-null or the test fails here.
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        // refreshUser(true) loads the user for the saved tokens; the screen's content depends on a
        // published user.
        runBlocking { accounts.refreshUser(true) }
        val checkoutToken = session.checkoutAccessToken
        // An order the fan placed at a drive-thru.
        val orderId = runBlocking {
            // Creates a drive-thru cart with the checkout token; the cart id read from the
            // createCart result feeds the next two mutations.
            val cartId = wc.b_2(apollo, CreateCartMutation(Optional.Present(checkoutToken), HandoffMethod2.DRIVETHRU, "1003")).a()
                .c!!.createCart!!.cartFragment.id
            // One unit of product P1001 with no choices, not as an upsell.
            val product = ProductToBasketRequestInput(
                productId = Optional.Present("P1001"),
                quantity = 1,
                isUpsell = Optional.Present(false),
                choices = Optional.Present(emptyList<Any>()),
            )
            wc.b_2(apollo, AddCartItemsMutation(cartId, listOf(product))).a()
            // Submitting with card details yields the order id, the value the receipt callback
            // must later pass back.
            wc.b_2(apollo, SubmitOrderWithCreditCardMutation(
                Optional.Present(cartId), Optional.Present("tok_Visa_4242_1"), Optional.Present(checkoutToken),
                Optional.Present("Fan"), Optional.Present("Ray"), Optional.Present("fan@example.com"),
                Optional.Present("5550100200"), Optional.Present("55401"), Optional.Present(false),
            )).a().c!!.submitOrderWithCreditCard!!.orderFragment.id
        }
        val actions = ArrayList<String>()
        val activity = show(accounts, preferences, actions)

        // The card is recognised by a text starting with "Drive" that also holds ": "; the page
        // must show the receipt link and no sign-in prompt.
        val shown = waitFor(activity) { it.any { text -> text.startsWith("Drive") } }
        assertTrue(shown.toString(), shown.any { it.startsWith("Drive") && it.contains(": ") })
        assertTrue(shown.toString(), "View receipt" in shown)
        assertFalse(shown.toString(), "Sign in or sign up" in shown)

        // Merged nodes are used so the "View receipt" label and the click action are found on one
        // node; first() throws if no such node is clickable.
        val receipt = nodes(activity, true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "View receipt" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invokes the click action directly rather than sending a touch event; idle() then lets
        // any posted follow-up run before the actions are compared.
        receipt.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Exactly one action, naming the submitted order's id, so the link is bound to that order.
        assertEquals(listOf("receipt $orderId"), actions)
    }

    // A guest who never signed in is not covered: AccountRepository's user live data holds no value until a user is
    // published, so the view model's combine never emits and the screen stays blank (see hdeals' notes).
    @Test
    fun aSignedOutFanSeesTheSignInPrompt() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("recent-orders-guest-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        // Signed out before show(), so the view model's first view of the account is signed out.
        accounts.signOut()
        val actions = ArrayList<String>()
        val activity = show(accounts, preferences, actions)

        val shown = waitFor(activity) { "Sign in or sign up" in it }
        assertTrue(shown.toString(), "Sign in or sign up" in shown)
        // Both the prompt and a separate "Sign in" text must show, and no receipt link.
        assertTrue(shown.toString(), "Sign in" in shown)
        assertFalse(shown.toString(), "View receipt" in shown)
    }
}

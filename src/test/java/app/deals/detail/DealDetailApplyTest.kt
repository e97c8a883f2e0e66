/*
 * Drives the deal detail screen in a Robolectric activity, with its view model talking to the
 * ordering and content servers. A test graph builds a signed-in fan with a cart and loads the
 * fan's redeemables. The screen is then shown with actions that send taps to the view model and
 * record each cart event before removing it from the view model's queue. Helpers find Compose
 * roots in the view tree, read merged semantics text, tap by label and pump the main looper
 * between polls, because the view model finishes its work asynchronously. A second test shows the
 * two-button sheet and recreates its activity. A third calls the view model directly, with a cart
 * repository whose restaurant source throws.
 */
package app.deals.detail

import app.account.testUserRepository
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.account.CartRepository
import app.account.EmptyStateHolder
import app.account.LoyaltyRewardsRepository
import app.auth3.ApolloRepository
import app.auth4.OrderClient
import app.loyalty.LoyaltyTestGraph
import com.google.android.gms.common.api.internal.q_2
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SharedPreferenceManager
import stubs.StubServers

/**
 * M32 deal detail, "use in mobile order", through DealsDetailFragment's screen (DealsDetailRoute with the actions
 * DealsDetailComposables binds, over DealDetailViewModel with its apply use case as the graph builds it (slot 16:
 * q_2(cart, redeemables)), against the ordering API's stand-in): the tap puts the deal on the fan's cart
 * (RedeemDealCoroutine), the screen shows it added and the fragment's handleEvents gets DealAlreadyApplied (its "go
 * to menu" sheet); "Remove" takes it off again. Without a cart the fan is sent to pick a restaurant first and
 * nothing is applied.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DealDetailApplyTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the servers start and cleared in stopServers, so it holds only for this
            // class.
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

    /**
     * JUnit makes a new instance for each test method, so each test gets its own graph.
     */
    private val graph = LoyaltyTestGraph()

    @Test
    fun useInMobileOrderPutsTheDealOnTheCartAndRemoveTakesItOff() = runBlocking {
        val fan = graph.signedInFanWithCart("deal-apply-test")
        val loyalty = fan.loyalty
        loyalty.refreshRewardsAndDeals()
        // first throws if the refresh produced no redeemable with id D1.
        val deal = loyalty.redeemables.value.first { it.id == "D1" }

        val viewModel = graph.dealDetailViewModel(fan.app, fan.preferences, fan.accounts, fan.carts, loyalty, deal)
        val handled = ArrayList<CartEvent>()
        // handled collects every event the screen passes to handleEvents, in order.
        val activity = show(viewModel, handled)
        // The failure message is the full list of on-screen texts, so a failed run shows what was
        // rendered instead.
        assertTrue(texts(activity).toString(), deal.name in texts(activity))
        assertFalse(viewModel.uiState.value.isDealApplied)

        tap(activity, "Use in mobile order")
        // Both the recorded event and the new label are polled together, since they arrive through
        // different paths: the event through handleEvents and the label through the UI state.
        waitFor { handled.isNotEmpty() && "Deal added" in texts(activity) }
        assertEquals("D1", loyalty.appliedRedeemable.value?.id)
        assertTrue(viewModel.uiState.value.isDealApplied)
        assertEquals(listOf<CartEvent>(DealAlreadyApplied(deal)), handled)
        // It is empty because handleEvents removed the event right after recording it.
        assertTrue(viewModel.pendingEventsFlow.value.isEmpty())
        // showLoading's value may be null; comparing it with true treats null as not loading.
        assertFalse(viewModel.showLoading.value == true)

        tap(activity, "Remove")
        waitFor { "Use in mobile order" in texts(activity) }
        assertEquals(null, loyalty.appliedRedeemable.value)
        assertFalse(viewModel.uiState.value.isDealApplied)
    }

    /**
     * DealAlreadyApplied's "go to menu" sheet, as DealsDetailFragment's handleEvents shows it, while the device turns:
     * the system recreates the sheet, and as its listener went with the screen that showed it, the sheet closes.
     */
    @Test
    fun theGoToMenuSheetClosesWhenTheDeviceTurns() {
        // setup() takes the activity through to resumed, so the sheet can be shown at once.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Both buttons call l() on the sheet; the test never taps either of them.
        val sheet = TwoButtonBottomSheet(object : ItemListener {
            override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) = twoButtonBottomSheet.l()
            override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) = twoButtonBottomSheet.l()
        }, ThemeState().theme)
        sheet.arguments = bundleOf("titleKey" to "Make sure to add an eligible item", "primaryButtonKey" to "Go to menu")
        sheet.show(controller.get().supportFragmentManager, "ComposeTwoButtonBottomSheet")
        idle()
        assertTrue(sheet.dialog!!.isShowing)

        // recreate() destroys the activity and rebuilds it from its saved state, as a
        // configuration change does.
        controller.recreate()
        idle()
        // After recreation the fragment manager holds nothing under the sheet's tag, so the sheet
        // was not restored.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("ComposeTwoButtonBottomSheet"))
    }

    /**
     * Walks the whole view tree under the activity's decor view, because Compose content can sit
     * in more than one root. It then gathers the semantics nodes of every root found.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // With mergingEnabled = true, child texts fold into their merged parent, so tap can find a
        // single node that has both the label and the click action.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Five idleFor steps of 20 ms advance the main looper 100 ms in all, running any posted or
     * delayed work that falls due in that window.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** The screen with the actions DealsDetailComposables binds; handleEvents records each event and hands it back. */
    private fun show(viewModel: DealDetailViewModel, handled: MutableList<CartEvent>): ComponentActivity {
        // handleEvents both records and removes each event, so pendingEventsFlow is empty again
        // once the screen has handled it.
        val actions = DealsDetailActions(
            onClosePressed = {},
            onUseInMobileOrder = viewModel::applyDealToCart,
            onRedeemWithCode = viewModel::redeemFiveDigitCode,
            onClickRemove = viewModel::removeAppliedCartDeal,
            handleEvents = { event -> handled.add(event); viewModel.removeEvent(event) },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeProvider(ThemeState().theme) { DealsDetailRoute(viewModel, actions) } }
        idle()
        return activity
    }

    private fun tap(activity: ComponentActivity, text: String) {
        // first throws if no node has both the text and a click action, for example when the label
        // has not appeared yet.
        val node = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invokes the click lambda from semantics directly instead of sending a touch event.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Runs at most 200 rounds, each idling the looper and then sleeping 50 ms so background
     * network work can progress. On timeout it returns without failing, and the assertions that
     * follow report the problem.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun withoutACartTheFanPicksARestaurantFirst() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("deal-apply-nocart-test", Context.MODE_PRIVATE)
        val accounts = testUserRepository(OrderClient.authApiService(OrderClient.httpClient()), OrderClient.apolloClient(), preferences)
        // This cart repository's restaurant source throws IllegalStateException, so any path that
        // needs a restaurant fails at once.
        val carts = CartRepository(OrderClient.apolloClient(), preferences, { _, _ -> error("no restaurant") })
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(OrderClient.apolloClient()), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        // Built directly rather than loaded from the server, as a Deal-type redeemable with id D1.
        val deal = Redeemable(
            "ref-D1", "D1", "Free Blizzard", "https://img.example/blizzard.png", "DQ-1111", "A treat on us", 0,
            Redeemable.RedeemableType.Deal(null, null),
        )
        val viewModel = graph.dealDetailViewModel(app, preferences, accounts, carts, loyalty, deal)
        // Lets whatever the view model posts to the main looper on creation run before the apply
        // call.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.applyDealToCart()
        shadowOf(Looper.getMainLooper()).idle()
        // No screen is attached in this test, so the event stays queued in pendingEventsFlow
        // rather than being removed.
        assertEquals(listOf(DealAppliedNoCart(deal)), viewModel.pendingEventsFlow.value)
        assertEquals(null, loyalty.appliedRedeemable.value)
    }
}

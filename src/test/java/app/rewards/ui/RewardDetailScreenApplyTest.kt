package app.rewards.ui

import android.app.Application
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
import org.robolectric.Robolectric
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration
import app.account.LoyaltyRewardsRepository
import app.loyalty.LoyaltyTestGraph
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * M34 reward detail, use in mobile order, through RewardsDetailFragment's screen (RewardsDetailScreen
 * over the graph's RewardsDetailViewModel, against the ordering stand-in): a reward the fan's points
 * reach offers "Use in mobile order"; the tap puts it on the fan's cart, the screen then shows it
 * added to the order, and the fragment's handleEvents gets RewardApplied (its "go to menu" sheet).
 * With a deal already on the cart the tap asks first (RewardAlreadyApplied); the fragment's "replace"
 * then swaps the deal for the reward.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RewardDetailScreenApplyTest {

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

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private val graph = LoyaltyTestGraph()

    private class Detail(val viewModel: RewardsDetailViewModel, val loyalty: LoyaltyRewardsRepository, val reward: Redeemable)

    /** The signed-in fan with a pickup cart (and [appliedFirst] on it), on the detail of reward R1. */
    private fun openDetail(preferencesName: String, appliedFirst: String?): Detail {
        val fan = graph.signedInFanWithCart(preferencesName)
        val loyalty = fan.loyalty
        runBlocking { loyalty.refreshRewardsAndDeals() }
        val reward = loyalty.redeemables.value.first { it.id == "R1" }
        if (appliedFirst != null) runBlocking { loyalty.applyRedeemable(appliedFirst) }

        val viewModel = graph.rewardsDetailViewModel(fan, reward)
        return Detail(viewModel, loyalty, reward)
    }

    /** The screen with the fragment's actions; its handleEvents records each event and hands it back. */
    private fun show(detail: Detail, handled: MutableList<Event>, onEvent: (Event) -> Unit = {}): ComponentActivity {
        val viewModel = detail.viewModel
        val actions = RewardsDetailActions(
            onClosePressed = {},
            onUseInMobileOrder = viewModel::applyRewardToCart,
            onClickRemove = viewModel::removeAppliedReward,
            handleEvents = { event -> handled.add(event); onEvent(event); viewModel.onEventHandled(event) },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ThemeProvider(ThemeState().theme) { RewardsDetailScreen(viewModel, actions) } }
        idle()
        return activity
    }

    private fun tap(activity: ComponentActivity, text: String) {
        val node = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun waitFor(activity: ComponentActivity, done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun useInMobileOrderPutsTheRewardOnTheCart() {
        val detail = openDetail("reward-detail-screen-test", null)
        val handled = ArrayList<Event>()
        val activity = show(detail, handled)
        val before = texts(activity)
        assertTrue(before.toString(), "Free Dipped Cone" in before)
        assertTrue(before.toString(), "250 PTS REWARD" in before)

        tap(activity, "Use in mobile order")
        waitFor(activity) { handled.isNotEmpty() && "Reward added to order" in texts(activity) }

        assertEquals("R1", detail.loyalty.appliedRedeemable.value?.id)
        assertTrue(texts(activity).toString(), "Reward added to order" in texts(activity))
        assertEquals(RewardApplied(detail.reward), handled.single())
        assertTrue(detail.viewModel.pendingEventsFlow.value.isEmpty())
    }

    @Test
    fun aDealOnTheCartIsReplacedOnlyAfterTheFanConfirms() {
        val detail = openDetail("reward-detail-replace-test", "D1")
        val handled = ArrayList<Event>()
        // The fragment's replace sheet, confirmed at once.
        val activity = show(detail, handled) { event ->
            if (event is RewardAlreadyApplied) detail.viewModel.replaceUserReward(event.reward)
        }

        tap(activity, "Use in mobile order")
        waitFor(activity) { handled.size == 2 && "Reward added to order" in texts(activity) }

        assertEquals(listOf(RewardAlreadyApplied(detail.reward), RewardApplied(detail.reward)), handled)
        assertEquals("R1", detail.loyalty.appliedRedeemable.value?.id)
        assertTrue(texts(activity).toString(), "Reward added to order" in texts(activity))
    }
}

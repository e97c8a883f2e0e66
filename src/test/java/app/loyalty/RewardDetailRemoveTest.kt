package app.loyalty

import android.app.Application
import android.os.Looper
import app.rewards.ui.RewardsDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * M34 reward detail, remove from cart: the detail screen's RewardsDetailViewModel (graph slot 58)
 * over the ordering API's stand-in. A reward in the signed-in fan's cart shows as applied; "remove"
 * takes it off the cart and the screen shows it as not applied.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardDetailRemoveTest {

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

    private val graph = LoyaltyTestGraph()

    @Test
    fun removingTheAppliedRewardShowsItAsNotApplied() = runBlocking {
        val fan = graph.signedInFanWithCart("reward-detail-test")
        val loyalty = fan.loyalty
        loyalty.applyRedeemable("R1")
        val reward = loyalty.appliedRedeemable.value!!
        assertEquals("R1", reward.id)


        val viewModel = graph.rewardsDetailViewModel(fan, reward)
        // The screen collects its state while it is shown.
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.screenState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.screenState.value.isRewardApplied)

        viewModel.removeAppliedReward()
        val deadline = System.nanoTime() + 10_000_000_000L
        while (loyalty.appliedRedeemable.value != null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.screenState.value.isRewardApplied)
        screen.cancel()
    }
}

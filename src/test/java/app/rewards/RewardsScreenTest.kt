/*
 * Renders the rewards screen over a hand-built view model backed by local stub servers, waits
 * until the loaded texts appear, checks the points, header and reward order, then taps one reward
 * through its semantics click action. The actions object records each event passed to handleEvents
 * and then consumes it on the view model, so after the tap the test can check both that one detail
 * event reached the handler and that the model holds none. Server, session and repository set-up
 * matches the rewards list test, but the saved state is empty, so the only event expected comes
 * from the tap.
 */
package app.rewards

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
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.EmptyStateHolder
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.account.SupportedHandoffMethodsStore
import app.analytics.RewardsViewTracker
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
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
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import rewards.RewardsScreen
import stubs.StubServers
import theme.ThemeState
import java.time.Duration

/**
 * M33 rewards list through RewardsFragment's screen (rewards.RewardsScreen over the graph's
 * app.rewards.RewardsViewModel, against the ordering and content stand-ins): the screen loads the
 * signed-in fan's rewards and shows their points, the content server's header and every reward; a
 * tap on a reward reaches the fragment's handleEvents as that reward's detail event.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RewardsScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the servers start so they start with it already off, and cleared only
            // after the URL properties.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // The URL properties go first so no later class in this JVM reads addresses of closed
            // servers.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    // The screen tracker is never used by the list (allocated without its constructor).
    private val unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    /**
     * Merged semantics here, unlike the card test: a clickable node absorbs its descendants' texts
     * together with its OnClick action, which the tap lookup below depends on.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Every Compose root found by the walk contributes its merged nodes, in tree order.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * A merged node can carry several Text entries, so each becomes its own list element.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Advances the main looper 100 ms in five 20 ms steps so frames and posted work run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun theListShowsTheFansRewardsAndATapOpensThatRewardsDetail() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("rewards-screen-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        // The same HTTP client backs the Apollo client and the auth service used to sign the fan
        // in.
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        // Runs only after the session tokens are stored, and runBlocking waits for it before the
        // repositories are built.
        runBlocking { accounts.refreshUser(true) }
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val locale = LocaleProviderImpl(AppPreferences(preferences))
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        // No rewardId is in the saved state, so the single event checked at the end can only come
        // from the tap.
        val viewModel = RewardsViewModel(
            SavedStateHandle(),
            FeatureHelper(),
            RewardsForUser(loyalty),
            unsafe.allocateInstance(RewardsViewTracker::class.java) as RewardsViewTracker,
            CouponRepository(content, locale, SupportedHandoffMethodsStore(preferences)),
            SingleEventLiveData(),
            CmsContentRepository(content, locale),
            loyalty,
            accounts,
        )
        val handled = ArrayList<Labeled>()
        // The fragment's actions, with its handleEvents: the event is recorded, then consumed.
        val actions = RewardsScreenActions(
            viewScan = {}, viewFindLocation = {}, viewRewardsHistory = {}, viewAboutRewards = {},
            selectReward = viewModel::selectReward,
            handleEvents = { event -> handled.add(event); viewModel.consumeEvent(event) },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen takes the view model and actions directly, with a fresh ThemeState.
        activity.setContent { RewardsScreen(viewModel, ThemeState(), actions) }

        // Polls until the last reward, the content header and the points value are all composed:
        // at most 100 rounds of idle plus a 50 ms sleep.
        for (i in 0 until 100) {
            idle()
            val shown = texts(activity)
            if ("Free Blended Treat" in shown && "Your rewards" in shown && "400" in shown) break
            Thread.sleep(50)
        }
        val shown = texts(activity)
        // "AVAILABLE POINTS" is the label and "400" the fan's points beside it.
        assertTrue(shown.toString(), "AVAILABLE POINTS" in shown)
        assertTrue(shown.toString(), "400" in shown)
        assertTrue(shown.toString(), "Your rewards" in shown)
        assertTrue(shown.toString(), "Spend points on free treats." in shown)
        // The reward the points reach comes first, then those they don't reach yet.
        val names = shown.filter { it.startsWith("Free ") }
        // Only names starting with "Free " are kept, in tree order, so the list is the on-screen
        // order: with 400 points Free Dipped Cone is the reachable one, followed by the other two.
        assertEquals(listOf("Free Dipped Cone", "Free Classic Burger", "Free Blended Treat"), names)

        // A text match alone could hit a non-clickable node; also requiring OnClick picks the
        // merged reward row that handles the tap.
        val burger = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Free Classic Burger" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invoking the semantics action runs the same handler a real click would, without touch
        // input; !! fails if the action has no handler.
        burger.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the selection's event reach handleEvents through the composition.
        idle()

        // R2 is the Free Classic Burger's id; single() also proves the tap produced exactly one
        // event.
        val detail = handled.single() as ViewRewardDetail
        assertEquals("R2", detail.reward.id)
        // handleEvents consumed the event right after recording it, so the model's event list is
        // empty again.
        assertTrue(viewModel.events.value.isEmpty())
    }
}

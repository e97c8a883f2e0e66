/*
 * Builds a RewardsListViewModel with no user signed in, over a rewards-content client that points
 * at a local stub server, and draws its screen in a bare ComponentActivity to check what a guest
 * sees. The companion starts the servers once per class and publishes their URLs as system
 * properties before any client is built. The test composes the screen, then pumps the main looper
 * until the pitch text shows up in the semantics tree. Finally it asserts which texts appear and
 * in what order, and taps the sign-in button through its semantics click action.
 */
package app.rewards2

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
import app.account.CmsContentRepository
import app.account.LocaleProviderImpl
import app.analytics.CustomEventTracker
import app.analytics.RewardsViewTracker
import app.analytics.ScreenViewTracker
import app.analytics3.AnalyticsBridge
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.livedata.SingleEventLiveData
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import features.rewards.RewardsGuestScreenActions
import features.rewards.RewardsListViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers
import theme.ThemeProvider
import theme.ThemeState
import java.time.Duration

/**
 * The home's Rewards tab for a signed-out fan, through RewardsGuestFragment's screen: the graph's
 * RewardsListViewModel (view-model slot 59) over the content stand-in, drawn as RewardsGuestContent draws it
 * (RewardsComposables.showRewardsScreen in the theme; the fragment itself needs the graph, so its sign-in action is
 * recorded here). No user is signed in, so the fragment keeps the screen; once the rewards content has loaded the
 * screen shows the content's pitch and bullets under the sign-in / sign-up button, whose tap is the sign-in action.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RewardsGuestScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Starts both named servers together, so their URLs exist as JVM-wide properties
            // before the test body creates its HTTP clients.
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // System properties outlive this class in the same JVM, so they are cleared before the
            // servers close, leaving no URL to a stopped server for later classes.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    // The analytics bridge has no Firebase here (allocated without its constructor): its sends fail inside their tries.
    private val unsafe by lazy {
        // Reads the JVM's single Unsafe instance through reflection; being lazy, it is fetched
        // only when the test first needs it.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    /**
     * Walks the whole view tree depth-first from the decor view, collecting every ViewRootForTest
     * wherever a Compose host sits. Merged semantics fold a button's child text into the clickable
     * node, so text and OnClick can be matched on one node.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Nodes with no Text property contribute nothing, and a node with several text entries
     * contributes each one.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Each call advances the main looper's clock by 100 ms in five 20 ms steps, running the posted
     * and delayed tasks that fall due.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun aGuestSeesTheRewardsPitchAndTheSignInButton() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("rewards-guest-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        val bridge = unsafe.allocateInstance(AnalyticsBridge::class.java) as AnalyticsBridge
        val viewModel = RewardsListViewModel(
            SingleEventLiveData(),
            accounts,
            CmsContentRepository(content, LocaleProviderImpl(AppPreferences(preferences))),
            RewardsViewTracker(ScreenViewTracker(bridge), CustomEventTracker(bridge)),
        )
        val clicked = ArrayList<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeProvider(ThemeState().theme) {
                RewardsComposables.showRewardsScreen(viewModel, RewardsGuestScreenActions(onSignInClick = { clicked.add("sign in") }))
            }
        }
        var shown = texts(activity)
        // Polls up to 200 rounds: 100 ms of looper time plus 50 ms of real sleep each, so roughly
        // 10 s of real time for the server replies that arrive off the main thread. If the pitch
        // never appears, the loop ends and the assertions below fail with the last texts seen.
        for (i in 0 until 200) {
            idle()
            shown = texts(activity)
            if ("Earn ten points for every dollar." in shown) break
            Thread.sleep(50)
        }

        // Signed out: no user data, so the fragment's observer keeps the screen.
        assertNull(viewModel.userData.value)
        val pitch = listOf(
            "Earn ten points for every dollar.", "Sign in / Sign up", "REWARDS",
            "Order in the app or scan in store", "Collect points on every order", "Redeem points for free treats",
        )
        // Keeping only the expected strings, in screen order, and comparing them with the list
        // checks presence and order at once; a duplicated string makes the filtered list longer
        // and fails.
        assertEquals(shown.toString(), pitch, shown.filter { it in pitch })
        // The longer sign-in prompt must be absent; only the pitch and the button text may show.
        assertTrue(shown.toString(), "Sign in or sign up to start earning points for rewards." !in shown)

        // first throws if no node has both the button text and a click action.
        val signIn = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign in / Sign up" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invoking the semantics action skips touch dispatch and calls the button's handler
        // directly, which should record exactly one entry.
        signIn.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("sign in"), clicked)
    }
}

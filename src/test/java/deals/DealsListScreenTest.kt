/*
 * Drives the deals list end to end under Robolectric. A DealsViewModel is assembled by hand from
 * repositories that talk to local stub ordering and content servers. Its combinedState is observed
 * as LiveData, and each emission replaces the activity's content with DealsListScreen inside the
 * theme. The companion starts the servers once per class and publishes their URLs as system
 * properties before any test builds a client. Each test calls show with its own preferences name
 * and sign-in choice, waits for an expected text, then taps a card and checks which recorded
 * action fired; JUnit makes a fresh actions list for each test instance.
 */
package deals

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
import androidx.lifecycle.asLiveData
import app.account.AccountRepository
import app.account.CmsContentRepository
import app.account.CouponRepository
import app.account.EmptyStateHolder
import app.account.LocaleProviderImpl
import app.account.LoyaltyRewardsRepository
import app.account.SupportedHandoffMethodsStore
import app.analytics.CustomEventTracker
import app.analytics.ScreenViewTracker
import app.analytics3.AnalyticsBridge
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.deals.DealsCache
import app.deals.DealsRepository
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import deal.redeem.DealTimerController
import deal.redeem.RedeemedDealsRepository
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers
import theme.ThemeProvider
import theme.ThemeState
import tracking.AnalyticsHelper
import java.time.Duration

/**
 * M31 deals list through DealsFragment's screen: the graph's deals.DealsViewModel (view-model slot 18, built as
 * SwitchingProvider builds it) over the ordering and content stand-ins, its combinedState observed as the fragment
 * observes it and each state drawn as DealsContentContainer draws it (DealsListScreen in the theme; the fragment
 * itself needs the graph, so its three actions are recorded here). A signed-in fan sees the stub's deals and a tap
 * on one is that deal's detail; a guest sees the sign-in card, whose tap is the sign-in sheet, and no deals.
 */
// The manifest's Application is not in the build yet: the screen needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DealsListScreenTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start so the value is already in place when the ordering stub
            // starts; stopServers clears it again.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            // The URLs exist only once the servers are running, so the properties are set after
            // start and before any test builds a client.
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Clears every property this class set before closing the servers, so later classes in
            // the same JVM do not inherit these values.
            System.clearProperty("server.ordering.url")
            System.clearProperty("server.content.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    // The analytics bridge has no Firebase here (allocated without its constructor): its sends fail inside their tries.
    private val unsafe by lazy {
        // Reads the JDK's private theUnsafe singleton by reflection; because it is lazy, the
        // lookup runs only when show first needs it.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }

    /**
     * merged selects the semantics view. texts reads unmerged nodes so each text node counts on
     * its own, while tap reads merged nodes so a clickable card carries its children's texts.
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

    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity, false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable card that shows [text]. */
    private fun tap(activity: ComponentActivity, text: String) {
        // first throws if no clickable card shows the text, which fails the test at the tap.
        val node = nodes(activity, true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Five 20 ms looper advances, 100 ms in all, let LiveData emissions and recomposition land
     * before texts are read.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Polls up to 200 rounds, each one idling the looper and then sleeping 50 ms, which is about
     * 10 s of wall time. The sleep gives work running off the main looper real time to finish. It
     * returns the last texts whether or not done ever held, so the test's own asserts report a
     * timeout.
     */
    private fun waitFor(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        for (i in 0 until 200) {
            idle()
            if (done(texts(activity))) break
            Thread.sleep(50)
        }
        return texts(activity)
    }

    /** The fragment's actions, as taken. */
    private val actions = ArrayList<String>()

    /** The view model as the graph builds it, the fragment's observer and screen; then the fragment's refresh. */
    private fun show(name: String, signIn: Boolean): ComponentActivity {
        // name gives each test its own SharedPreferences file, which every repository built below
        // shares.
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences(name, Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        // accounts is built first because the loyalty, deals and coupon repositories, the tracker
        // and the view model all take it.
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        if (signIn) {
            // The returned session supplies the tokens stored next; bffToken and refreshToken are
            // nullable, and !! throws if the stub omits either one.
            val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
            runBlocking { accounts.saveAuthTokens(
                session.loyaltyAuthenticationToken,
                session.checkoutAccessToken,
                session.loyaltyAccessToken,
                session.bffToken!!,
                session.refreshToken!!,
            ) }
            // Runs only after the tokens are saved, so the refresh is made with them in place.
            runBlocking { accounts.refreshUser(true) }
        }
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val locale = LocaleProviderImpl(AppPreferences(preferences))
        val content = Retrofit.Builder()
            .baseUrl(main.ServerUrls.content)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(GraphQlApi::class.java)
        // No constructor runs, so its fields hold null and zero defaults; this one instance feeds
        // DealsTracker and both analytics trackers.
        val bridge = unsafe.allocateInstance(AnalyticsBridge::class.java) as AnalyticsBridge
        // The SavedStateHandle starts empty and the SingleEventLiveData is new, so the view model
        // begins with no saved state and no pending event.
        val viewModel = DealsViewModel(
            DealsTracker(bridge, accounts, AnalyticsHelper(ScreenViewTracker(bridge), CustomEventTracker(bridge))),
            DealsRepository(loyalty, accounts, RedeemedDealsRepository(accounts, AppPreferences(preferences)), DealsCache(CaseDispatcher(27))),
            loyalty,
            FeatureHelper(),
            SavedStateHandle(),
            locale,
            CouponRepository(content, locale, SupportedHandoffMethodsStore(preferences)),
            accounts,
            SingleEventLiveData(),
            CmsContentRepository(content, locale),
            DealTimerController(),
        )
        // setup() moves the activity to resumed before the observer is attached, so LiveData
        // delivers each emission straight away.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As DealsFragment.onCreateView: the content is set again on each state.
        viewModel.combinedState.asLiveData().observe(activity) { state ->
            activity.setContent {
                ThemeProvider(ThemeState().theme) {
                    // The three callbacks append "deal <id>", "barcode" and "sign in" to actions,
                    // and the tests compare whole lists, so any extra action fails them.
                    DealsListScreen(state, { deal -> actions.add("deal ${deal.id}") }, { actions.add("barcode") }, { actions.add("sign in") })
                }
            }
        }
        // Called only after the observer is attached, so every state it produces reaches the
        // screen.
        viewModel.refreshDeals()
        return activity
    }

    @Test
    fun aSignedInFanSeesTheStubsDeals() {
        val activity = show("deals-list-test", signIn = true)
        val shown = waitFor(activity) { "FREE FRIES" in it }
        assertTrue(shown.toString(), "FREE FRIES" in shown)
        // The backslash escapes the string template, so the literal compared is "$2 OFF YOUR
        // ORDER".
        assertTrue(shown.toString(), "\$2 OFF YOUR ORDER" in shown)
        assertTrue(shown.toString(), "HALF-PRICE BLENDED TREAT" in shown)
        assertFalse(shown.toString(), "Sign in to see your deals" in shown)

        // The tap must record exactly one action: the detail of the deal with id D1 as the stub
        // serves it.
        tap(activity, "FREE FRIES")
        assertEquals(listOf("deal D1"), actions)
    }

    @Test
    fun aGuestSeesTheSignInCardAndNoDeals() {
        // Uses a separate preferences name and skips sign-in, so no tokens are saved for this view
        // model.
        val activity = show("deals-list-guest-test", signIn = false)
        val shown = waitFor(activity) { "Sign in to see your deals" in it }
        assertTrue(shown.toString(), "Sign in to see your deals" in shown)
        assertFalse(shown.toString(), "FREE FRIES" in shown)

        // The sign-in card is the clickable merged node, and its tap must record only "sign in".
        tap(activity, "Sign in to see your deals")
        assertEquals(listOf("sign in"), actions)
    }
}

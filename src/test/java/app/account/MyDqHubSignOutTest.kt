/*
 * Signs a user in through the account repository against the local ordering server, composes the
 * hub screen over a fully built view model, and reads the Compose semantics tree to find texts and
 * click targets. Tapping the node that shows "Sign out" runs the view model's signOut, the only
 * callback wired to real code. The test then checks that the greeting is gone, the sign-in prompt
 * is shown, and both the user state and the stored loyalty token are cleared. The main looper is
 * driven by hand, so each wait idles it before reading the screen.
 */
package app.account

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
import app.auth3.ApolloRepository
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.common2.CaseDispatcher
import app.datastore.DataStoreHolder
import app.dispatch.TaskDispatcher
import app.dispatch7.TaggedDelegate
import app.dispatch9.DispatchHolder
import app.featureflags.FeatureFlagRepositoryImpl
import app.livedata.SingleEventLiveData
import app.renlavik.MyDqScreen
import app.renlavik.MyDqScreenActions
import app.renlavik.MyDqViewModel
import app.runtime.FeatureHelper
import app.session.SessionDataSource
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import preferences.SharedPreferenceManager
import retrofit2.Retrofit
import stubs.StubServers
import java.time.Duration

/**
 * M39 account hub, sign out: MyDqFragment's screen (app.renlavik.MyDqScreen over the graph's MyDqViewModel, slot
 * 46) greets the signed-in fan from the ordering API's stand-in; a tap on "Sign out" (the fragment's onLogout, whose
 * account part is the view model's signOut) drops the fan's tokens and user, and the hub turns to the guest's
 * sign-in prompt.
 */
// The manifest's Application is not in the build yet: the screen needs none. The header's dot background paints
// its drawable into a bitmap, which needs Robolectric's native graphics.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], application = Application::class)
class MyDqHubSignOutTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // The system properties are set before StubServers.start and are all cleared in
            // stopServers, so later test classes do not inherit them.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            System.clearProperty("stub.ordering.mfa")
            servers.close()
        }
    }

    /**
     * Walks the window's view tree depth-first, collecting every Compose root, then gathers all of
     * their merged semantics nodes. Merging puts a clickable row's child texts on the row itself,
     * which is what lets the search for "Sign out" find a node that has both the text and OnClick.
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
     * A node without a Text property adds nothing, because orEmpty turns its missing list into an
     * empty one.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Five 20 ms steps advance the main looper's clock by 100 ms in total, running posted and
     * delayed tasks such as viewModelScope work and recomposition.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Gives up silently after 100 rounds, each about 100 ms of looper time plus 50 ms of real
     * sleep. A timeout then shows up in the assertions that follow, whose messages list the texts
     * on screen.
     */
    private fun waitFor(activity: ComponentActivity, text: String) {
        for (i in 0 until 100) {
            idle()
            if (text in texts(activity)) return
            Thread.sleep(50)
        }
    }

    @Test
    fun signingOutTurnsTheHubToTheGuestsSignInPrompt() {
        val app: Application = RuntimeEnvironment.getApplication()
        // One preferences file backs the account repository, the loyalty and referral stores and
        // AppPreferences, which lets the token check at the end read it directly.
        val preferences = app.getSharedPreferences("my-dq-sign-out-test", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val apollo = OrderClient.apolloClient(http)
        val accounts = testUserRepository(OrderClient.authApiService(http), apollo, preferences)
        val session = runBlocking { accounts.requestPasswordReset("fan@example.com", "Password1!") }
        runBlocking { accounts.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        ) }
        val loyalty = LoyaltyRewardsRepository(
            ApolloRepository(apollo), SharedPreferenceManager(preferences), accounts, EmptyStateHolder(),
        )
        val referrals = FanReferralRepository(
            Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(GraphQlApi::class.java),
            LocaleProviderImpl(AppPreferences(preferences)),
            FanReferralSharedPreferenceManager(preferences),
        )
        // Tokens go to their own DataStore file, named for this test.
        val tokens = SessionTokenManager(DataStoreHolder(app, "my_dq_sign_out_tokens"), FeatureFlagRepositoryImpl())
        val refresh = Retrofit.Builder().baseUrl(servers.url("ordering")).build().create(SessionDataSource::class.java)
        // The cart repository's lambda calls error, so the test fails loudly if the hub ever
        // invokes it.
        val viewModel = MyDqViewModel(
            SingleEventLiveData(), SavedStateHandle(), accounts, DispatchHolder(26, null, null),
            AppPreferences(preferences), CartRepository(apollo, preferences, { _, _ -> error("no cart") }), loyalty,
            CaseDispatcher(27), TaskDispatcher(tokens, refresh), TaggedDelegate(8, referrals, null), FeatureHelper(),
            FeatureFlagRepositoryImpl(),
        )
        val none = {}
        // The ten positional no-op callbacks and the named ones do nothing, so the tap can only
        // reach signOut.
        val actions = MyDqScreenActions(
            none, none, none, none, none, none, none, none, none, none,
            onLogout = viewModel::signOut,
            onViewHelpAndFeedback = none, onViewLegal = none, onViewNutritionInfo = none, onViewAboutDq = none,
            onSignInSignUp = none,
        )
        // setup drives the activity to the resumed state before the screen is composed.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MyDqScreen(viewModel, actions) }

        waitFor(activity, "Hi, Pat")
        var shown = texts(activity)
        assertTrue(shown.toString(), "Hi, Pat" in shown)
        assertTrue(shown.toString(), "Sign out" in shown)

        val signOut = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign out" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Invokes the semantics click action directly instead of dispatching a touch. The `!!`
        // fails if the node carries no action.
        signOut.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, "Sign in / Sign up")

        shown = texts(activity)
        // signOut must have cleared both the in-memory user and the saved loyalty token that
        // saveAuthTokens stored in the shared preferences file.
        assertNull(accounts.userState.value)
        assertNull(preferences.getString("loyaltyAuthenticationToken", null))
        assertTrue(shown.toString(), "Sign in / Sign up" in shown)
        assertFalse(shown.toString(), "Sign out" in shown)
        assertFalse(shown.toString(), "Hi, Pat" in shown)
    }
}

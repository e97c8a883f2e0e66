package signin

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.CartRepository
import app.auth.IncompleteProfile
import app.auth.SignInInteractor
import app.auth.SignInService
import app.auth.state.RecaptchaTokenProvider
import app.auth4.OrderClient
import app.dispatch4.TaskDispatcher
import app.livedata.SingleEventLiveData
import app.menu2.Menu
import app.runtime.FeatureHelper
import app.settings3.AppPreferences
import com.facebook.FacebookSdk
import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The sign-in sheet's provider sign-ins (M12): the sheet's view model (SignInCallbacks) hands the Facebook login's
 * token and user id (what DelegatingCallback kind 18 launches), or the Google ID token the sheet's Google button
 * fetched, to the app's SignInInteractor on the ordering stand-in. A first provider sign-in makes an account whose
 * profile is not complete, so the sheet's outcome is IncompleteProfile (the sheet goes on to sign-up); a refused
 * token is shown as the sheet's error instead.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInSheetProviderTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("app.server.ordering")
            System.clearProperty("server.ordering.url")
            servers.close()
        }
    }

    // The interactor's collaborators this path never reaches (analytics, favorites, orders, rewards, device
    // fingerprint) and the trackers (whose failures the interactor only logs): allocated without their constructors.
    private val unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
    private inline fun <reified T> untouched(): T = unsafe.allocateInstance(T::class.java) as T

    private fun sheetViewModel(): SignInCallbacks {
        val app: Application = RuntimeEnvironment.getApplication()
        // The sheet's view model logs out of Facebook when it is made: the SDK must be up, as at the app's start.
        FacebookSdk.setApplicationId("fb0")
        FacebookSdk.setClientToken("token")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        val preferences = app.getSharedPreferences("sign-in-sheet-provider", Context.MODE_PRIVATE)
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
        val recaptchaClient = runBlocking { Recaptcha.getClient(app, "test-site-key").getOrThrow() }
        val interactor = SignInInteractor(
            SignInService(accounts, TaskDispatcher(RecaptchaTokenProvider(recaptchaClient))),
            accounts,
            untouched(), untouched(),
            CartRepository(OrderClient.apolloClient(http), preferences, { _, _ -> null }),
            untouched(), untouched(), untouched(), untouched(), untouched(),
        )
        return SignInCallbacks(
            SingleEventLiveData(), SavedStateHandle(), accounts, interactor, untouched(), untouched(),
            FeatureHelper(), AppPreferences(preferences), untouched(),
        )
    }

    @Test
    fun aFirstFacebookSignInGoesOnToCompleteTheProfile() {
        val viewModel = sheetViewModel()
        viewModel.showLoading()

        runBlocking { viewModel.signInWithFacebook(FacebookLoginResult("fb-sheet-token-1", "20001")) }

        val outcome = viewModel.providerOutcome.value
        assertTrue("got $outcome", outcome is IncompleteProfile)
        assertEquals(false, viewModel.showLoading.value)
        assertTrue(viewModel.uiStateHolder.value.isEmpty())
    }

    @Test
    fun aFirstGoogleSignInGoesOnToCompleteTheProfile() {
        val viewModel = sheetViewModel()
        viewModel.clearError()

        runBlocking { viewModel.handleText("google-id-token-1") }

        val outcome = viewModel.providerOutcome.value
        assertTrue("got $outcome", outcome is IncompleteProfile)
        assertTrue((outcome as IncompleteProfile).isGoogleSignUp)
        assertEquals(false, viewModel.showLoading.value)
    }

    @Test
    fun aRefusedTokenShowsTheSheetsError() {
        val viewModel = sheetViewModel()
        viewModel.showLoading()

        runBlocking { viewModel.signInWithFacebook(FacebookLoginResult("", "20002")) }

        assertEquals(null, viewModel.providerOutcome.value)
        assertEquals(false, viewModel.showLoading.value)
        val shown = viewModel.uiStateHolder.value.single()
        assertTrue("got $shown", shown is ProviderSignInFailed)
        assertEquals(ScanForDineInErrorType.FACEBOOK_LOGIN, (shown as ProviderSignInFailed).type)
    }
}

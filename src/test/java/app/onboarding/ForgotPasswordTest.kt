package app.onboarding

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.AccountRepository
import app.analytics.EventSink
import app.auth4.OrderClient
import app.forgotpassword.EmptyEmail
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.InvalidEmail
import app.forgotpassword.NoEmailError
import app.forgotpassword.PasswordResetSent
import app.livedata.SingleEventLiveData
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Forgot password (M14) through the app's own ForgotPasswordViewModel: the field checks it makes
 * before any request (empty, not an address), then the reset mail asked of the ordering API's
 * stand-in over real HTTP (GraphQL ForgotPassword).
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("app.server.ordering")
            servers.close()
        }

        const val EMAIL = "fan@example.com"
    }

    private val resetSent = PasswordResetSent()

    private val viewModel: ForgotPasswordViewModel by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("forgot-password-test", Context.MODE_PRIVATE),
        )
        ForgotPasswordViewModel(SingleEventLiveData(), accounts, EventSink(null), resetSent)
    }

    /** Runs the main looper (the view model's scope) until done() holds or ten seconds pass. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anEmptyEmailFieldIsRefusedBeforeAnyRequest() {
        viewModel.submit()
        assertEquals(EmptyEmail, viewModel.state.value.emailError)

        viewModel.onEmailChanged(TextFieldValue("not an address"))
        viewModel.submit()
        assertEquals(InvalidEmail, viewModel.state.value.emailError)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.errors.value.isEmpty())
    }

    @Test
    fun aKnownAddressGetsTheResetMail() {
        var sent = 0
        CoroutineScope(Dispatchers.Main).launch { viewModel.resetSent.collect { sent++ } }
        shadowOf(Looper.getMainLooper()).idle()

        // Surrounding spaces pass the pattern check; the address is trimmed for the request.
        viewModel.onEmailChanged(TextFieldValue(" $EMAIL "))
        viewModel.submit()
        assertEquals(NoEmailError, viewModel.state.value.emailError)
        idleUntil { sent > 0 || viewModel.errors.value.isNotEmpty() }
        assertEquals(emptyList<Any>(), viewModel.errors.value)
        assertEquals(1, sent)
    }

    @Test
    fun anUnknownAddressTakesTheErrorPath() {
        viewModel.onEmailChanged(TextFieldValue("nobody@example.com"))
        viewModel.submit()
        idleUntil { viewModel.errors.value.isNotEmpty() }
        assertEquals(listOf<Any>("Unknown email"), viewModel.errors.value)
    }
}

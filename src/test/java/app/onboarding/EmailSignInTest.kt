package app.onboarding

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import app.account.AccountRepository
import app.auth.SignInService
import app.auth.state.AuthResult
import app.auth.state.HandshakeErrorState
import app.auth.state.InvalidCode
import app.auth.state.RecaptchaActionType
import app.auth.state.RecaptchaRequired
import app.auth.state.RecaptchaTokenProvider
import app.auth.state.SignInDone
import app.auth4.OrderClient
import app.dispatch4.TaskDispatcher
import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * Email sign-in (M12) and its email-code step (M13) through the app's own SignInService, run the
 * way SignInInteractor runs it: inside the reCAPTCHA runner, failures mapped by mapError. Against
 * the ordering API's stand-in over real HTTP, with the email-code challenge on.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the service needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailSignInTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "on")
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
        const val PASSWORD = "Password1!"
    }

    private val service: SignInService by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        val accounts = testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("sign-in-test", Context.MODE_PRIVATE),
        )
        val recaptchaClient = runBlocking {
            Recaptcha.getClient(RuntimeEnvironment.getApplication(), "test-site-key").getOrThrow()
        }
        SignInService(accounts, TaskDispatcher(RecaptchaTokenProvider(recaptchaClient)))
    }

    /** One sign-in attempt as the interactor makes it. */
    private fun signIn(email: String, password: String, emailCode: String?): AuthResult = runBlocking {
        service.authTracker.runWithRecaptcha(
            email,
            { service.signIn(email, password, emailCode) },
            { service.mapError(it) },
            RecaptchaActionType.LOGIN,
        )
    }

    /** The code the stand-in mailed, as its test route reads it back. */
    private fun mailedCode(): String {
        val request = Request.Builder().url(servers.url("ordering") + "test/mfa-code?email=" + EMAIL).build()
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return JSONObject(response.body.string()).getString("code")
        }
    }

    @Test
    fun wrongPasswordTakesTheValidationErrorPath() {
        // A 401 naming neither CodeIssued nor CodeInvalid becomes the validation error the sign-in
        // screen shows; no code is mailed.
        val result = signIn(EMAIL, "Wrong-password1", null)
        assertTrue("got $result", result is HandshakeErrorState)
    }

    @Test
    fun signInFinishesWithTheMailedCode() {
        // Right password, no code: the server mails one and the app goes to the code step.
        assertEquals(RecaptchaRequired, signIn(EMAIL, PASSWORD, null))
        val code = mailedCode()

        // A wrong code is refused as such, and the mailed one still works afterwards.
        val wrong = if (code == "000000") "111111" else "000000"
        assertTrue(signIn(EMAIL, PASSWORD, wrong) is InvalidCode)

        val done = signIn(EMAIL, PASSWORD, code)
        assertTrue("got $done", done is SignInDone)
        val response = (done as SignInDone).signInResponse
        assertNotNull(response.loyaltyAuthenticationToken)
        assertNotNull(response.bffToken)
        assertNotNull(response.refreshToken)
    }

    @Test
    fun resendingTheCodeMailsANewOne() {
        assertEquals(RecaptchaRequired, signIn(EMAIL, PASSWORD, null))
        // The code step's resend goes through the service's own path and reports a new code.
        assertEquals(RecaptchaRequired, runBlocking { service.sendVerificationCode(EMAIL) })
        val code = mailedCode()
        assertTrue(signIn(EMAIL, PASSWORD, code) is SignInDone)
    }
}

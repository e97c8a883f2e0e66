package app.onboarding

import app.account.testUserRepository
import android.app.Application
import android.content.Context
import app.account.AccountRepository
import app.auth.SignInService
import app.auth.state.AuthResult
import app.auth.state.HandshakeErrorState
import app.auth.state.RecaptchaTokenProvider
import app.auth.state.SignInDone
import app.auth4.OrderClient
import app.dispatch4.TaskDispatcher
import com.google.android.recaptcha.Recaptcha
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Facebook sign-in (M12) through the app's own SignInService, the call SignInInteractor makes with
 * the provider's access token, then the customer load the interactor does next: a first sign-in
 * makes an account whose profile is not complete yet (the interactor's IncompleteProfile path to
 * the sign-up form), a second one finds the same account.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the service needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookSignInTest {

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
    }

    private val accounts: AccountRepository by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("facebook-sign-in-test", Context.MODE_PRIVATE),
        )
    }

    private val service: SignInService by lazy {
        val recaptchaClient = runBlocking {
            Recaptcha.getClient(RuntimeEnvironment.getApplication(), "test-site-key").getOrThrow()
        }
        SignInService(accounts, TaskDispatcher(RecaptchaTokenProvider(recaptchaClient)))
    }

    private fun facebook(token: String, fbuid: String): AuthResult = runBlocking {
        service.signInWithCredentials("facebook", token, fbuid)
    }

    @Test
    fun aNewFacebookUserSignsInAndIsSentToCompleteTheProfile() {
        val first = facebook("fb-access-token-1", "10001")
        assertTrue("got $first", first is SignInDone)
        val response = (first as SignInDone).signInResponse
        assertTrue(response.facebookSignup)
        assertNotNull(response.bffToken)
        assertNotNull(response.refreshToken)

        // The interactor loads the customer with the new token; its profile lacks the fields the
        // app requires, so sign-in goes on to the profile form instead of finishing.
        val user = runBlocking { accounts.getUser(response.loyaltyAuthenticationToken!!) }
        assertNotNull(user)
        assertFalse(user!!.hasRequiredProfileFields)

        // The same token again finds the account made above.
        val again = facebook("fb-access-token-1", "10001") as SignInDone
        assertFalse(again.signInResponse.facebookSignup)
        assertEquals(response.externalId, again.signInResponse.externalId)
    }

    @Test
    fun aMissingTokenTakesTheValidationErrorPath() {
        // The server refuses it with 400; the service maps that to the error the screen shows.
        val result = facebook("", "10002")
        assertTrue("got $result", result is HandshakeErrorState)
    }
}

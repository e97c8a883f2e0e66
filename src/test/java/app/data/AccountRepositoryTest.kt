package app.data

import app.account.testUserRepository
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.account.AccountRepository
import app.auth4.OrderClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.StubServers

/**
 * The account repository against the ordering API's stand-in over real HTTP: REST sign-in with the
 * email-code challenge through AuthApiService, then the customer query and the password-reset
 * mutation through the app's own GraphQL operations and adapters on its Apollo client.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "on")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("server.ordering.url")
            servers.close()
        }

        const val EMAIL = "fan@example.com"
        const val PASSWORD = "Password1!"
    }

    private val repository: AccountRepository by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("account-test", Context.MODE_PRIVATE),
        )
    }

    /** The code the stand-in mailed, as its test route reads it back. */
    private fun pendingCode(): String {
        val request = Request.Builder().url(servers.url("ordering") + "test/mfa-code?email=" + EMAIL).build()
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return JSONObject(response.body.string()).getString("code")
        }
    }

    private fun errorBody(e: HttpException): String = e.response()?.errorBody()?.string().orEmpty()

    @Test
    fun signInWithTheEmailCodeThenLoadTheCustomer() = runBlocking {
        // Without a code the server sends one and refuses: the app's HttpException path.
        try {
            repository.requestPasswordReset(EMAIL, PASSWORD)
            fail("sign-in without the email code was accepted")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
            assertTrue(errorBody(e).contains("CodeIssued"))
        }
        val code = pendingCode()

        try {
            repository.loginWithEmail(EMAIL, PASSWORD, "000000".takeIf { it != code } ?: "111111")
            fail("a wrong email code was accepted")
        } catch (e: HttpException) {
            assertTrue(errorBody(e).contains("CodeInvalid"))
        }

        val session = repository.loginWithEmail(EMAIL, PASSWORD, code)
        assertNotNull(session.loyaltyAuthenticationToken)
        assertNotNull(session.bffToken)

        // Signed out: no tokens, no customer query.
        assertNull(repository.getCurrentUser())
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        val user = repository.refreshUser(true)
        assertNotNull(user)
        assertEquals(EMAIL, user!!.emailAddress)
        assertEquals(user, repository.userState.value)
    }

    @Test
    fun sendTheEmailCodeAgain() = runBlocking {
        repository.getLoyaltyInfo(EMAIL)
        assertEquals(6, pendingCode().length)
    }

    @Test
    fun passwordResetMailGoesOnlyToAKnownAddress() = runBlocking {
        var sent = false
        var failure: Any? = null
        repository.resetPassword(EMAIL, success = { sent = true }, failure = { failure = it })
        assertTrue(sent)
        assertNull(failure)

        sent = false
        repository.resetPassword("nobody@example.com", success = { sent = true }, failure = { failure = it })
        assertTrue(!sent)
        assertEquals("Unknown email", failure)
    }

    @Test
    fun aTokenTheServerDoesNotKnowGivesNoUser() = runBlocking {
        // The customer query answers a GraphQL error (InvalidCredentials) and no data.
        repository.saveAuthTokens("lat-unknown", null, "lac-unknown", "bff-unknown", "rt-unknown")
        assertNull(repository.getCurrentUser())
        assertNull(repository.getUser("lat-unknown"))
    }
}

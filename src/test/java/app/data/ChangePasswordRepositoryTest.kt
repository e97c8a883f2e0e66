package app.data

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.auth4.OrderClient
import app.changepassword.compose.Outcome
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
 * The account repository's password change against the ordering API's stand-in over real HTTP,
 * through the app's UpdatePassword operation and adapter: a wrong current password comes back as a
 * Failure with the server's reason, the right one as Success, and the new password then signs in.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePasswordRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Sign-in without the email-code challenge: the password change is what this test is about.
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

    private val repository: AccountRepository by lazy {
        val context: Context = RuntimeEnvironment.getApplication()
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("password-test", Context.MODE_PRIVATE),
        )
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedThenTheChangeIsAccepted() = runBlocking {
        val session = repository.requestPasswordReset("fan@example.com", "Password1!")
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        val refused = repository.changePassword("Wrong1!pass", "NewPassword2!")
        assertTrue(refused is Outcome.Failure)
        assertTrue((refused as Outcome.Failure).error.message.contains("CurrentPasswordDoesNotMatch"))

        assertEquals(Outcome.Success, repository.changePassword("Password1!", "NewPassword2!"))
        // The new password signs in.
        assertTrue(repository.requestPasswordReset("fan@example.com", "NewPassword2!").bffToken != null)
    }
}

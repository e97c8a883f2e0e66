package app.data

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.auth4.OrderClient
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServers

/**
 * The account repository's saved cards against the ordering API's stand-in over real HTTP: the
 * GetBillingAccounts query, then UpdateDefaultBillingAccount and DeleteBillingAccount through the
 * app's own operations and adapters; deleting an unknown account takes the error path.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingAccountsTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Sign-in without the email-code challenge: the cards are what this test is about.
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
            context.getSharedPreferences("billing-test", Context.MODE_PRIVATE),
        )
    }

    @Test
    fun listSetDefaultAndDelete() = runBlocking {
        val session = repository.requestPasswordReset("fan@example.com", "Password1!")
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        val cards = repository.fetchBillingAccounts()
        assertTrue(cards.isNotEmpty())
        val card = cards.first()

        repository.setDefaultBillingAccount(card.accountId)
        assertTrue(repository.fetchBillingAccounts().single { it.accountId == card.accountId }.isDefault)

        repository.deleteBillingAccount(card.accountId)
        assertEquals(cards.size - 1, repository.fetchBillingAccounts().size)

        try {
            repository.deleteBillingAccount("no-such-account")
            fail("deleting an unknown account was accepted")
        } catch (e: IllegalStateException) {
            assertTrue(e.message.orEmpty().isNotEmpty())
        }
    }
}

/*
 * Checks the account repository's rewards history against the ordering server over HTTP. With
 * nothing saved, the history reads as null. After a sign-in's tokens are saved, it returns rows
 * whose last entry is a redeemable 400-point bonus earned today. After the saved access token is
 * overwritten, the same call throws NetworkException. The companion starts the server once per
 * class and publishes its URL before any test builds a client. The repository is handed the same
 * preferences object the test edits at the end.
 */
package app.data

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.auth3.NetworkException
import app.auth4.OrderClient
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rewards.RewardEventType
import stubs.StubServers

/**
 * The account repository's points history against the ordering API's stand-in over real HTTP:
 * the GetRewardsHistory query through the app's operation and adapter, each row read into a
 * RewardsHistoryEntry; no token gives null, an unknown token takes the error path.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardsHistoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the servers start and cleared in stopServers, so the setting holds only
            // for this class.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            // Published once the server has started and its URL is known, and before any test
            // touches the lazy repository below.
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

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("rewards-history-test", Context.MODE_PRIVATE)
    }

    /**
     * Built on first use, so the property set in startServers is already in place; the auth
     * service and the Apollo client share one HTTP client.
     */
    private val repository: AccountRepository by lazy {
        val http = OrderClient.httpClient()
        testUserRepository(OrderClient.authApiService(http), OrderClient.apolloClient(http), preferences)
    }

    @Test
    fun historyOfTheSignedInUser() = runBlocking {
        // This preferences file holds no tokens yet, so the history is null rather than an empty
        // list.
        assertNull(repository.getRewardsHistory())

        val session = repository.requestPasswordReset("fan@example.com", "Password1!")
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        // The !! fails the test if the saved tokens were not picked up and the history is still
        // null.
        val history = repository.getRewardsHistory()!!
        assertTrue(history.isNotEmpty())
        val joined = history.last()
        assertEquals(RewardEventType.BonusPointsEarned, joined.type)
        assertTrue(joined.isRedeemable)
        assertEquals("400", joined.value)
        assertTrue(joined.isToday)

        // commit() writes synchronously, so the next call already finds the overwritten token in
        // preferences.
        preferences.edit().putString("loyaltyAccessToken", "no-such-token").commit()
        try {
            repository.getRewardsHistory()
            fail("an unknown token was accepted")
        } catch (e: NetworkException) {
            assertTrue(e.message.orEmpty().isNotEmpty())
        }
    }
}

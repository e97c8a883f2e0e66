package app.data

import app.account.testUserRepository
import android.content.Context
import app.account.AccountRepository
import app.auth4.OrderClient
import app.cart.input.PreferenceUpdateInput
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * The account repository's preference center against the ordering API's stand-in over real HTTP:
 * GetUserSubscriptionGroups read into the domain model, SetUserSubscriptionGroupStatuses saving a
 * toggled group (read back changed) and refusing an unknown one; no tokens take the error path.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferenceCenterRepositoryTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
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
            context.getSharedPreferences("preference-center-test", Context.MODE_PRIVATE),
        )
    }

    @Test
    fun loadToggleAndSave() = runBlocking {
        try {
            repository.getPreferenceCenter()
            fail("the preference center loaded without tokens")
        } catch (e: NullPointerException) {
            // The first commit's repository reads the authentication token with !!: without one the call fails there.
        }

        val session = repository.requestPasswordReset("fan@example.com", "Password1!")
        repository.saveAuthTokens(
            session.loyaltyAuthenticationToken,
            session.checkoutAccessToken,
            session.loyaltyAccessToken,
            session.bffToken!!,
            session.refreshToken!!,
        )
        val center = repository.getPreferenceCenter()
        assertTrue(center.title.isNotEmpty())
        val preference = center.sections.flatMap { it.preferences }.first()
        val id = preference.preferenceId!!
        val turned = !preference.currentState

        val results = repository.setUserPreferences(
            listOf(PreferenceUpdateInput(Optional.present(id), turned), PreferenceUpdateInput(Optional.present("no-such-group"), true))
        )
        assertEquals(listOf(id, "no-such-group"), results.map { it?.groupId })
        assertEquals("success", results[0]?.status)
        assertNotEquals("success", results[1]?.status)

        val reloaded = repository.getPreferenceCenter().sections.flatMap { it.preferences }.single { it.preferenceId == id }
        assertEquals(turned, reloaded.currentState)
    }
}

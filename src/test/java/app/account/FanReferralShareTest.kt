package app.account

import android.content.Context
import android.os.Looper
import app.auth3.GraphQlApi
import app.auth4.OrderClient
import app.settings3.AppPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import referral.FanReferralShareViewModel
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * Fan referral share (M49) through the app's own FanReferralRepository and FanReferralShareViewModel:
 * the referral program's texts come from the content server's stand-in into the cache the share
 * screen reads, and the signed-in fan's own referral code (from the ordering API's stand-in) goes
 * with them; before any fetch the screen has no texts.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the clients need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FanReferralShareTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            System.setProperty("app.server.ordering", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("app.server.ordering")
            System.clearProperty("server.content.url")
            servers.close()
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private val accounts: AccountRepository by lazy {
        val http = OrderClient.httpClient()
        testUserRepository(
            OrderClient.authApiService(http),
            OrderClient.apolloClient(http),
            context.getSharedPreferences("fan-referral-test", Context.MODE_PRIVATE),
        )
    }

    // The content API client as the app's graph builds it (AppComponent.graphQlApi).
    private fun contentApi(baseUrl: String = main.ServerUrls.content): GraphQlApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(GraphQlApi::class.java)

    private fun repository(api: GraphQlApi = contentApi()) = FanReferralRepository(
        api,
        LocaleProviderImpl(AppPreferences(context.getSharedPreferences("fan-referral-locale", Context.MODE_PRIVATE))),
        FanReferralSharedPreferenceManager(context.getSharedPreferences("fan-referral-content", Context.MODE_PRIVATE)),
    )

    @Test
    fun theShareScreenShowsTheProgramTextsAndTheFansCode() {
        val repository = repository()
        assertNull(FanReferralShareViewModel(repository, accounts, app.location3.ContextHolder(context)).state.value.shareMessage)

        runBlocking {
            val session = accounts.requestPasswordReset("fan@example.com", "Password1!")
            accounts.saveAuthTokens(
                session.loyaltyAuthenticationToken,
                session.checkoutAccessToken,
                session.loyaltyAccessToken,
                session.bffToken!!,
                session.refreshToken!!,
            )
            accounts.refreshUser(true)
            repository.fetchAndCacheContent()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val user = accounts.userState.currentValue
        assertNotNull(user)

        val state = FanReferralShareViewModel(repository, accounts, app.location3.ContextHolder(context)).state.value
        assertEquals("Share your code", state.headerLineOne)
        assertEquals("How it works", state.instructionsHeader)
        assertEquals("You both earn points", state.shareInstructionsStep5)
        assertEquals("A treat for you", state.shareMessageSubject)
        assertEquals(user!!.fanReferralCode, state.referralCode)
        assertNotNull(state.referralCode)
        assertEquals(user.firstName, state.userName)
    }

    @Test
    fun aFailedFetchKeepsTheCachedTexts() {
        runBlocking { repository().fetchAndCacheContent() }
        // A content address without the GraphQL endpoint: the failure is reported, not thrown,
        // and the texts cached before stay for the share screen.
        runBlocking { repository(contentApi(main.ServerUrls.content + "missing/")).fetchAndCacheContent() }
        assertEquals("A treat for you", repository().getCachedContent().shareMessageSubject)
    }
}

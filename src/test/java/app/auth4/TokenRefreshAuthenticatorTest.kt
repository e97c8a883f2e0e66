/*
 * Checks how a restaurant look-up through OrderClient.sessionApolloClient recovers, or fails, when
 * the stored BFF token is refused, judged by the look-up's result and by what the
 * SessionTokenManager holds afterwards. The companion starts the ordering stub server once per
 * class. All tests share one DataStoreHolder, so each test first overwrites both tokens with
 * saveTokens before building the client. The renewal test first signs in over plain OkHttp so that
 * it has a refresh token the server really issued; the refusal test stores a refresh token the
 * server never issued.
 */
package app.auth4

import android.content.Context
import app.account.AmenitiesRepository
import app.account.LocaleProviderImpl
import app.content.SessionIdProvider
import app.datastore.DataStoreHolder
import app.featureflags.FeatureFlagRepositoryImpl
import app.session.SessionDataSource
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import app.tokens.RefreshTokenWrapper
import com.selnonex.dairyqueen.common.network.requests.auth.LoginRequest
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import refresh.RefreshTokenRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The ordering API's GraphQL client as the app builds it with its session (OrderClient.apolloClient:
 * AuthHeaderInjector sends the BFF token, TokenRefreshAuthenticator answers AuthenticationFailure),
 * against the ordering API's stand-in, which refuses a BFF token that no session holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshAuthenticatorTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start so the property is already in place when the servers
            // come up; neither property is cleared in stopServers, so both stay set for later
            // classes in the same JVM.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
            System.setProperty("server.ordering.url", servers.url("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()

        /** DataStore allows one active store per file in a process: one for all tests. */
        private var holder: DataStoreHolder? = null
    }

    /**
     * One Moshi instance serves both the login request and response adapters in signIn and the
     * refresh service's converter in session.
     */
    private val moshi = Moshi.Builder().build()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Each call makes a new SessionTokenManager, but over the one holder kept in the companion, so
     * tokens saved by one test are still in the file when the next test starts.
     */
    private fun tokenStore(): SessionTokenManager {
        val store = holder ?: DataStoreHolder(context, "session_tokens_auth4_test").also { holder = it }
        return SessionTokenManager(store, FeatureFlagRepositoryImpl())
    }

    /**
     * The refresh service is built on main.ServerUrls.ordering, so renewals go to the same stub
     * server that refuses the token; the arguments follow the Session constructor's order.
     */
    private fun session(tokens: SessionTokenManager): OrderClient.Session {
        val preferences = AppPreferences(context.getSharedPreferences("auth4_test", Context.MODE_PRIVATE))
        val refreshService = Retrofit.Builder().baseUrl(main.ServerUrls.ordering)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(SessionDataSource::class.java)
        return OrderClient.Session(
            preferences,
            SessionIdProvider().apply { sessionId = "session-1" },
            LocaleProviderImpl(preferences),
            tokens,
            FeatureFlagRepositoryImpl(),
            RefreshTokenRepository(RefreshTokenWrapper(refreshService)),
        )
    }

    /**
     * Goes straight to v1/auth/login with a bare OkHttpClient, so no header injection or
     * authenticator takes part; a non-200 reply or an empty body fails the test here.
     */
    private fun signIn(): SignInResponse {
        val body = moshi.adapter(LoginRequest::class.java).toJson(LoginRequest("fan@example.com", "Password1!", null))
        val request = Request.Builder().url(main.ServerUrls.ordering + "v1/auth/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return moshi.adapter(SignInResponse::class.java).fromJson(response.body.string())!!
        }
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheLookupRetried() = runBlocking {
        val tokens = tokenStore()
        // Only the refresh token from this sign-in is kept; its BFF token is dropped in favour of
        // "bff-expired".
        val signedIn = signIn()
        // The stored BFF token has expired: the server holds no session with it any more.
        tokens.saveTokens("bff-expired", signedIn.refreshToken!!)
        val restaurants = AmenitiesRepository(OrderClient.sessionApolloClient(session(tokens)))

        val restaurant = restaurants.getRestaurant("L41003")

        // L41003 resolves to restaurant 1003, so the retried look-up got through; the assertions
        // after it show a new BFF token was stored and that the refresh token was rotated too.
        assertEquals("1003", restaurant.restaurantId)
        val renewed = tokens.getTokenFlow()
        assertNotNull(renewed)
        assertNotEquals("bff-expired", renewed)
        assertNotEquals(signedIn.refreshToken, tokens.getRefreshToken())
    }

    @Test
    fun aRefusedRenewalEndsTheSessionAndTheRefusalReachesTheCaller() = runBlocking {
        val tokens = tokenStore()
        // Both tokens are stale: the refresh token was never issued (or already used).
        tokens.saveTokens("bff-expired", "rt-retired")
        val restaurants = AmenitiesRepository(OrderClient.sessionApolloClient(session(tokens)))

        // If the look-up unexpectedly succeeds, failure is null, its message becomes "", and the
        // contains check below fails with "null" as the assertion message.
        val failure = runCatching { restaurants.getRestaurant("L41003") }.exceptionOrNull()

        assertTrue(failure.toString(), failure?.message.orEmpty().contains("L41003"))
        // A refused renewal must leave the store empty: both tokens read back as null.
        assertNull(tokens.getTokenFlow())
        assertNull(tokens.getRefreshToken())
    }
}

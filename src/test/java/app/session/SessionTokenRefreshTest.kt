/*
 * Checks TaskDispatcher.refreshTokens over a SessionTokenManager backed by a DataStore file. It
 * returns false when no tokens are stored and true after a sign-in's tokens are saved, with new
 * tokens then stored. With a retired refresh token it returns false and clears the session.
 * startServers publishes the server URLs as system properties, and signIn and refreshService read
 * them back through main.ServerUrls.ordering. The DataStoreHolder lives in the companion, so every
 * tokenStore call shares one store file.
 */
package app.session

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.datastore.DataStoreHolder
import app.dispatch.TaskDispatcher
import app.featureflags.FeatureFlagRepositoryImpl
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The session's token refresher (the graph's TokenRefresher) and the ordering API's auth
 * interceptor, over the app's own token store, against the ordering API's stand-in over HTTP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionTokenRefreshTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering", "content"))
            // Must be set before any test runs, since signIn and refreshService both take their
            // base URL from main.ServerUrls.ordering.
            System.setProperty("server.ordering.url", servers.url("ordering"))
            System.setProperty("server.content.url", servers.url("content"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()

        /** DataStore allows one active store per file in a process: one for all tests. */
        private var holder: DataStoreHolder? = null
    }

    private val moshi = Moshi.Builder().build()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun tokenStore(): SessionTokenManager {
        // Creates the holder on first use and caches it. Each call still returns a new
        // SessionTokenManager over that same holder.
        val store = holder ?: DataStoreHolder(context, "session_tokens_test").also { holder = it }
        return SessionTokenManager(store, FeatureFlagRepositoryImpl())
    }

    private fun refreshService(): SessionDataSource =
        Retrofit.Builder().baseUrl(main.ServerUrls.ordering)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(SessionDataSource::class.java)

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
    fun refreshStoresNewTokensAndARetiredTokenEndsTheSession() = runBlocking {
        val tokens = tokenStore()
        // The store file is shared across tests in the process, so it is cleared first. Otherwise
        // leftover tokens could make the first refresh succeed.
        tokens.clearTokens()
        val refresher = TaskDispatcher(tokens, refreshService())
        // Signed out: nothing to refresh.
        assertFalse(refresher.refreshTokens())

        val session = signIn()
        // Argument order is the bff token first, then the refresh token.
        tokens.saveTokens(session.bffToken!!, session.refreshToken!!)
        assertTrue(refresher.refreshTokens())
        // Read back and compared against the bff token that sign-in returned.
        val newBff = tokens.getTokenFlow()
        val newRefresh = tokens.getRefreshToken()
        assertNotEquals(session.bffToken, newBff)
        assertNotEquals(session.refreshToken, newRefresh)

        // The server retired the first refresh token: offering it again ends the session.
        tokens.saveTokens(newBff!!, session.refreshToken!!)
        assertFalse(refresher.refreshTokens())
        // After the rejected refresh, no bff token is left and the manager reports signed out.
        assertNull(tokens.getTokenFlow())
        assertFalse(tokens.isAuthenticated())
    }
}

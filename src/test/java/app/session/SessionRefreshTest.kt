/*
 * Signs in to the stub ordering server with a hand-built OkHttp POST, then calls RefreshService
 * through Retrofit to check that a refresh returns a new refresh token and a new bff token, and
 * that offering the first refresh token again gets a 401. The stub server starts once for the
 * class in the companion and closes after all tests. Because base reads its URL on each use,
 * signIn and service work only after startServers has run.
 */
package app.session

import com.selnonex.dairyqueen.common.network.requests.auth.LoginRequest
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import com.selnonex.dairyqueen.common.session.RefreshRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * The token refresh the app's session rests on, through its own RefreshService and Moshi models,
 * against the ordering API's stand-in over real HTTP.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the client needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionRefreshTest {

    companion object {
        /**
         * Set in startServers; reading it before then, for example through base, throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before StubServers.start, so the setting is already in place when the ordering
            // server starts.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    /**
     * One Moshi instance builds the login JSON by hand and also backs Retrofit's converter, so
     * both paths serialize the models the same way.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * The URL is concatenated directly with "v1/auth/login", and Retrofit's baseUrl needs a
     * trailing slash, so the URL must end in '/'.
     */
    private val base get() = servers.url("ordering")

    private fun signIn(): SignInResponse {
        val body = moshi.adapter(LoginRequest::class.java).toJson(LoginRequest("fan@example.com", "Password1!", null))
        val request = Request.Builder().url(base + "v1/auth/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // The 200 check runs before parsing, so a failed login fails here and not as a parse
        // error; use closes the response either way.
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return moshi.adapter(SignInResponse::class.java).fromJson(response.body.string())!!
        }
    }

    /**
     * A getter, so each access builds a new Retrofit client on the same base. The test makes two
     * separate clients.
     */
    private val service: RefreshService
        get() = Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(RefreshService::class.java)

    @Test
    fun refreshHandsOutNewTokensAndRetiresTheOldOne() = runBlocking {
        val session = signIn()
        val refreshed = service.refreshSession(RefreshRequest(session.refreshToken!!), session.bffToken!!)
        assertTrue(refreshed.isSuccessful)
        val tokens = refreshed.body()!!
        assertNotEquals(session.refreshToken, tokens.refreshToken)
        assertNotEquals(session.bffToken, tokens.bffToken)

        // This replays the pair from the sign-in, not the refreshed one. A 401 shows that the
        // first refresh retired that refresh token.
        val replayed = service.refreshSession(RefreshRequest(session.refreshToken!!), session.bffToken!!)
        assertEquals(401, replayed.code())
    }
}

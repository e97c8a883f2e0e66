/*
 * Tests RefreshTokenWrapper against the ordering server that StubServers starts once for the class
 * and closes after it. A session is opened with a raw OkHttp POST to v1/auth/login. The wrapper
 * then calls through a Retrofit RefreshService aimed at the same server. A live refresh token must
 * give new tokens with a different refresh token. The same token used again, or a null token, must
 * give null.
 */
package app.start

import app.session.RefreshService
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StubServers

/**
 * The refresh call of the ordering API's 401 answer (the graph's tokenAuthenticator), against the
 * ordering API's stand-in: new tokens for a live refresh token, null once that token is spent.
 */
// The manifest's Application is not in the build yet: the call needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshWrapperTest {

    companion object {
        private lateinit var servers: StubServers

        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Set before the servers start, so it is already in place when they come up.
            System.setProperty("stub.ordering.mfa", "off")
            servers = StubServers.start(listOf("ordering"))
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.close()
    }

    private val moshi = Moshi.Builder().build()
    /**
     * A getter, so the URL is read on each use, after startServers has set servers.
     */
    private val base get() = servers.url("ordering")

    private fun signIn(): SignInResponse {
        val body = moshi.adapter(LoginRequest::class.java).toJson(LoginRequest("fan@example.com", "Password1!", null))
        val request = Request.Builder().url(base + "v1/auth/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use() closes the response even when the status assertion fails. The !! turns a body
        // Moshi cannot map into a test failure.
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return moshi.adapter(SignInResponse::class.java).fromJson(response.body.string())!!
        }
    }

    /**
     * Each access builds a new wrapper and Retrofit client. Both refresh calls below reach the
     * same server state, so a token spent through one instance counts as spent for the next.
     */
    private val refresher: RefreshTokenWrapper
        get() = RefreshTokenWrapper(
            Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi))
                .build().create(RefreshService::class.java)
        )

    @Test
    fun aLiveRefreshTokenGivesNewTokensAndASpentOneGivesNone() = runBlocking {
        val session = signIn()
        val tokens = refresher.refreshToken(session.refreshToken, session.bffToken)
        assertNotNull(tokens)
        // The server rotates the refresh token, so the new one must differ from the one sent.
        assertNotEquals(session.refreshToken, tokens!!.refreshToken)

        // The first refresh spent this token, so reusing it gives null and not an exception.
        assertNull(refresher.refreshToken(session.refreshToken, session.bffToken))
        // A null refresh token also gives null.
        assertNull(refresher.refreshToken(null, session.bffToken))
    }
}

package app.network

import app.session.SessionTokenManager
import app.tokens.RefreshTokenWrapper
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers the ordering API's 401: renews the tokens through v1/auth/refresh ([refresher] wraps the
 * refresh service) and repeats the request with the new BFF token. Without a stored refresh token,
 * or when the server refuses it, the session ends and the request is given up.
 */
class TokenAuthenticator(
    private val sessionTokenManager: SessionTokenManager,
    private val refresher: RefreshTokenWrapper,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // One renewal per request: a 401 after the renewal means the session is gone.
        if (response.priorResponse != null) {
            return null
        }
        return runBlocking {
            val bffToken = sessionTokenManager.getTokenFlow()
            val refreshToken = sessionTokenManager.getRefreshToken()
            if (bffToken == null || refreshToken == null) {
                return@runBlocking null
            }
            val tokens = refresher.refreshToken(refreshToken, bffToken)
            if (tokens == null) {
                sessionTokenManager.invalidateSession()
                return@runBlocking null
            }
            sessionTokenManager.saveTokens(tokens.bffToken, tokens.refreshToken)
            response.request.newBuilder().header("X-Bff-Token", tokens.bffToken).build()
        }
    }
}

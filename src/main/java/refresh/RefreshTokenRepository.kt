package refresh

import app.tokens.RefreshTokenWrapper
import com.selnonex.dairyqueen.common.session.RefreshResponse

/**
 * The token refresh of the ordering client's authenticator (app.auth4.TokenRefreshAuthenticator):
 * renews the session's tokens through the ordering API's v1/auth/refresh ([refresher] sends the
 * call). A refused or failed refresh gives null.
 */
class RefreshTokenRepository(private val refresher: RefreshTokenWrapper) {

    /** New tokens for the given BFF token and refresh token, or null. */
    suspend fun refreshToken(authToken: String, refreshToken: String): RefreshResponse? =
        refresher.refreshToken(refreshToken, authToken)
}

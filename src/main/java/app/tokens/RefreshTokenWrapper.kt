package app.tokens

import app.netstate.Insights
import app.session.RefreshService
import com.selnonex.dairyqueen.common.session.RefreshRequest
import com.selnonex.dairyqueen.common.session.RefreshResponse

/**
 * The token refresh that the ordering client runs (refresh.RefreshTokenRepository for TokenRefreshAuthenticator), through
 * v1/auth/refresh; the shrinker merged it into app.tagged.TaggedWrapper (its kind 6). A failed call,
 * a refused refresh or a reply without tokens gives null.
 */
class RefreshTokenWrapper(private val refreshTokenApiService: RefreshService) {

    suspend fun refreshToken(token: String?, authorization: String?): RefreshResponse? {
        if (token == null || authorization == null) return null
        return try {
            val response = refreshTokenApiService.refreshSession(RefreshRequest(token), authorization)
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            Insights.log(5, "Token refresh failed: " + e.message)
            null
        }
    }
}

package app.dispatch

import app.netstate.Insights
import app.session.SessionDataSource
import app.session.SessionTokenManager
import com.selnonex.dairyqueen.common.session.RefreshRequest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Renews the session's BFF and refresh tokens through the ordering API's v1/auth/refresh (the
 * loading screen runs it before it loads the user). One refresh runs at a time.
 */
class TaskDispatcher(
    private val sessionTokenManager: SessionTokenManager,
    private val refreshService: SessionDataSource,
) {
    private val lock = Mutex()

    /**
     * Refreshes the tokens when the session holds both; a refused refresh (the server no longer
     * knows the refresh token) ends the session. Answers whether new tokens were stored.
     */
    suspend fun refreshTokens(): Boolean = lock.withLock {
        val bffToken = sessionTokenManager.getTokenFlow()
        val refreshToken = sessionTokenManager.getRefreshToken()
        if (bffToken == null || refreshToken == null) {
            Insights.log(4, "No BFF tokens stored, nothing to refresh")
            return@withLock false
        }
        val response = try {
            refreshService.refreshSession(RefreshRequest(refreshToken), bffToken)
        } catch (e: Exception) {
            // Offline or a server failure: the tokens stay as they are and the next call retries.
            Insights.log(5, "BFF token refresh failed: " + e.message)
            return@withLock false
        }
        val tokens = response.body()
        if (response.isSuccessful && tokens != null) {
            sessionTokenManager.saveTokens(tokens.bffToken, tokens.refreshToken)
            true
        } else {
            if (response.code() == 401 || response.code() == 403) {
                sessionTokenManager.invalidateSession()
            }
            false
        }
    }
}

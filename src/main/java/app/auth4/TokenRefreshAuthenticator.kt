/*
 * An Apollo interceptor that refreshes the session tokens when a logged-in user's request fails
 * authentication, then sends the request once more. intercept records whether a login token exists
 * and runs the request. It sends each response through an AuthResponseHandler, which calls back
 * into isAuthorized and refreshAndRetry. refreshAndRetry clears the session when a token is
 * missing or the refresh fails, and in both cases returns the original response. On success it
 * stores the new token pair before sending the request again.
 */
package app.auth4

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.interceptor.ApolloInterceptorChain as r0_2
import com.selnonex.dairyqueen.common.session.RefreshResponse
import com.apollographql.apollo.interceptor.ApolloInterceptor as b_2
import app.netstate.AppFlow
import com.apollographql.apollo.api.Operation
import app.netstate.Insights
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import refresh.RefreshTokenRepository
import app.session.SessionTokenManager

class TokenRefreshAuthenticator(
    private val userSessionRepository: SessionTokenManager,
    private val refreshRepository: RefreshTokenRepository,
) : b_2 {
    fun logDebug(message: String) {
        Insights.logMessage(message, source = AppFlow.Auth)
    }

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        callback: r0_2,
    ): Flow<ApolloResponse<D>> =
        flow {
            // first() takes the token's current value, so the logged-in state is fixed before the
            // request is sent; a null or empty token counts as logged out.
            val isUserLoggedIn = !userSessionRepository.loginToken.first().isNullOrEmpty()
            // Inside flow, this is the downstream collector, so the handler emits straight into
            // it.
            callback.proceed(request).collect(
                AuthResponseHandler(isUserLoggedIn, this@TokenRefreshAuthenticator, this, request, callback),
            )
        }

    suspend fun <D : Operation.Data> refreshAndRetry(
        request: ApolloRequest<D>,
        callback: r0_2,
        originalResponse: ApolloResponse<D>,
    ): ApolloResponse<D> {
        val authToken = userSessionRepository.loginToken.first()
        val refreshToken = userSessionRepository.getRefreshToken()
        // Both tokens are needed for a refresh; if either is null or empty, the session is
        // cleared.
        if (authToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            logDebug("   No refresh token available, invalidating session and returning original response")
            userSessionRepository.invalidateSession()
            logDebug("--> Ending refresh operation <--")
            return originalResponse
        }
        val refreshResult: RefreshResponse? = refreshRepository.refreshToken(authToken, refreshToken)
        if (refreshResult == null) {
            logDebug("[-] Token refresh failed, invalidating session")
            userSessionRepository.invalidateSession()
            return originalResponse
        }
        logDebug("   Token refresh succeeded, storing new tokens and retrying request")
        // The tokens must be stored before the retry, so the retried request sees the new ones.
        userSessionRepository.storeTokens(refreshResult.bffToken, refreshResult.refreshToken)

        logDebug("   Retrying original request with new tokens")
        // proceed passes the request to the next interceptor, not back through this one, so a
        // second failure does not start another refresh. single() throws if the retry emits no
        // response or more than one.
        return callback.proceed(request).single()
    }

    fun isAuthorized(response: ApolloResponse<*>): Boolean {
        // A null error list counts as authorized. Only an exact, case-sensitive message match
        // counts as a failure.
        val hasUnauthorizedError = response.errors?.any { it.message == "AuthenticationFailure" } ?: false
        return !hasUnauthorizedError
    }
}

/*
 * Wraps the downstream collector of one Apollo request and decides, for each response, whether to
 * pass it on or to replace it with the result of a token refresh and retry. It is created per
 * request by TokenRefreshAuthenticator, which supplies the logged-in state read before the request
 * was sent.
 */
package app.auth4

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.interceptor.ApolloInterceptorChain as r0_2
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.FlowCollector

class AuthResponseHandler<D : Operation.Data>(
    private val isUserLoggedIn: Boolean,
    private val refresher: TokenRefreshAuthenticator,
    private val delegate: FlowCollector<ApolloResponse<D>>,
    private val request: ApolloRequest<D>,
    private val callback: r0_2,
) : FlowCollector<ApolloResponse<D>> {
    override suspend fun emit(response: ApolloResponse<D>) {
        // A logged-out user's response is never retried. isAuthorized is called again in the log
        // lines, so it runs up to twice per response.
        if (!isUserLoggedIn || refresher.isAuthorized(response)) {
            refresher.logDebug("   User logged in: $isUserLoggedIn, Response authorized: ${refresher.isAuthorized(response)}")
            refresher.logDebug("   Returning original response")
            delegate.emit(response)
            refresher.logDebug("--> Ending refresh operation <--")
        } else {
            refresher.logDebug("   User logged in: $isUserLoggedIn, Response authorized: ${refresher.isAuthorized(response)}")
            refresher.logDebug("   Response was not authorized, attempting token refresh and retry")
            // Only the retried response goes downstream; the unauthorized one is dropped.
            delegate.emit(refresher.refreshAndRetry(request, callback, response))
        }
    }
}

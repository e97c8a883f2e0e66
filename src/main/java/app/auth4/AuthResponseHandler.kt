package app.auth4

import com.google.android.gms.common.api.internal.r0_2
import kotlinx.coroutines.flow.FlowCollector
import xc.d_2
import xc.f_2

/**
 * Each response either passes through unchanged (logged out, or authorized) or is replaced by the
 * result of one refresh and retry.
 */
class AuthResponseHandler(
    private val isUserLoggedIn: Boolean,
    private val refresher: TokenRefreshAuthenticator,
    private val delegate: FlowCollector<f_2>,
    private val request: d_2,
    private val callback: r0_2,
) : FlowCollector<f_2> {
    override suspend fun emit(response: f_2) {
        if (!isUserLoggedIn || refresher.isAuthorized(response)) {
            refresher.logDebug("   User logged in: $isUserLoggedIn, Response authorized: ${refresher.isAuthorized(response)}")
            refresher.logDebug("   Returning original response")
            delegate.emit(response)
            refresher.logDebug("--> Ending refresh operation <--")
        } else {
            refresher.logDebug("   User logged in: $isUserLoggedIn, Response authorized: ${refresher.isAuthorized(response)}")
            refresher.logDebug("   Response was not authorized, attempting token refresh and retry")
            delegate.emit(refresher.refreshAndRetry(request, callback, response))
        }
    }
}

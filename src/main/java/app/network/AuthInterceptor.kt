package app.network

import app.account.ProfileRepository
import app.content.ContentSettings
import app.session.SessionTokenManager
import app.settings3.AppPreferences
import app.tokens.TokenRefresher
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session's headers to every request for the ordering API: the BFF token (X-Bff-Token),
 * the loyalty authentication token and the install's id. A request that the server refuses with
 * 401 while the session holds tokens is sent once more after the tokens were refreshed.
 * Requests for other servers pass unchanged.
 */
class AuthInterceptor(
    private val appPreferences: AppPreferences,
    private val contentSettings: ContentSettings,
    private val profileRepository: ProfileRepository,
    private val sessionTokenManager: SessionTokenManager,
    private val tokenRefresher: TokenRefresher,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!contentSettings.isOrderingRequest(request.url)) {
            return chain.proceed(request)
        }
        val bffToken = runBlocking { sessionTokenManager.getTokenFlow() }
        val response = chain.proceed(withSessionHeaders(request, bffToken))
        if (response.code != 401 || bffToken == null || request.header(RETRIED) != null) {
            return response
        }
        val refreshed = runBlocking { tokenRefresher.refreshTokens() }
        if (!refreshed) {
            return response
        }
        response.close()
        val newToken = runBlocking { sessionTokenManager.getTokenFlow() }
        return chain.proceed(
            withSessionHeaders(request, newToken).newBuilder().header(RETRIED, "1").build()
        )
    }

    private fun withSessionHeaders(request: okhttp3.Request, bffToken: String?): okhttp3.Request {
        val builder = request.newBuilder()
        if (bffToken != null) {
            builder.header(BFF_TOKEN, bffToken)
        }
        profileRepository.loyaltyAuthenticationToken?.let { builder.header(LOYALTY_TOKEN, it) }
        builder.header(DEVICE_ID, profileRepository.deviceId)
        appPreferences.getCheckoutAccessToken()?.let { builder.header(CHECKOUT_TOKEN, it) }
        return builder.build()
    }

    private companion object {
        const val BFF_TOKEN = "X-Bff-Token"
        const val LOYALTY_TOKEN = "X-Loyalty-Token"
        const val CHECKOUT_TOKEN = "X-Checkout-Token"
        const val DEVICE_ID = "X-Device-Id"
        const val RETRIED = "X-Auth-Retried"
    }
}

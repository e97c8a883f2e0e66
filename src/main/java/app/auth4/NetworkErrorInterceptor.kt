/*
 * Adds a JSON content type and the same platform, locale, tracing and loyalty headers as the cart
 * interceptor, then proceeds, swapping each 204 reply for an empty-bodied copy. An IOException
 * from the chain is reported to Insights and turned into a synthetic response with status 1100.
 * Callers therefore get a response object instead of an exception and must check for that code to
 * spot a network failure.
 */
package app.auth4

import app.account.LocaleProviderImpl
import app.content.SessionIdProvider
import app.netstate.Insights
import app.settings3.AppPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkErrorInterceptor(
    private val sharedPrefs: AppPreferences,
    private val localeProvider: LocaleProviderImpl,
    private val sessionIdProvider: SessionIdProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val sessionId = sessionIdProvider.getSessionId()
        // Add headers
        val builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("Partner-Platform", "Android")
        builder.addHeader("Country", localeProvider.getStoredUserCountry().countryCode)
        builder.addHeader("Region", localeProvider.getUserRegion().regionCode ?: "")
        builder.addHeader("x-bff-tracing-session-id", sessionId)
        builder.addHeader("traceparent", sessionId)
        builder.addHeader("X-IsLoyalty", sharedPrefs.hasLoyaltyAuthenticationToken().toString())

        val request = builder.build()
        // Only IOException is caught. Any other exception from proceed still reaches the caller.
        return try {
            chain.proceed(request).let { response ->
                // Explicitly handle 204 responses
                if (response.code == 204) {
                    Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(response.code)
                        .message(response.message)
                        .body("".toResponseBody())
                        .build()
                } else {
                    response
                }
            }
        } catch (e: IOException) {
            // Handle the network error by returning a mock response
            Insights.reportThrowable(e, { "Network error" })
            // 1100 is outside the usual three-digit HTTP range, so it does not collide with a real
            // server status.
            Response.Builder()
                .request(request) // Original request
                .protocol(Protocol.HTTP_1_1) // Protocol
                .code(1100) // Custom or dummy status code for network error
                .message("Network error") // Custom message
                .body("".toResponseBody()) // Empty body
                .build()
        }
    }
}

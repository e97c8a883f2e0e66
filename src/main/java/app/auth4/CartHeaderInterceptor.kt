/*
 * OkHttp interceptor that adds platform, country, region, tracing and loyalty headers to each
 * request. For a 204 reply it returns a rebuilt response with an empty body. It sends no device
 * id, language or token header, so it differs from the GraphQL header step.
 */
package app.auth4

import app.account.LocaleProviderImpl
import app.content.SessionIdProvider
import app.settings3.AppPreferences
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CartHeaderInterceptor(
    private val sharedPrefs: AppPreferences,
    private val localeProvider: LocaleProviderImpl,
    private val sessionIdProvider: SessionIdProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val sessionId = sessionIdProvider.getSessionId()

        // Add headers
        val builder = chain.request().newBuilder()
        builder.addHeader("Partner-Platform", "Android")
        builder.addHeader("Country", localeProvider.getStoredUserCountry().countryCode)
        // A null region code is sent as an empty header value.
        builder.addHeader("Region", localeProvider.getUserRegion().regionCode ?: "")
        builder.addHeader("x-bff-tracing-session-id", sessionId)
        builder.addHeader("traceparent", sessionId)
        builder.addHeader("X-IsLoyalty", sharedPrefs.hasLoyaltyAuthenticationToken().toString())

        val request = builder.build()
        return chain.proceed(request).let { response ->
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
    }
}

/*
 * Adds identifying headers to every outgoing OkHttp request and then checks the GraphQL response
 * before the caller sees it. The headers carry the platform, the device id, the country and region
 * codes, one session id (sent twice) and a loyalty flag. An IOException from the network becomes a
 * made-up 1100 response whose body is a JSON error holding the exception message. Otherwise the
 * body is parsed from a peeked copy. If it has errors and is not one of three exempt mutations,
 * the real response is closed and replaced by a made-up one whose code comes from the first error.
 * Parse failures are only reported, and the real response is returned untouched.
 */
package app.auth4

import com.selnonex.dairyqueen.common.network.responses.GraphQlError
import com.selnonex.dairyqueen.common.network.responses.GraphQlResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import graphql.hasMutation
import app.netstate.Insights
import app.account.LocaleProviderImpl
import app.settings3.AppPreferences
import app.content.SessionIdProvider

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthHeaderInterceptor(
    private val sharedPrefs: AppPreferences,
    private val localeProvider: LocaleProviderImpl,
    private val sessionIdProvider: SessionIdProvider,
) : Interceptor {
    private val responseAdapter =
        Moshi.Builder().build().adapter<GraphQlResponse<Any>>(
            Types.newParameterizedType(GraphQlResponse::class.java, Any::class.java),
        )
    private val errorAdapter = Moshi.Builder().build().adapter(GraphQlError::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once so that both tracing headers below carry the same value for this request.
        val sessionId = sessionIdProvider.sessionId()

        val request =
            chain
                .request()
                .newBuilder()
                .apply {
                    addHeader("Partner-Platform", "Android")
                    addHeader("X-Device-Id", sharedPrefs.deviceGuid)
                    addHeader("Country", localeProvider.storedUserCountry.code)
                    // A missing region code is sent as an empty header value, not left out.
                    addHeader("Region", localeProvider.userRegion.code ?: "")
                    addHeader("x-bff-tracing-session-id", sessionId)
                    addHeader("traceparent", sessionId)
                    addHeader("X-IsLoyalty", sharedPrefs.hasLoyaltyAuthenticationToken().toString())
                }.build()
        val response =
            try {
                // Catching the IOException here returns a normal response instead of throwing, and
                // the early return skips the body checks below.
                chain.proceed(request)
            } catch (e: IOException) {
                // 1100 marks a general network connection error
                return Response
                    .Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(1100)
                    .message("Network error")
                    .body(
                        errorAdapter
                            .toJson(GraphQlError(e.message.orEmpty()))
                            .toResponseBody(),
                    ).build()
            }
        // peekBody buffers a copy, so the body of the response returned at the end can still be
        // read; Long.MAX_VALUE means the whole body is buffered with no size limit.
        val responseBodyCopy = response.peekBody(Long.MAX_VALUE).string()
        try {
            val responseBody = responseAdapter.fromJson(responseBodyCopy)
            val isSignupCall = responseBody?.hasMutation("signup") == true
            val isSaveProfileCall = responseBody?.hasMutation("completeCustomerProfile") == true
            val isUpdateProfileCall = responseBody?.hasMutation("updateCustomerProfile") == true
            // Responses for these three mutations pass through with their GraphQL errors, so their
            // callers handle the errors themselves.
            val shouldHandle = isSignupCall || isSaveProfileCall || isUpdateProfileCall
            if (responseBody?.hasErrors == true && !shouldHandle) {
                Insights.logMessage("Encountered GraphQl Error: ${responseBody.errors?.joinToString()}")
                // The real response is thrown away here, so it is closed before the replacement is
                // built.
                response.close()
                return Response
                    .Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(
                        // 900: Olo error, 1000: Punchh error, 1100: general network connection error
                        when {
                            // The first match wins, so a code that contains both provider names
                            // maps to 900. If there is no first error, or it has no extension
                            // code, the code is 1100 and the message is empty.
                            responseBody
                                .firstError
                                ?.extensions
                                ?.code
                                ?.contains("Olo") == true -> 900
                            responseBody.firstError?.extensions?.code?.contains("Punchh") == true -> 1000
                            else -> 1100
                        },
                    ).message(responseBody.firstError?.message.orEmpty())
                    .body(errorAdapter.toJson(responseBody.firstError).toResponseBody())
                    .build()
            }
        } catch (t: Throwable) {
            // Any failure, such as a body that is not JSON, is logged with the auth error code and
            // the real response is returned as is.
            Insights.reportThrowable(t, AuthResult.ERROR_CODE)
        }
        return response
    }
}

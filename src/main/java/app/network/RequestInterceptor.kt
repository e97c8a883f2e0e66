package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Names the app's platform on each request to the content server. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Client-Platform", "android").build())
}

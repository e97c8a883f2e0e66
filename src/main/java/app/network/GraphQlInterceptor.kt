package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Marks the content client's requests as JSON GraphQL requests that want JSON back. */
class GraphQlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().header("Accept", "application/json")
        if (request.method == "POST") {
            builder.header("Content-Type", "application/json")
        }
        return chain.proceed(builder.build())
    }
}

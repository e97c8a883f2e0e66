/*
 * Retries a request through the chain while the server answers with a status above 500, waiting
 * longer before each new try, and returns the last response, whatever its status.
 */
package app.auth4

import com.apollographql.apollo.api.http.HttpRequest as ViewModelLazy
import app.httpchain.RequestChain
import app.httpinterceptor.RequestStep
import app.httpresponse.Response2
import app.netstate.Insights
import kotlin.math.pow
import kotlinx.coroutines.delay

class ApolloRetryInterceptor : RequestStep {
    override suspend fun intercept(request: ViewModelLazy, chain: RequestChain): Response2 {
        Insights.logVerbose("ApolloRetryInterceptor intercepting request")

        val maxRetries = 3
        var attempt = 0
        var response = chain.proceed(request)

        // The first call can be followed by at most three retries, so proceed runs up to four
        // times. The waits are 1000, 2000 and 4000 ms for attempts 0, 1 and 2.
        while (response.statusCode > 500 && attempt < maxRetries) {
            // Exponential backoff starting at one second
            val delayMillis = (2.0.pow(attempt.toDouble()) * 1000).toLong()
            Insights.logVerbose("Retrying request after $delayMillis ms")
            delay(delayMillis)
            response = chain.proceed(request)
            attempt++
        }

        return response
    }
}

/*
 * Sends the request again while the response status is a server error, sleeping on the calling
 * thread between tries, and returns the last response. Any throwable raised along the way,
 * including an interrupted sleep, is rethrown unchanged through sneakyThrow.
 */
package app.auth4;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import app.netstate.Insights;

public final class RetryInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            app.logging.Logger2 crashlyticsLazy = Insights.crashlyticsLazy;
            Insights.logVerbose("RetryInterceptor intercepting request");
            Request request = chain.request();
            Response response = chain.proceed(request);
            int i = 0;
            // Retries codes 501-599 up to three times, waiting 1s, 2s and 4s
            while (response.code() > 500 && response.code() < 600 && i < 3) {
                // The delay is 2^i times 1000 ms, so i values 0, 1 and 2 give 1000, 2000 and 4000.
                // A 500 response is never retried because the test is strictly greater than 500.
                long pow = (long) (Math.pow(2.0, i) * 1000);
                app.logging.Logger2 retryCrashlyticsLazy = Insights.crashlyticsLazy;
                Insights.logVerbose("Retrying request after " + pow + " ms");
                Thread.sleep(pow);
                i = i + 1;
                // The previous response is closed before proceeding again, while the response that
                // is finally returned stays open for the caller.
                response.close();
                response = chain.proceed(request);
            }
            // After three retries a 5xx response is returned as is, not turned into an exception.
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

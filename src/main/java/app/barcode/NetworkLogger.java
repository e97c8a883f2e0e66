/*
 * Wraps one OkHttp logging interceptor, created in the constructor with its level set to NONE, so
 * it logs no request or response data.
 */
package app.barcode;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkLogger {
    public final HttpLoggingInterceptor loggingInterceptor;

    public NetworkLogger() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(0);
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE;
        this.loggingInterceptor = httpLoggingInterceptor;
    }
}

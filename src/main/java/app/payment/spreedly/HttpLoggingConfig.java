/*
 * Holds one OkHttp HttpLoggingInterceptor set to Level.NONE, so traffic passing through it
 * produces no logged HTTP output.
 */
package app.payment.spreedly;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingConfig {
    public final HttpLoggingInterceptor loggingInterceptor;

    public HttpLoggingConfig() {
        HttpLoggingInterceptor httpLoggingInterceptorLevelNone = new HttpLoggingInterceptor();
        httpLoggingInterceptorLevelNone.level(HttpLoggingInterceptor.Level.NONE);
        this.loggingInterceptor = httpLoggingInterceptorLevelNone;
    }
}

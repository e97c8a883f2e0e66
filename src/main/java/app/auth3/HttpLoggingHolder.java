/*
 * Holds one OkHttp logging interceptor set to level NONE, so a client that adds it logs no request
 * or response data.
 */
package app.auth3;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingHolder {
    public final HttpLoggingInterceptor loggingInterceptor;

    public HttpLoggingHolder() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        this.loggingInterceptor = httpLoggingInterceptor;
    }
}

package com.seltatix.apps.nomnomstock.managers;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every API request as coming from the Android app: JSON is asked for unless the request
 * says otherwise, and the platform and its version are named.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header("X-Platform", "android")
                .header("X-Platform-Version", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        if (request.header("Accept") == null) {
            builder.header("Accept", "application/json");
        }
        return chain.proceed(builder.build());
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;

import okhttp3.OkHttpClient;
import java.util.concurrent.TimeUnit;

/** Applies the SDK's timeouts to an HTTP client builder. */
public class HttpClientConfigurator {
    public static OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
    }
}

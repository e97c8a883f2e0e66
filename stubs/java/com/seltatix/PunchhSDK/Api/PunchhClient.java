// Stand-in for the vendor SDK, written for this project.
package com.seltatix.PunchhSDK.Api;

import android.content.Context;

import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Helpers.HttpOptions;

import okhttp3.OkHttpClient;

/**
 * Client of the loyalty API. The address comes from the legacy.loyalty.url setting (loopback by
 * default); the host and keys the app passes are kept opaque and not used.
 */
public class PunchhClient {
    public static String appVersion;
    public static int appBuild;
    public static String deviceId;
    public static HttpOptions options;

    public static void init(Context context, String appVersion, int appBuild, String host, String apiKey, String secret,
                            String productKey, String deviceId, boolean debug) {
        Sdk.setContext(context);
        PunchhClient.appVersion = appVersion;
        PunchhClient.appBuild = appBuild;
        PunchhClient.deviceId = deviceId;
    }

    public static void setHttpClient(OkHttpClient client, HttpOptions options) {
        Sdk.setHttpClient(client);
        PunchhClient.options = options;
    }
}

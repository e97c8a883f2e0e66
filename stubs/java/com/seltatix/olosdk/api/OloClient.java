// Stand-in for the vendor SDK, written for this project.
package com.seltatix.olosdk.api;

import android.content.Context;

import com.seltatix.NomNomCoreSDK.Core.Sdk;

import okhttp3.OkHttpClient;

/**
 * Client of the ordering API. The address comes from the legacy.ordering.url setting (loopback by
 * default); the host name and key the app passes are kept as given and not used for routing.
 */
public class OloClient {
    private static final OloClient INSTANCE = new OloClient();
    public String environment;
    public String deviceId;
    public boolean debug;

    public static OloClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String environment, String authKey, String deviceId, boolean debug) {
        Sdk.setContext(context);
        this.environment = environment;
        this.deviceId = deviceId;
        this.debug = debug;
    }

    public void setHttpClient(OkHttpClient client, Object options) {
        Sdk.setHttpClient(client);
    }

    public String baseUrl() {
        return Sdk.orderingUrl();
    }
}

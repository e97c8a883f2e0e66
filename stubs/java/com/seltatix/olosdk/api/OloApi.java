// Stand-in for the vendor SDK, written for this project.
package com.seltatix.olosdk.api;

/** Holds the client the ordering calls go through. */
public class OloApi {
    private static OloClient client;

    public static void setClient(OloClient c) {
        client = c;
    }

    public static OloClient getClient() {
        return client == null ? OloClient.getInstance() : client;
    }
}

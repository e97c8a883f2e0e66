// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;


/** Options of the loyalty client: how often a failed call is retried. */
public class HttpOptions {
    public final int retries;

    public HttpOptions(int retries) {
        this.retries = retries;
    }
}

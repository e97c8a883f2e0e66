// Stand-in for the vendor SDK, written for this project.
package com.seltatix.PunchhSDK.Providers;

/** Routes the SDK's offers calls to the loyalty API. */
public class PunchhOffersProvider {
    public PunchhOffersProvider() {
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.PunchhSDK.Providers;

/** Routes the SDK's session calls to the loyalty API. */
public class PunchhSessionProvider {
    public PunchhSessionProvider() {
    }
}

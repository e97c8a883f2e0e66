// Stand-in for the vendor SDK, written for this project.
package com.seltatix.PunchhSDK.Providers;

/** Routes the SDK's messages calls to the loyalty API. */
public class PunchhMessagesProvider {
    public PunchhMessagesProvider() {
    }
}

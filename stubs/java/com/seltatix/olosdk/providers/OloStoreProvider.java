// Stand-in for the vendor SDK, written for this project.
package com.seltatix.olosdk.providers;

/** Routes the SDK's store calls to the ordering API. */
public class OloStoreProvider {
    public OloStoreProvider() {
    }
}

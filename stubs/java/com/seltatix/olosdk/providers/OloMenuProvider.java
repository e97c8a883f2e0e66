// Stand-in for the vendor SDK, written for this project.
package com.seltatix.olosdk.providers;

/** Routes the SDK's menu calls to the ordering API. */
public class OloMenuProvider {
    public OloMenuProvider() {
    }
}

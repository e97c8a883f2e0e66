// Stand-in for the vendor SDK, written for this project.
package com.seltatix.olosdk.providers;

/** Routes the SDK's order calls to the ordering API; rewards are applied under the scheme name. */
public class OloOrderProvider {
    public final String loyaltySchemeName;

    public OloOrderProvider(String loyaltySchemeName) {
        this.loyaltySchemeName = loyaltySchemeName;
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.PunchhSDK.Providers.PunchhRewardsProvider;

/** Where reward calls go. */
public class RewardsService {
    protected static PunchhRewardsProvider provider;

    public static void setProvider(PunchhRewardsProvider p) {
        provider = p;
    }
}

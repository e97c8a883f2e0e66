// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.PunchhSDK.Providers.PunchhOffersProvider;

/** Where offer calls go. */
public class OffersService {
    protected static PunchhOffersProvider provider;

    public static void setProvider(PunchhOffersProvider p) {
        provider = p;
    }
}

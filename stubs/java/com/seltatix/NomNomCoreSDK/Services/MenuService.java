// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.olosdk.providers.OloMenuProvider;

/** Where menu calls go. */
public class MenuService {
    protected static OloMenuProvider provider;

    public static void setProvider(OloMenuProvider p) {
        provider = p;
    }
}

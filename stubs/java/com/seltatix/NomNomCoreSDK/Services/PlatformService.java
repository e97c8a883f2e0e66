// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;


/** The platform the SDK reports to its servers. */
public class PlatformService {

    public enum Platform {
        NomNom
    }

    public static Platform platform = Platform.NomNom;

    public static void setPlatform(Platform p) {
        platform = p;
    }
}

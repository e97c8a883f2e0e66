// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;


/** The device location under another package name. */
public class LocationHelper extends com.seltatix.NomNomCoreSDK.location.LocationHelper {
    protected LocationHelper() {
    }
}

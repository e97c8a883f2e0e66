// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;


/** The device location under another name. */
public class LocationUtils extends com.seltatix.NomNomCoreSDK.location.LocationHelper {
    protected LocationUtils() {
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Location;


/** The device location under another name. */
public class LocationUtils extends com.seltatix.NomNomCoreSDK.location.LocationHelper {
    protected LocationUtils() {
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.location;


/** The device location under another name. */
public class LocationProvider extends com.seltatix.NomNomCoreSDK.location.LocationHelper {
    protected LocationProvider() {
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Errors;

/** A place or address could not be turned into a location. */
public class LocationNotFound extends NomNomException {
    public LocationNotFound() {
        super("Location not found");
    }
}

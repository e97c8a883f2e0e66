// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Errors;

/** The device location is not known yet. */
public class UserLocationUnknown extends NomNomException {
    public UserLocationUnknown() {
        super("Your location is unknown");
    }
}

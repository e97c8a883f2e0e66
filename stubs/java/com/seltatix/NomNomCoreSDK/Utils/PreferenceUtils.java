// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;


/** The SDK's settings under another name. */
public class PreferenceUtils extends com.seltatix.NomNomCoreSDK.utils.Preferences {
    protected PreferenceUtils() {
    }
}

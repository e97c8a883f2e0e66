// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;


/** The SDK's settings under another name. */
public class PreferenceStore extends com.seltatix.NomNomCoreSDK.utils.Preferences {
    protected PreferenceStore() {
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

import android.content.Context;

/** Holds the geocoder key the app passes (kept as given). */
public class GoogleApiKeys {
    public static String geocoderKey;

    public static void setGeocoderKey(Context context, String key) {
        geocoderKey = key;
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.Manifest;
import android.app.Activity;
import androidx.core.app.ActivityCompat;

/** Asks for the location permission. */
public class LocationUtils {
    public static void requestLocation(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1002);
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;

/** Location alerts. */
public class LocationAlertUtils {
    public static void showLocationUnavailableAlert(Activity activity) {
        AlertUtils.showAlert(activity, "Your location is not available. Turn on location services or search by address.");
    }
}

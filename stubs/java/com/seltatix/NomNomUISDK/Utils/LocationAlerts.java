// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;

/** Location alerts. */
public class LocationAlerts {
    public static void showLocationUnavailable(Activity activity) {
        LocationAlertUtils.showLocationUnavailableAlert(activity);
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Directions in a maps app. */
public class MapUtils {
    public static void openDirections(Activity activity, double lat, double lng, String label) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + lat + "," + lng + "(" + Uri.encode(label) + ")")));
    }
}

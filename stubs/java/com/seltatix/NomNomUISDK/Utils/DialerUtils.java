// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Phone calls. */
public class DialerUtils {
    public static boolean call(Activity activity, String number) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}

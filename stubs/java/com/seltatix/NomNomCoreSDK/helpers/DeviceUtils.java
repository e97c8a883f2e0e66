// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.helpers;

import android.app.Activity;
import android.os.Build;

/** A description of the device for traces. */
public class DeviceUtils {
    public static String getDeviceInfo(Activity activity) {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;

/** Starts activities. */
public class NavigationUtils {
    public static void startActivity(Activity from, Class<?> to) {
        ActivityNavigator.start(from, to);
    }
}

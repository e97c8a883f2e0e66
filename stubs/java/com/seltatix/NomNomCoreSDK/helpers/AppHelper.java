// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.Toast;

/** Small app helpers. */
public class AppHelper {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, Enum<?> event) {
        com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper.register(context, receiver, event);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

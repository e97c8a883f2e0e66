// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

import android.content.Context;
import com.seltatix.NomNomCoreSDK.Core.Session;

/** Removes the member's data from the device. */
public class UserDataCleaner {
    public static void clear(Context context) {
        Session.clear();
    }
}

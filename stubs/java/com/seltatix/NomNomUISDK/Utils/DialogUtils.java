// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.DialogInterface;

/** Dialogs. */
public class DialogUtils {
    public static void showConfirm(Activity a, String message, String title, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        AlertUtils.show(a, message, title, positive, p, negative, n, cancelable);
    }
}

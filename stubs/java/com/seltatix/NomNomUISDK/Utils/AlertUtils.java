// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

/** Alert dialogs. As the app calls them, the message comes before the title. */
public class AlertUtils {
    public static AlertDialog showAlert(Activity activity, String message) {
        return showAlert(activity, message, null);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog d = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
        d.show();
        return d;
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String button, DialogInterface.OnClickListener listener) {
        return show(activity, message, title, button, listener, null, null, true);
    }

    /** One OK button; the listener runs when it is tapped. */
    public static AlertDialog showAlert(Activity activity, String message, String title, DialogInterface.OnClickListener listener, boolean cancelable) {
        return show(activity, message, title, activity == null ? null : activity.getString(android.R.string.ok), listener, null, null, cancelable);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return show(activity, message, title, button, listener, null, null, cancelable);
    }

    public static AlertDialog showAlert(Activity activity, String message, String title, String positive, DialogInterface.OnClickListener onPositive,
                                        String negative, DialogInterface.OnClickListener onNegative, boolean cancelable) {
        return show(activity, message, title, positive, onPositive, negative, onNegative, cancelable);
    }

    public static AlertDialog show(Activity activity, String message, String title, String positive, DialogInterface.OnClickListener onPositive,
                                   String negative, DialogInterface.OnClickListener onNegative, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positive, onPositive);
        if (negative != null) {
            b.setNegativeButton(negative, onNegative);
        }
        AlertDialog d = b.create();
        d.show();
        return d;
    }

    public static void showAlertWithButton(Activity a, String message, String title, String button, DialogInterface.OnClickListener l, boolean cancelable) {
        show(a, message, title, button, l, null, null, cancelable);
    }

    public static void showConfirmDialog(Activity a, String message, String title, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, message, title, positive, p, negative, n, cancelable);
    }

    public static void showConfirmation(Activity a, String message, String title, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, message, title, positive, p, negative, n, cancelable);
    }

    public static void showConfirmationDialog(Activity a, String message, String title, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, message, title, positive, p, negative, n, cancelable);
    }

    public static void showDialog(Activity a, String message, String title, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, message, title, positive, p, negative, n, cancelable);
    }

    public static void showTwoChoiceDialog(Activity a, String message, String title, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, message, title, positive, p, negative, n, cancelable);
    }

    public static void showMessage(Activity activity, String message) {
        showAlert(activity, message, null);
    }

    public static void showMessageWithTitle(Activity activity, String message, String title) {
        showAlert(activity, message, title);
    }
}

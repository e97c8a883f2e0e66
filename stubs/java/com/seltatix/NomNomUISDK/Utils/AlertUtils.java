// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

/** Alert dialogs. */
public class AlertUtils {
    public static AlertDialog showAlert(Activity activity, String message) {
        return showAlert(activity, null, message);
    }

    public static AlertDialog showAlert(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog d = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
        d.show();
        return d;
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, String button, DialogInterface.OnClickListener listener) {
        return show(activity, title, message, button, listener, null, null, true);
    }

    /** One OK button; the listener runs when it is tapped. */
    public static AlertDialog showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        return show(activity, title, message, activity == null ? null : activity.getString(android.R.string.ok), listener, null, null, cancelable);
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, String button, DialogInterface.OnClickListener listener, boolean cancelable) {
        return show(activity, title, message, button, listener, null, null, cancelable);
    }

    public static AlertDialog showAlert(Activity activity, String title, String message, String positive, DialogInterface.OnClickListener onPositive,
                                        String negative, DialogInterface.OnClickListener onNegative, boolean cancelable) {
        return show(activity, title, message, positive, onPositive, negative, onNegative, cancelable);
    }

    public static AlertDialog show(Activity activity, String title, String message, String positive, DialogInterface.OnClickListener onPositive,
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

    public static void showAlertWithButton(Activity a, String title, String message, String button, DialogInterface.OnClickListener l, boolean cancelable) {
        show(a, title, message, button, l, null, null, cancelable);
    }

    public static void showConfirmDialog(Activity a, String title, String message, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, title, message, positive, p, negative, n, cancelable);
    }

    public static void showConfirmation(Activity a, String title, String message, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, title, message, positive, p, negative, n, cancelable);
    }

    public static void showConfirmationDialog(Activity a, String title, String message, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, title, message, positive, p, negative, n, cancelable);
    }

    public static void showDialog(Activity a, String title, String message, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, title, message, positive, p, negative, n, cancelable);
    }

    public static void showTwoChoiceDialog(Activity a, String title, String message, String positive, DialogInterface.OnClickListener p, String negative, DialogInterface.OnClickListener n, boolean cancelable) {
        show(a, title, message, positive, p, negative, n, cancelable);
    }

    public static void showMessage(Activity activity, String message) {
        showAlert(activity, null, message);
    }

    public static void showMessageWithTitle(Activity activity, String title, String message) {
        showAlert(activity, title, message);
    }
}

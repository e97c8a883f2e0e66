/*
 * Tracks at most one progress dialog in a static field. show first closes any current one, then
 * builds a row with a spinner and the message and shows it. dismiss or hide clears the field and
 * closes the dialog.
 */
package com.seltatix.apps.nomnomstock.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal, non-cancelable progress dialog with a message; one is shown at a time.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Activity activity, String message) {
        // The old dialog closes even when this call then stops for a null or finishing activity,
        // so show(null, ...) acts as a plain dismiss.
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setPadding(padding, 0, 0, 0);
        text.setText(message);
        // A null or empty message hides the text, leaving only the spinner.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        layout.addView(text);
        Dialog d = new Dialog(activity);
        d.setContentView(layout);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
    }

    public static void show(Activity activity, int messageRes) {
        show(activity, activity == null ? null : activity.getString(messageRes));
    }

    public static void dismiss() {
        Dialog d = dialog;
        // The field is cleared before dismissing, so a dismiss that throws still leaves no stale
        // dialog behind.
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the owning window is already gone
            }
        }
    }

    public static void hide() {
        dismiss();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

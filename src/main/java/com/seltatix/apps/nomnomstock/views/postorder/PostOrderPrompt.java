/*
 * show builds a dialog titled with the feedback title. The positive button starts FeedbackActivity
 * from the given activity, and the negative button only closes the dialog. A null or finishing
 * activity shows nothing.
 */
package com.seltatix.apps.nomnomstock.views.postorder;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.feedback.FeedbackActivity;

/**
 * After an order went through, asks the member for feedback on it; yes opens the feedback
 * screen.
 */
public final class PostOrderPrompt {
    private PostOrderPrompt() {
    }

    public static void show(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is not kept anywhere, so callers cannot dismiss it themselves.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.feedbackTitle)
                .setPositiveButton(R.string.appFeedback,
                        (dialog, which) -> activity.startActivity(new Intent(activity, FeedbackActivity.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

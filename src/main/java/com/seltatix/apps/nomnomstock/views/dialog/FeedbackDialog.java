/*
 * Asks the user whether to rate the app in the store. Either button dismisses the dialog and
 * finishes the activity passed in. Touching outside does not cancel it, so the user has to press
 * one of the two buttons.
 */
package com.seltatix.apps.nomnomstock.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.UiUtils;
import com.seltatix.apps.nomnomstock.R;

public class FeedbackDialog extends Dialog {
    /**
     * Kept so the click handler can finish this activity and use it to open the store listing.
     */
    Activity activity;

    public FeedbackDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.rejectButton,R.id.okayButton})
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.rejectButton:
                dismiss();
                activity.finish();
                break;
            case R.id.okayButton:
                // The listing is opened for this app's own package name, and only then is the
                // activity finished.
                UiUtils.openStoreListing(activity,activity.getApplication().getPackageName());
                dismiss();
                activity.finish();
                break;
        }
    }
}

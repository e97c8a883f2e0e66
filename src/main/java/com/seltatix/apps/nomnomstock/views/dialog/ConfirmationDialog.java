/*
 * Shows a title-less confirmation dialog whose single button closes the dialog and then the
 * activity that owns it. Views are attached in onCreate, and taps on the button reach okayBtnClick
 * through ConfirmationDialog_ViewBinding.
 */
package com.seltatix.apps.nomnomstock.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class ConfirmationDialog extends Dialog {

    @BindView(R.id.okayButton)
    Button okayButton;

    @BindView(R.id.confirmationText)
    NomNomTextView confirmationText;

    @BindView(R.id.logo)
    ImageView logo;

    protected ConfirmationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because Android refuses
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);
        ButterKnife.bind(this);
        okayButton.setActivated(true);
    }

    @OnClick(R.id.okayButton)
    public void okayBtnClick() {
        // The dialog is dismissed first. Finishing is skipped when no owner activity has been set.
        dismiss();
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity != null) {
            ownerActivity.finish();
        }
    }
}

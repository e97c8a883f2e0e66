/*
 * Collects an email address and asks SessionManager to send a password reset to it. The submit
 * button stays hidden while the field lacks text, because every edit runs updateSubmitVisibility
 * through this activity's own TextWatcher methods. A press validates the field, shows a wait
 * dialog and runs the request on a background task. On success the screen opens EmailSentActivity
 * with the same address and finishes; on failure it shows the error and stays. Slide animations
 * are set on create and on finish.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.FontManager;
import com.seltatix.NomNomUISDK.Utils.TextValidator;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.signup.BaseSignUpActivity;

public class ForgotPasswordActivity extends BaseSignUpActivity implements TextWatcher {

    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;
    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.forgotPasswordLabel)
    CustomTextInputLayout forgotPasswordLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding comes before the three setup calls below, which all use bound views.
        ButterKnife.bind(this);
        // Replaces the default opening transition; the finish() override supplies the matching
        // exit.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

        listenForEmailChanges();
        // Sets the starting state, since the watcher only fires on later edits; an empty field
        // starts with the button gone.
        updateSubmitVisibility();
        applyLabelFont();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.forgotPasswordTitle);
    }

    @Override
    protected String getScreenSubtitle() {
        return "";
    }

    private void applyLabelFont()
    {
        // Only the collapsed label gets the bold font; the expanded label keeps its default. The
        // call has no effect if CustomTextInputLayout could not reach its helper.
        Typeface tf = FontManager.getInstance().getTypeface(this, getString(R.string.fontAppBold));
        forgotPasswordLabel.setCollapsedTypeface(tf);
    }

    private void listenForEmailChanges() {
        emailAddress.addTextChangedListener(this);
    }

    @OnClick(R.id.submitButton)
    public void onClick() {
        // Uses the same hasText test as updateSubmitVisibility; on failure the field shows an
        // error and no request is made.
        if (!validateEmail())
            return;

        KeyboardUtils.hideKeyboard(this);
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        // Read once before the task starts, so the request and the next screen both use this exact
        // address even if the field changes meanwhile.
        String email = emailAddress.getText().toString();
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().sendPasswordResetEmail(email);
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // Dismissed before branching so the dialog closes on both outcomes.
                LoadingDialog.dismiss();
                if (e != null) {
                    AppUtils.showError(ForgotPasswordActivity.this, e);
                    return;
                }

                // finish() here also plays the exit animation from the override below.
                EmailSentActivity.start(ForgotPasswordActivity.this, email);
                finish();
            }
        });
    }

    private boolean validateEmail() {
        boolean valid = TextValidator.hasText((CharSequence) emailAddress.getText().toString());
        if (!valid)
            emailAddress.setError(getString(R.string.validateNeedEmail));
        return valid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitVisibility();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    private void updateSubmitVisibility() {
        if (TextValidator.hasText((CharSequence) emailAddress.getText().toString()))
            submitButton.setVisibility(View.VISIBLE);
        else
            submitButton.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.exit_to_right);
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }
}

/*
 * Confirms that a password reset email was sent and lets the user request it again for the same
 * address. start() stores the address in the launch extras under "email". The resend button hides
 * the keyboard, shows a wait dialog and asks SessionManager for a new reset on a background task.
 * The completion callback then dismisses the dialog and shows any error.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class EmailSentActivity extends BaseActivity {

    /**
     * Callers pass the address the reset went to; resendEmail reads it back under the same key at
     * every press.
     */
    public static void start(Activity activity, String email)
    {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        ActivityNavigator.startActivity(activity, EmailSentActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_sent);
        // An empty title leaves the toolbar without text on this screen.
        setToolbarTitle("");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.resendEmail)
    public void onClick() {
        resendEmail();
    }

    /**
     * The wait dialog is dismissed only in the completion callback, for success and failure alike;
     * a success shows nothing further.
     */
    private void resendEmail() {
        KeyboardUtils.hideKeyboard(this);
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        String email = ActivityNavigator.getExtras(this).getString("email");

        AsyncTasks.execute(() -> sendPasswordReset(email), new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    AppUtils.showError(EmailSentActivity.this, e);
                }
            }
        });
    }

    /**
     * Because this is static, the background lambda refers only to the address, not to the
     * activity.
     */
    private static void sendPasswordReset(String email) throws Exception {
        SessionManager.getInstance().sendPasswordResetEmail(email);
    }


    @Override
    protected boolean isBackEnabled() {
        return true;
    }
}

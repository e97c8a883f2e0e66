/*
 * Screen for a logged-in user whose email address is not yet verified: it shows the address and a
 * resend button. On every resume it refreshes the user from original data; once the refreshed user
 * reports a verified email, it shows a toast, opens home and finishes. A failed refresh, or
 * pressing Back, logs out and returns to onboarding, and the same navigation happens at creation
 * when nobody is logged in. Each background call shows a LoadingDialog that its completion
 * callback hides.
 */
package com.seltatix.apps.nomnomstock.views.dataloader;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.helpers.AppHelper;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.ViewUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingActivity;

import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.enums.DataSource;

public class EmailConfirmationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_confirmation);
        setToolbarTitle(getString(R.string.emailVerificationTitle));
        setupEmailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from reading the mail checks the status again
        // without user action.
        verifyEmailStatus();
    }

    private void setupEmailView(){
        if (SessionManager.getInstance().isLoggedIn()) {
            User user = SessionManager.getInstance().getUser();
            TextView emailTextView = findViewById(R.id.emailTextView);
            // The user's communication email fills the emailConfirmation format string.
            ViewUtils.setText(emailTextView, String.format(getString(R.string.emailConfirmation), user.communicationEmail()));
            Button button = findViewById(R.id.resendButton);
            button.setOnClickListener(this);
            ViewUtils.animateIn(button);
        } else {
            //not logged in, somehow. Navigate to onboarding
            ActivityNavigator.navigate(this, OnBoardingActivity.class);
            // Finishing keeps this screen off the back stack below onboarding.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only resendButton is given this listener here; the id check ignores any other view.
        if (v.getId() == R.id.resendButton) {
            LoadingDialog.show(this, getString(R.string.pleaseWait));

            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    SessionManager.getInstance().resendVerificationEmail();
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception exception) {
                    // Hidden before either message, so the error or alert is not shown under the
                    // dialog.
                    LoadingDialog.hide();
                    if (exception != null) {
                        AppUtils.showError(EmailConfirmationActivity.this, exception);
                    }
                    else {
                        AlertUtils.showAlert(EmailConfirmationActivity.this, getString(R.string.pleaseCheckEmail), getString(R.string.emailConfirmationSent));
                    }
                }
            });
        }
    }

    private void verifyEmailStatus(){
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                User user = SessionManager.getInstance().getUser();
                // With no user the task ends without an exception, so the callback only hides the
                // dialog and the screen stays.
                if (user!=null) {
                    User updatedUser = SessionManager.getInstance().refreshUser(user, DataSource.OriginalData);

                    // An unverified user leads to no action; the next resume checks again.
                    if (updatedUser.hasEmailVerified()) {
                        AppHelper.showToast(NomNomApplication.getInstance(), getString(R.string.BRSessionCreated));
                        AppUtils.openHome(EmailConfirmationActivity.this, true, false);
                        finish();
                    }
                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                LoadingDialog.hide();
                //on failure, log out and return to onboarding
                if (e != null) {
                    logoutToOnboarding();
                }
            }
        });
    }

    private void logoutToOnboarding(){
        // Logging out before navigating means onboarding starts with no session; passing 0 and 0
        // to overridePendingTransition turns off the transition animation.
        SessionManager.getInstance().logout();
        ActivityNavigator.navigate(this, OnBoardingActivity.class);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logoutToOnboarding();
    }

    @Override
    protected boolean isEmailConfirmationScreen() {
        return true;
    }

}

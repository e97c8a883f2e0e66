/*
 * Edits the current user's push and email notification settings with two switches. The switches
 * start from the user's stored values. Each change updates a local flag and the hint text for that
 * channel. Back press saves: if anything changed and a user is present, the user is updated in the
 * background behind a loading dialog, and the screen goes back only on success.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class NotificationPreferencesActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(com.selnonex.dairyqueen.production.R.id.pushNotifications)
    SwitchCompat pushNotifications;

    @BindView(com.selnonex.dairyqueen.production.R.id.emailSubscription)
    SwitchCompat emailSubscription;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.emailText)
    TextView emailText;

    @BindView(R.id.notText)
    TextView notText;
    /**
     * Hold the switch states, and both stay false when there is no current user, which leaves both
     * switches off and both hints showing.
     */
    private boolean pushEnabled = false;
    private boolean emailEnabled = false;

    /**
     * Set by any toggle and cleared after a successful save. Turning a switch off and on again
     * still counts as a change.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_prefs);
        ButterKnife.bind(this);

        setScreenTitle(getString(R.string.notificationPrefTitle));
        populateToggles();
    }

    private void populateToggles() {
        User user = SessionManager.getInstance().getCurrentUser();
        if (user != null) {
            pushEnabled = user.isPushNotificationSubscription();
            emailEnabled = user.isEmailSubscription();
        }

        // The switches are set before the listener is attached, so these initial values do not
        // mark the screen as changed.
        pushNotifications.setChecked(pushEnabled);
        emailSubscription.setChecked(emailEnabled);

        pushNotifications.setOnCheckedChangeListener(this);
        emailSubscription.setOnCheckedChangeListener(this);


        // Each hint shows only while its channel is off. INVISIBLE keeps the hint's space, so the
        // layout does not shift when it hides.
        if (!pushEnabled) {
            notText.setVisibility(View.VISIBLE);
        } else {
            notText.setVisibility(View.INVISIBLE);
        }
        if (!emailEnabled) {
            emailText.setVisibility(View.VISIBLE);
        } else {
            emailText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // The switches are told apart by view id, taken from the same R class as their BindView
        // ids.
        if (id == com.selnonex.dairyqueen.production.R.id.pushNotifications) {
            pushEnabled = isChecked;
            if (!isChecked) {
                notText.setVisibility(View.VISIBLE);
            } else {
                notText.setVisibility(View.INVISIBLE);
            }
        } else if (id == com.selnonex.dairyqueen.production.R.id.emailSubscription) {
            emailEnabled = isChecked;
            if (!isChecked) {
                emailText.setVisibility(View.VISIBLE);
            } else {
                emailText.setVisibility(View.INVISIBLE);
            }
        }
        changed = true;
    }

    private void saveAndExit() {

        // The current user is read again here, so if no user is present the screen leaves without
        // saving.
        if (changed && SessionManager.getInstance().getCurrentUser() != null) {
            final User user = SessionManager.getInstance().getCurrentUser();
            // Both flags are written onto the user object before the update call, even if only one
            // switch changed.
            user.setEmailSubscription(emailEnabled);
            user.setPushNotificationSubscription(pushEnabled);

            LoadingDialog.show(this, getString(R.string.notificationPrefStatus));
            AsyncTasks.runAsync(new AsyncTasks.ThrowingRunnable() {
                             @Override
                             public void run() throws Exception {
                                 SessionManager.getInstance().updateUser(user);
                             }
                         }, new AsyncTasks.CompletionCallback() {
                             @Override
                             public void run(Exception exception) {
                                 // On failure the screen stays open with an error and changed
                                 // stays true, so the next back press tries the save again.
                                 if (exception == null) {
                                     changed = false;
                                     LoadingDialog.dismiss();
                                     goBack();
                                 } else {
                                     LoadingDialog.dismiss();
                                     AppUtils.showError(NotificationPreferencesActivity.this, exception);
                                 }
                             }
                         }
            );
        } else {
            goBack();
        }


    }

    @Override
    public void onBackPressed() {
        // Back never exits directly; it always goes through saveAndExit.
        saveAndExit();
    }
}

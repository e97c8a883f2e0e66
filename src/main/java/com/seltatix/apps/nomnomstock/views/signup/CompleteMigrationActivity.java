/*
 * Finishes account creation for a user who arrives with a MigrationUser parcel in the launching
 * extras. It reuses the sign-up form inherited from SignUpActivity but hides the name and email
 * inputs, because those values are copied from the parcel. Only the password, phone and birthday
 * are entered or prefilled. When the form is valid it builds a User and registers it on a
 * background thread behind a loading dialog. On success it opens home, reports sign-up completion
 * and finishes; on failure it dismisses the dialog and shows the error.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.PreferenceStore;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;

import org.parceler.Parcels;

/**
 * Completes signup for migrated users.
 */
public class CompleteMigrationActivity extends SignUpActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.createAccount)
    Button createAccount;

    @Override
    protected boolean isBackAllowed() {
        return true;
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_complete_migration);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.signUpCompleteTitle));
        initDefaultBirthday();
        addPhoneFormatter();
        hideNameFields();
        createAccount.setText(R.string.signUpCreateAccount);
        // Prefill reads the parcel again; a null or empty phone or birthday leaves that field as
        // the steps above set it up.
        prefillFromUser();
    }

    private void hideNameFields(){
        firstName.setVisibility(View.GONE);
        lastName.setVisibility(View.GONE);
        emailAddress.setVisibility(View.GONE);
    }

    private void prefillFromUser() {
        MigrationUser user = getMigrationUser();
        if (user.phone != null && !user.phone.isEmpty()) {
            phoneNumber.setText(user.phone);
        }
        if (user.birthday != null && !user.birthday.isEmpty()) {
            birthday.setText(user.birthday);
        }
    }

    @OnClick(R.id.createAccount)
    @Override
    public void createAccount() {
        boolean formValid = validateForm();
        if(formValid){
            final MigrationUser user = getMigrationUser();
            validationAlert.setVisibility(View.GONE);
            final User newUser = new User();
            newUser.setFirstName(user.firstName);
            newUser.setLastName(user.lastName);
            newUser.setEmailAddress(user.email);
            newUser.setEmailSubscription(true);
            newUser.setPushNotificationSubscription(true);
            newUser.setPassword(password.getText().toString());
            // Strips every non-digit, e.g. "(555) 123-4567" becomes "5551234567", so the stored
            // contact number holds digits only.
            String phone = phoneNumber.getText().toString().replaceAll("[^\\d]+", "");
            newUser.setContactNumber(phone);
            String birthstr = formatBirthday();
            newUser.setBirthday(birthstr);
            newUser.setEmailSubscription(true);
            newUser.setPushNotificationSubscription(true);
            // The favourite store id saved under "PrefFavStore" is attached only when one was
            // chosen; the empty default means none.
            String favStore = PreferenceStore.getString("PrefFavStore",
                    "");
            if(!favStore.isEmpty())
                newUser.setFavouriteLocations(favStore);
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // registerUser runs off the UI thread, and the navigation is posted back from inside
            // the runnable, so home opens only when registerUser returns without throwing.
            AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    SessionManager.getInstance().registerUser(newUser);

                    AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
                        @Override
                        public void run(Exception e) {
                            AppUtils.navigateHome(CompleteMigrationActivity.this, true, false);
                            AppUtils.onSignUpCompleted();
                            finish();
                        }
                    });
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception e) {
                    // Dismisses the loading dialog; when registration threw, e carries the error,
                    // which is shown while the form stays open for another attempt.
                    LoadingDialog.dismiss();
                    if (e != null) {
                        AppUtils.showError(CompleteMigrationActivity.this, e);
                    }
                }
            });
        }
        else{
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean validateForm() {
        // All three validators are evaluated before the results are combined, so a failing
        // password does not skip the phone and birthday checks.
        boolean p = validatePassword();
        boolean v = validatePhone();
        boolean bday = validateBirthday();
        if (p && bday && v) {
            return true;
        }
        return false;
    }

    /**
     * Unwraps the "user" parcel from the launching extras on every call; nothing is cached, so
     * prefill and submit each read it afresh.
     */
    private MigrationUser getMigrationUser() {
        Bundle extras = ActivityNavigator.getExtras(this);
        Parcelable parcelable = extras.getParcelable("user");
        MigrationUser user = Parcels.unwrap(parcelable);
        return user;
    }
}

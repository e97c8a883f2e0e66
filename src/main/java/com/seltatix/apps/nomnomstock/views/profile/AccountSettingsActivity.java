/*
 * Shows and edits the signed-in user's profile: name, email, phone, birthday, and the email and
 * push subscription switches. onCreate fills the fields from the session user and locks the phone
 * and birthday fields once they hold stored values. Only then does it attach the text and switch
 * listeners, so the initial fill is not counted as an edit. Every text or switch change recomputes
 * hasUnsavedChanges, which shows the save button only when some field differs from the stored
 * user. Saving validates every field, copies the values into the session user and persists it on a
 * background task before closing the screen.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Tasks.BackgroundTask;
import com.seltatix.NomNomCoreSDK.Utils.BroadcastSender;
import com.seltatix.NomNomCoreSDK.Utils.DateUtils;
import com.seltatix.NomNomUISDK.Utils.DialogUtils;
import com.seltatix.NomNomUISDK.Utils.FieldTextWatcher;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.NavigationUtils;
import com.seltatix.NomNomUISDK.Utils.PermissionUtils;
import com.seltatix.NomNomUISDK.Utils.ValidationUtils;
import com.seltatix.apps.NomNomStock.Analytics.AnalyticsTracker;
import com.seltatix.apps.NomNomStock.Managers.PushSubscriptionManager;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AppHelpers;
import com.seltatix.apps.NomNomStock.Views.Dialogs.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.Generic.BirthdayPickerDialog;
import com.seltatix.apps.NomNomStock.Views.Generic.NomNomBaseActivity;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AccountSettingsActivity extends NomNomBaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.birthdaylock)
    ImageView birthdayLock;
    @BindView(R.id.firstName)
    MaterialEditText firstName;
    @BindView(R.id.lastName)
    MaterialEditText lastName;
    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;
    @BindView(R.id.phoneNumber)
    MaterialEditText phoneNumber;
    @BindView(R.id.birthday)
    MaterialEditText birthday;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.notText)
    TextView notText;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.phonelock)
    ImageView phonelock;
    @BindView(R.id.pushNotifications)
    SwitchCompat pushNotifications;
    @BindView(R.id.emailSubscription)
    SwitchCompat emailSubscription;

    /**
     * Birthday parts are held in Calendar terms, so birthMonth is zero-based. They start at
     * today's date and are replaced by onDateSet.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    /**
     * While this is false, onCreate seeds the birthday parts with today's date, which is where the
     * picker then opens.
     */
    boolean hasInitialDate = false;
    /**
     * True only after the picker returns a date. Until then the stored birthday is kept and the age
     * check is skipped.
     */
    boolean birthdaySelected=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.profileAccountTitle));
        // The fields are filled before bindTextWatchers runs, so these setText calls never reach
        // afterTextChanged and its save-button check.
        populateUserFields();
        updateFieldStates();

        if (!hasInitialDate) {
            initBirthdayToToday();
        }

        bindTextWatchers();
        initSwitches();
    }

    private void bindTextWatchers() {
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        firstName.addTextChangedListener(new FieldTextWatcher(firstName));
        lastName.addTextChangedListener(new FieldTextWatcher(lastName));
        // The formatting watcher inserts separators as the user types. The change check and
        // validation use getPhoneDigits, which strips them, so formatting alone never counts as an
        // edit.
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneNumber.addTextChangedListener(this);
        birthday.addTextChangedListener(this);
    }

    private void populateUserFields() {
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
            String formatted = "";
            if (user.getContactNumber() != null) {
                // The country-aware formatNumber overload needs API 21, so older devices fall back
                // to the overload without a country. A null stored number leaves the field empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    formatted = PhoneNumberUtils.formatNumber(user.getContactNumber(), Locale.US.getCountry());
                } else {
                    formatted = PhoneNumberUtils.formatNumber(user.getContactNumber());
                }
            }
            phoneNumber.setText(formatted);
            birthday.setText(AppHelpers.formatBirthday(user));
            populateEmail(user);
        }
    }

    private void populateEmail(User user) {
        String email = user.communicationEmail();
        emailAddress.setText(email);
        AppHelpers.applyFieldStyle(emailAddress);
    }


    private void updateFieldStates() {
        // A stored, non-empty birthday or phone number locks its field; an empty or missing value
        // stays editable.
        setBirthdayEditable(!hasBirthday());
        setPhoneEditable(!hasPhoneNumber());
        emailAddress.setActivated(false);
        User user = SessionManager.getInstance().getUser();
        // The change-password row is hidden for Facebook accounts.
        if (user != null && user.isFacebookUser()) {
            findViewById(R.id.changePassword).setVisibility(View.GONE);
        }
    }

    private boolean hasPhoneNumber() {
        User user = SessionManager.getInstance().getUser();
        // A null user, a null number and an empty string all count as no phone.
        if(user==null||user.getContactNumber()==null) return false;
        return !user.getContactNumber().isEmpty();
    }

    private boolean hasBirthday() {
        User user = SessionManager.getInstance().getUser();
        if(user==null||user.getBirthday()==null) return false;
        return !user.getBirthday().isEmpty();
    }

    private void initBirthdayToToday() {
        Calendar today = Calendar.getInstance();
        birthYear = today.get(Calendar.YEAR);
        birthMonth = today.get(Calendar.MONTH);
        birthDay = today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        birthYear = year;
        birthMonth = month;
        birthDay = day;
        birthdaySelected = true;
        displayBirthday();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for every edit of the name, phone and birthday fields.
        setSaveButtonState(hasUnsavedChanges());
    }

    public boolean hasUnsavedChanges() {

        // With no session the screen never reports changes, so the save button stays hidden.
        if(!SessionManager.getInstance().isLoggedIn()) return false;

        User user = SessionManager.getInstance().getUser();
        // noEmail and noPush are true when a switch differs from the stored preference, which
        // makes that switch a change.
        boolean noEmail = user.isEmailSubscription() != emailSubscription.isChecked();
        boolean noPush = user.isPushNotificationSubscription() != pushNotifications.isChecked();

        // A change exists unless every field matches. Phone compares digits only, so a stored
        // 5551234567 matches field text (555) 123-4567. Birthday compares the field text with the
        // stored value formatted by AppHelpers.formatBirthday. A null stored value matches only an
        // empty field.
        return !(
                user.getFirstName().equals(getFirstNameText()) &&
                        user.getLastName().equals(getLastNameText()) &&
                        ((user.getContactNumber() == null && getPhoneDigits().isEmpty()) || (user.getContactNumber() != null && user.getContactNumber().equals(getPhoneDigits()))) &&
                        ((user.getBirthday() == null && getBirthdayText().isEmpty()) || (user.getBirthday() != null && AppHelpers.formatBirthday(user).equals(getBirthdayText()))) &&
                        !noEmail && !noPush);

    }

    public void setSaveButtonState(boolean activated) {
        saveButton.setActivated(activated);
        saveButton.setEnabled(activated);
        if (activated) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, so the screen does not shift when the
            // button appears.
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setBirthdayEditable(boolean activated) {
        birthday.setActivated(activated);
        // Not activated means locked: the lock icon shows and the field gets the AppHelpers field
        // style. The picker itself is gated by hasBirthday in showBirthdayDialog, not by this
        // state.
        if (!activated) {
            birthdayLock.setVisibility(View.VISIBLE);
            AppHelpers.applyFieldStyle(birthday);
        } else {
            birthdayLock.setVisibility(View.GONE);
        }
    }

    public void setPhoneEditable(boolean activated) {
        phoneNumber.setActivated(activated);
        // Follows the same locking pattern as the birthday field, driven by hasPhoneNumber from
        // updateFieldStates.
        if (!activated) {
            phonelock.setVisibility(View.VISIBLE);
            AppHelpers.applyFieldStyle(phoneNumber);
        } else {
            phonelock.setVisibility(View.GONE);
        }
    }

    private boolean validateForm() {
        // Every validator runs before the results are combined, so each invalid field shows its
        // error in one pass instead of stopping at the first failure.
        boolean valFirstName = validateFirstName();
        boolean valLastName = validateLastName();
        boolean valEmail = validateEmail();
        boolean valPhone = validatePhone();
        boolean valDob = validateBirthday();

        return valFirstName && valLastName && valEmail && valPhone && valDob;
    }

    private boolean validateFirstName() {
        boolean hasFirstName = ValidationUtils.hasText(getFirstNameText());
        if (!hasFirstName) {
            firstName.setError(getString(R.string.validateNeedFirstName));
        }
        return hasFirstName;
    }

    private boolean validateLastName() {
        boolean hasLastName = ValidationUtils.hasText(getLastNameText());
        if (!hasLastName) {
            lastName.setError(getString(R.string.validateNeedLastName));
        }
        return hasLastName;
    }

    private boolean validateEmail() {
        boolean validEmail = ValidationUtils.isValidEmail(getEmailText());
        if (!validEmail) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
        }
        return validEmail;
    }

    private boolean validatePhone() {

        String numbers = getPhoneDigits();
        boolean hasPhone;
        // An empty phone is allowed; only a non-empty digit string is passed to isValidPhone.
        if (numbers.isEmpty()) {
            hasPhone = true;
        } else {
             hasPhone = ValidationUtils.isValidPhone(numbers, 10);
        }
        if (!hasPhone) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
        }
        return hasPhone;

    }

    @OnClick(R.id.saveButton)
    public void onClick() {
        if (!validateForm()) {
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        // The button is disabled while saving so a second tap cannot start another save; the
        // failure callback re-enables it.
        saveButton.setEnabled(false);

        // The session user is updated in place with the form values before the background save
        // runs.
        final User user = SessionManager.getInstance().getUser();
        user.setFirstName(getFirstNameText());
        user.setLastName(getLastNameText());
        user.setContactNumber(getPhoneDigits());
        // Set only when a date was picked on this screen; otherwise the stored birthday stays.
        if (birthdaySelected) {
            user.setBirthday(formatBirthdayForApi());
        }

        // The old value is captured before setEmailSubscription overwrites it, so the background
        // work can detect a change from false to true.
        final boolean wasEmailSubscribed = user.isEmailSubscription();
        final boolean emailNowSubscribed = emailSubscription.isChecked();
        user.setEmailSubscription(emailNowSubscribed);

        user.setPushNotificationSubscription(pushNotifications.isChecked());
        LoadingDialog.show(this, getString(R.string.profileUpdatingInfo));
        BackgroundTask.execute(new BackgroundTask.BackgroundWork() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().saveUser(user);
                // The subscribe call runs only when email was just turned on. Turning it off, or
                // leaving it unchanged, calls nothing here.
                if (!wasEmailSubscribed && emailNowSubscribed) {
                    PushSubscriptionManager.subscribe();
                }
                BroadcastSender.send(NomNomApplication.getInstance(), getString(R.string.broadcastAccountUpdated));
            }
        }, new BackgroundTask.BackgroundCallback() {
            @Override
            public void run(Exception error) {
                // Success closes the screen through onBackPressed. An error is shown and the
                // button is re-enabled so the user can retry.
                LoadingDialog.dismiss();
                if (error == null) {
                    onBackPressed();
                } else {
                    AppHelpers.showError(AccountSettingsActivity.this, error);
                    saveButton.setEnabled(true);
                }
            }
        });
    }

    private String formatBirthdayForApi() {
        if(birthdaySelected) {
            // Calendar months are zero-based, so parts 1990, 0 and 5 produce 1990-01-05.
            DateFormat sdf = DateUtils.getDateFormat("yyyy-MM-dd");
            return sdf.format(getBirthdayDate());
        } else {
            return null;
        }

    }

    private void displayBirthday() {
        // A formatting failure is caught so the picker callback does not crash, and the field
        // keeps its previous text.
        try {
            birthday.setText(DateUtils.format(getBirthdayDate(), DateUtils.DateStyle.MonthAndDay));
        } catch (Exception e) {
            d.a.a_2.b(e);
        }
    }

    private Date getBirthdayDate() {
        // Only the date fields are set, so the time of day stays at the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, birthYear);
        cal.set(Calendar.MONTH, birthMonth);
        cal.set(Calendar.DAY_OF_MONTH, birthDay);
        return cal.getTime();
    }

    private boolean validateBirthday() {
        boolean valid=true;
        // An untouched stored birthday is not rechecked; only a picked date must pass isOldEnough
        // with the value 13.
        if(birthdaySelected) {
            valid = ValidationUtils.isOldEnough(birthYear, birthMonth, birthDay, 13);
        }

        if (!valid) {
            birthday.setError(getString(R.string.validateNeedBDay));
        }
        return valid;
    }

    @OnClick(R.id.birthday)
    public void showBirthdayDialog() {
        // The picker opens only when the user has no stored birthday. It is seeded with today's
        // date or with the last picked date.
        if (!hasBirthday()) {
            BirthdayPickerDialog.show(this, this, getString(R.string.dateSelectBDay), birthYear, birthMonth, birthDay);
        }
    }

    private String getFirstNameText() {
        // Each text getter returns an empty string for a null Editable, so callers can compare and
        // validate without null checks.
        return firstName.getText() != null ? firstName.getText().toString() : "";
    }

    private String getLastNameText() {
        return lastName.getText() != null ? lastName.getText().toString() : "";
    }

    private String getEmailText() {
        return emailAddress.getText() != null ? emailAddress.getText().toString() : "";
    }

    private String getPhoneDigits() {
        // Removes every non-digit, so (555) 123-4567 becomes 5551234567.
        return phoneNumber.getText() != null ? phoneNumber.getText().toString().replaceAll("[^\\d]+", "") : "";
    }

    private String getBirthdayText() {
        return birthday.getText() != null ? birthday.getText().toString() : "";
    }

    private void initSwitches() {
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            pushNotifications.setChecked(user.isPushNotificationSubscription());
            emailSubscription.setChecked(user.isEmailSubscription());

        }
        // Listeners are attached after the initial setChecked calls, so loading the stored
        // preferences triggers no announcement, analytics event or permission prompt.
        pushNotifications.setOnCheckedChangeListener(this);
        emailSubscription.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.emailSubscription:
                // The email switch only announces its description string; its value is read again
                // when saving.
                AppHelpers.announce(this, getString(R.string.notificationPrefsPromoEmailsContentDesc));
                break;
            case R.id.pushNotifications:
                if (isChecked) {
                    AnalyticsTracker.getInstance().enablePush("profile");
                    // Turning push on asks for notification permission when it has not been
                    // granted.
                    if (!PermissionUtils.isPushPermissionGranted(this)) {
                        requestPushPermission();
                    }
                } else {
                    AnalyticsTracker.getInstance().disablePush("profile");
                }
                AppHelpers.announce(this, getString(R.string.notificationPrefsPromoPushContentDesc));
                break;
        }
        // Recomputed after either switch changes, since switch states count toward unsaved
        // changes.
        setSaveButtonState(hasUnsavedChanges());
    }

    private void requestPushPermission() {
        // Confirming requests the platform permission. Declining turns the push switch back off
        // without firing its listener.
        DialogUtils.showConfirm(this, getString(R.string.allowPushNotificationMessage), null, getString(R.string.firstAlertPositiveBtn), (dialog, which) -> {
            PermissionUtils.requestPushPermission(this);
        }, getString(R.string.firstAlertNegativeBtn), (dialog, which) -> {
            resetPushSwitch();
        }, false);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when returning from the permission prompt. Without permission the push
        // switch is forced off. The save button is then recomputed because that change bypassed
        // the listener.
        if (!PermissionUtils.isPushPermissionGranted(this)) {
            resetPushSwitch();
        }
        setSaveButtonState(hasUnsavedChanges());

    }

    private void resetPushSwitch() {
        // The listener is detached while unchecking, so the forced change logs no disablePush
        // event and makes no announcement.
        pushNotifications.setOnCheckedChangeListener(null);
        pushNotifications.setChecked(false);
        pushNotifications.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.changePassword)
    void changePassword() {
        // Opens the password screen, whose row updateFieldStates hides for Facebook users.
        NavigationUtils.startActivity(this, UpdatePasswordActivity.class);
    }
}

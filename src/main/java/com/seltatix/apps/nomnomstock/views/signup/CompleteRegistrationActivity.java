/*
 * Collects what a logged-in user still needs after the first sign-up step: phone, zip code,
 * optional birthday, favourite store, consent checkboxes and subscription switches. Accounts whose
 * primary email carries a fixed marker domain must also give a real email. Every text or checkbox
 * change recomputes whether the submit button is shown, and onResume refreshes the favourite store
 * chosen in ParticipatingLocationsActivity. Submitting validates the form and runs a background
 * zip check that may show a location alert. It then copies the fields onto the session's current
 * User and sends the update off the UI thread. Success pauses on a success icon, clears the stored
 * favourite store and calls FacebookManager.continueAfterRegistration; failure shows an error and
 * re-enables the button.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Helpers.DateFormatter;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Managers.StoreManager;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Utils.ErrorParser;
import com.seltatix.NomNomCoreSDK.Utils.PreferenceStore;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.FieldValidator;
import com.seltatix.NomNomUISDK.Utils.FontCache;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.utils.MaxLengthFilter;
import com.seltatix.apps.nomnomstock.views.dashboard.ParticipatingLocationsActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.DatePickerHelper;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import timber.log.Timber;

public class CompleteRegistrationActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;
    @BindView(R.id.phoneNumber)
    MaterialEditText phoneNumber;
    @BindView(R.id.phoneNumberLabel)
    CustomTextInputLayout phoneNumberLabel;
    @BindView(R.id.createAccountButton)
    RelativeLayout signUpButton;

    @BindView(R.id.birthday)
    MaterialEditText birthday;


    @BindView(R.id.selectFavTextTitle)
    TextView selectFavTextTitle;
    @BindView(R.id.selectFavText)
    TextView selectFavText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.successImage)
    ImageView successImage;
    @BindView(R.id.errorImage)
    ImageView errorImage;
    @BindView(R.id.createBtnText)
    TextView signUpButtonText;
    @BindView(R.id.requiredText)
    TextView requiredText;
    @BindView(R.id.zipCodeLabel)
    CustomTextInputLayout zipCodeLabel;
    @BindView(R.id.zipCode)
    MaterialEditText zipCode;

    @BindView(R.id.birthdayCopy)
    TextView birthdayCopy;
    @BindView(R.id.birthdayLabel)
    CustomTextInputLayout birthdayLabel;
    @BindView(R.id.privayPolicyText)
    TextView privayPolicyText;
    @BindView(R.id.privayPolicyButton)
    TextView privayPolicyButton;
    @BindView(R.id.accessibilityText)
    TextView accessibilityText;
    @BindView(R.id.termsAndConditions)
    TextView termsText;

    @BindView(R.id.checkPrivacyPolicy)
    CheckBox checkPrivacyPolicy;
    @BindView(R.id.checkTermsAndConditions)
    CheckBox checkTermsAndConditions;
    @BindView(R.id.privacyErrorMessage)
    TextView privacyErrorMessage;

    @BindView(R.id.termsErrorMessage)
    TextView termsErrorMessage;
    @BindView(R.id.selectFavLayout)
    RelativeLayout selectFavLayout;

    @BindView(R.id.emailSubscription)
    SwitchCompat emailSubscription;
    @BindView(R.id.pushNotifications)
    SwitchCompat pushNotifications;


    /**
     * Mirrors the email switch through onCheckedChanged; submitRegistration sends this flag rather
     * than reading the switch.
     */
    boolean emailSubscribed = false;

    /**
     * Becomes true only in onDateSet; until then getBirthdayString returns null, so no birthday is
     * sent.
     */
    boolean birthdaySet = false;

    private int birthYear;
    /**
     * Month is kept zero-based as the date picker delivers it, which matches Calendar.MONTH, so
     * getSelectedBirthDate needs no conversion.
     */
    private int birthMonth;
    private int birthDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    protected void setupViews() {
        setContentView(R.layout.activity_complete_registration);
        // Binding must come before every call below, since each one dereferences bound views.
        ButterKnife.bind(this);
        setupToolbar(true);
        setToolbarTitle("");

        setupPhoneFormatting();
        setupCollapsedTypefaces();
        setupPrivacyLinks();
        setupTermsLink();
        // Listeners are registered before the switches are set checked, so the default
        // setChecked(true) on the email switch is delivered to onCheckedChanged.
        registerSubscriptionListener();
        registerTextWatchers();
        // Runs after registerTextWatchers, so its setText calls already trigger afterTextChanged
        // and the button update.
        prefillFromUser();

        emailSubscription.setChecked(true);
        pushNotifications.setChecked(true);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the store picker or an error, the status slot is reset to the button
        // label, then button visibility and the favourite store text are recomputed from current
        // state.
        showStatusView(signUpButtonText);
        updateSignUpButton();
        updateFavLocation();
    }

    private void updateFavLocation() {
        String favStore = PreferenceStore.getString("PrefFavStore",
                "");

        if (!favStore.isEmpty()) {
            selectFavTextTitle.setVisibility(View.VISIBLE);
            requiredText.setVisibility(View.GONE);


            try {
                // The preference holds the store id as text, parsed and looked up in cached store
                // data only; a non-numeric value or a lookup that yields no store throws, is
                // logged, and leaves selectFavText as it was while the title is already visible.
                Store favStoreObj = StoreManager.getInstance().getStore(Integer.parseInt(favStore),
                        DataSource.CachedData);
                selectFavText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                selectFavText.setText(favStoreObj.getAddress().getDescription().trim());


                selectFavText.setTypeface(FontCache.getInstance().getTypeface(this, getString(R.string.fontAppRegular)));
                selectFavText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                selectFavText.setTextColor(ContextCompat.getColor(this, R.color.colorGrey10));
                // Name and address on two lines give screen readers the full store identity.
                selectFavText.setContentDescription(favStoreObj.getName() + "\n" + favStoreObj.getAddress().getDescription().trim());

            } catch (Exception ex) {
                Timber.e(ex);
            }


        } else {
            selectFavTextTitle.setVisibility(View.GONE);
            requiredText.setVisibility(View.VISIBLE);

        }
    }


    private void prefillFromUser() {
        // The email field appears only for marker-domain accounts, where the user must supply a
        // usable address.
        if (isFacebookEmailAccount()) {
            emailAddress.setVisibility(View.VISIBLE);
        } else {
            emailAddress.setVisibility(View.GONE);
        }

        // getCurrentUser is dereferenced directly, so this screen expects a logged-in session.
        User user = SessionManager.getInstance().getCurrentUser();


        if (user.getContactNumber() != null && !user.getContactNumber().isEmpty()) {
            phoneNumber.setText(user.getContactNumber());
        }

        if (user.getZipCode() != null && !user.getZipCode().isEmpty()) {
            zipCode.setText(user.getZipCode());
        }

        // A birthday already on file hides the birthday input and its copy; birthdaySet stays
        // false, so submitRegistration does not overwrite it.
        if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
            birthday.setVisibility(View.GONE);
            birthdayCopy.setVisibility(View.GONE);

        }
    }

    private void registerTextWatchers() {
        // The activity itself watches all four text fields and both consent checkboxes, so any
        // edit re-evaluates canSubmit.
        emailAddress.addTextChangedListener(this);
        phoneNumber.addTextChangedListener(this);
        checkPrivacyPolicy.setOnCheckedChangeListener(this);
        checkTermsAndConditions.setOnCheckedChangeListener(this);
        zipCode.addTextChangedListener(this);
        birthday.addTextChangedListener(this);
    }

    private void registerSubscriptionListener() {
        emailSubscription.setOnCheckedChangeListener(this);
    }

    private void setupCollapsedTypefaces() {
        phoneNumberLabel.setCollapsedTypeface(FontCache.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        zipCodeLabel.setCollapsedTypeface(FontCache.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
    }

    @Override
    public void onBackPressed() {
        // isUserRegistered is true for a marker-domain account, when nobody is logged in, or when
        // the contact number is null or non-empty; in that case the session is logged out and the
        // welcome screen opened, otherwise home is opened, and finish() runs either way.
        if (!isUserRegistered()) {
            AppUtils.navigateHome(this, true, false);
        } else {
            SessionManager.getInstance().logout();
            ActivityNavigator.open(this, WelcomeActivity.class);
        }
        finish();
    }

    private boolean isUserRegistered() {
        return isFacebookEmailAccount() || isContactNumberValid();
    }

    @OnClick(R.id.createAccountButton)
    public void createAccount() {
        // Nothing is sent when validation fails; the validators have already put their errors on
        // the fields.
        if (validateForm()) {
            validateZipAndSubmit();
        }
    }

    public void submitRegistration() {


        // Making the button unclickable before the request means taps during the update are
        // ignored until an error re-enables it.
        KeyboardUtils.hideKeyboard(this);
        showStatusView(progressBar);
        setSignUpClickable(false);

        User user = SessionManager.getInstance().getCurrentUser();
        // validateForm has already required a valid number, so the digits-only form is normally
        // written, e.g. "(555) 123-4567" becomes "5551234567".
        if (isPhoneNumberValid()) {
            String phoneNumberStr = phoneNumber.getText().toString().replaceAll("[^\\d]+", "");
            user.setContactNumber(phoneNumberStr);
        }
        if (isFacebookEmailAccount()) {
            // For marker-domain accounts the typed address is stored as the secondary email; the
            // primary one is left unchanged.
            user.setSecondaryEmailAddress(emailAddress.getText().toString());
        }
        user.setTermsAndConditions(checkTermsAndConditions.isChecked());
        user.setEmailSubscription(emailSubscribed);
        user.setPushNotificationSubscription(pushNotifications.isChecked());
        // Set as typed, including empty, since isZipCodeValid accepts an empty field.
        user.setZipCode(zipCode.getText().toString());

        String birthStr = getBirthdayString();
        if (birthStr != null) {
            user.setBirthday(birthStr);
        }

        String favStore = PreferenceStore.getString("PrefFavStore",
                "");

        if (!favStore.isEmpty())
            user.setFavouriteLocations(favStore);

        final AsyncTasks.ThrowingRunnable submitRegistration = new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().updateUser(user);
                AnalyticsTracker.Companion.getInstance().setUserProperty("FB", Boolean.valueOf(false));
            }
        };

        final AsyncTasks.CompletionCallback handleRegistrationComplete = new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // Success needs both no exception and a session that is still logged in.
                if (e == null && SessionManager.getInstance().isLoggedIn()) {
                    showStatusView(successImage);
                    // show success for a moment then exit form
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // The one-second delay keeps the success icon visible before leaving; the
                    // favourite store preference is cleared only here, so a failed attempt keeps
                    // the user's choice.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PreferenceStore.putString("PrefFavStore",
                                    "");
                            FacebookManager.continueAfterRegistration(CompleteRegistrationActivity.this, true, true);
                            CompleteRegistrationActivity.this.finish();
                        }
                    }, 1000);
                } else if (e != null) {
                    // On failure the error icon replaces the spinner, the parsed message is shown,
                    // and the button becomes clickable again for another try.
                    showStatusView(errorImage);
                    showErrorDialog(ErrorParser.getMessage(e));
                    setSignUpClickable(true);
                }
            }
        };

        AsyncTasks.runInBackground(submitRegistration, handleRegistrationComplete);
    }

    private void validateZipAndSubmit() {
        // The zip check runs in the background and posts its result to the UI thread: a zip that
        // isTexasZipCode accepts shows the location alert first, and any other zip submits
        // directly.
        final AsyncTasks.ThrowingRunnable validateZipRunnable = new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                final boolean zipValid = AppUtils.isTexasZipCode(zipCode.getText().toString());
                AsyncTasks.runOnUiThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        if (zipValid) {
                            showTexasLocationAlert();
                        } else {
                            submitRegistration();
                        }
                    }
                });
            }
        };

        // If the check throws, submission proceeds anyway, so a failing zip lookup never blocks
        // registration; without an error this callback does nothing, because the posted task
        // handles the result.
        final AsyncTasks.CompletionCallback onValidateZipComplete = new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                if (e != null) {
                    submitRegistration();
                }
            }
        };

        AsyncTasks.runInBackground(validateZipRunnable, onValidateZipComplete);
    }

    /**
     * The alert's only button leads on to submitRegistration, so the alert informs the user
     * without stopping the registration.
     */
    private void showTexasLocationAlert() {
        AlertUtils.showAlertWithButton(this,
                getString(R.string.texasLocationAlert),
                getString(R.string.texasLocationHead),
                "Continue",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitRegistration();
                    }
                },
                false);
    }

    private void showErrorDialog(String message) {
        AlertUtils.showAlert(this, message, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, true);
    }

    /**
     * Every validator runs before the results are combined, so each invalid field gets its error
     * in one pass; email is checked only for marker-domain accounts and otherwise counts as valid.
     */
    protected boolean validateForm() {
        boolean formValid = true;
        boolean emailValid = true;

        if (isFacebookEmailAccount()) {
            emailValid = isEmailValid();
        }
        boolean zipValid = isZipCodeValid();
        boolean phoneValid = isPhoneNumberValid();
        boolean privacyPolicyValid = isPrivacyPolicyChecked();
        boolean templateAndCondition = isTermsChecked();
        formValid = emailValid && zipValid && phoneValid && privacyPolicyValid && templateAndCondition;
        return formValid;
    }

    /**
     * Zip is optional: an empty value passes, while a non-empty one must satisfy isValidZipCode
     * with length 5, or the field shows validateNeedZip.
     */
    protected boolean isZipCodeValid() {
        String zipCodeStr = zipCode.getText().toString();
        boolean valid = true;
        if (!zipCodeStr.isEmpty()) {
            valid = FieldValidator.isValidZipCode(zipCodeStr, 5);
        }
        if (!valid) {
            zipCode.setError(getString(R.string.validateNeedZip));
        }
        return valid;
    }

    protected boolean isEmailValid() {
        String emailAddressStr = emailAddress.getText().toString();
        boolean emailValid = FieldValidator.isValidEmail(emailAddressStr);
        if (!emailValid) {
            emailAddress.setError("Enter valid email address.");
        }
        return emailValid;
    }

    /**
     * True only for a logged-in user whose primary email contains the marker domain and whose
     * secondary email is null, empty or also marked; once a real secondary address is saved, the
     * account no longer counts and the email field stops appearing.
     */
    private boolean isFacebookEmailAccount() {
        boolean facebookAccount = false;
        if (SessionManager.getInstance().isLoggedIn()) {
            User user = SessionManager.getInstance().getCurrentUser();
            String primaryEmailAddress = user.getEmailAddress();
            String secondaryEmailAddress = user.getSecondaryEmailAddress();
            facebookAccount = primaryEmailAddress != null
                    && primaryEmailAddress.contains("@fb.punchh.com")
                    && ((secondaryEmailAddress == null || secondaryEmailAddress.isEmpty())
                    || secondaryEmailAddress.contains("@fb.punchh.com"));
        }
        return facebookAccount;
    }

    /**
     * Returns false only when a logged-in user has a non-null but empty contact number; a null
     * number or no session counts as valid.
     */
    private boolean isContactNumberValid() {
        boolean validPhoneNumber = true;
        if (SessionManager.getInstance().isLoggedIn()) {
            User user = SessionManager.getInstance().getCurrentUser();

            if (user.getContactNumber() != null && user.getContactNumber().isEmpty()) {
                validPhoneNumber = false;
            }
        }
        return validPhoneNumber;
    }

    /**
     * The formatter and the length filter act on every edit, including the text prefillFromUser
     * sets later.
     */
    protected void setupPhoneFormatting() {
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneNumber.setFilters(new InputFilter[]{
                new MaxLengthFilter(10)
        });
    }

    protected boolean isPhoneNumberValid() {
        String phoneStr = phoneNumber.getText().toString();
        // Empty input fails without consulting FieldValidator; otherwise isValidPhoneNumber with
        // 10 decides, and any failure shows validateNeedPhone.
        boolean valid = phoneStr.isEmpty()
                ? false
                : FieldValidator.isValidPhoneNumber(phoneStr, 10);
        if (!valid) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
        }
        return valid;
    }

    /**
     * The privacy message is cleared by setting empty text, whereas the terms message below is
     * hidden through its visibility; both methods return the current checkbox state.
     */
    protected boolean isPrivacyPolicyChecked() {
        if (!checkPrivacyPolicy.isChecked()) {
            privacyErrorMessage.setText(getString(R.string.checking_privacy_is_mandatory));
        } else
            privacyErrorMessage.setText("");
        return checkPrivacyPolicy.isChecked();
    }


    protected boolean isTermsChecked() {
        if (!checkTermsAndConditions.isChecked()) {
            termsErrorMessage.setText(getString(R.string.checking_tc_is_mandatory));
            termsErrorMessage.setVisibility(View.VISIBLE);
        } else
            termsErrorMessage.setVisibility(View.GONE);
        return checkTermsAndConditions.isChecked();
    }

    private void setupTermsLink() {
        TextViewUtils.underline(termsText, termsText.getText().toString());
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkNavigator.openTermsAndConditions(CompleteRegistrationActivity.this);
            }
        });

    }

    private void setupPrivacyLinks() {
        TextViewUtils.underline(privayPolicyButton, privayPolicyButton.getText().toString());
        TextViewUtils.underline(accessibilityText, accessibilityText.getText().toString());
        privayPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkNavigator.openPrivacyPolicy(CompleteRegistrationActivity.this);
            }
        });
        accessibilityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkNavigator.openAccessibility(CompleteRegistrationActivity.this);
            }
        });
    }

    private boolean canSubmit() {
        String favStore = PreferenceStore.getString("PrefFavStore",
                "");
        // The button appears only when all of these hold: a non-empty email for marker-domain
        // accounts, a stored favourite store, a non-empty phone and both consents checked. Formats
        // are left to validateForm on tap. For example, with everything filled but terms
        // unchecked, the button stays hidden.
        return (!isFacebookEmailAccount() || !(emailAddress.getText().toString()).isEmpty()) &&
                (!favStore.isEmpty()) &&
                !phoneNumber.getText().toString().isEmpty() && checkPrivacyPolicy.isChecked() && checkTermsAndConditions.isChecked();
    }

    private void updateSignUpButton() {
        if (canSubmit()) {
            showSignUpButton();
        } else {
            hideSignUpButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit returns the status slot to the button label, clearing a shown error or success
        // icon, then re-evaluates the button.
        showStatusView(signUpButtonText);
        updateSignUpButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a consent box re-runs its validator only to clear an earlier error message;
        // unchecking leaves the message as it is until the next submit.
        if (buttonView.getId() == R.id.checkPrivacyPolicy) {
            if (checkPrivacyPolicy.isChecked()) {
                isPrivacyPolicyChecked();
            }
            updateSignUpButton();
        } else if (buttonView.getId() == R.id.checkTermsAndConditions) {
            if (checkTermsAndConditions.isChecked()) {
                isTermsChecked();
            }
            updateSignUpButton();
        } else if (buttonView.getId() == com.selnonex.dairyqueen.production.R.id.emailSubscription) {
            emailSubscribed = isChecked;
        }
    }

    private void showSignUpButton() {
        signUpButton.setVisibility(View.VISIBLE);
        signUpButton.setBackgroundColor(ContextCompat.getColor(this, R.color.onboardingBgExclusiveDeals));
    }


    private void hideSignUpButton() {
        signUpButton.setVisibility(View.GONE);
    }

    /**
     * Progress bar, success icon, error icon and label share the button; one is shown and the
     * others become INVISIBLE, so the layout keeps their space.
     */
    private void showStatusView(View viewToShow) {
        progressBar.setVisibility(View.INVISIBLE);
        successImage.setVisibility(View.INVISIBLE);
        errorImage.setVisibility(View.INVISIBLE);
        signUpButtonText.setVisibility(View.INVISIBLE);
        viewToShow.setVisibility(View.VISIBLE);
    }

    private void setSignUpClickable(Boolean clickable) {
        signUpButton.setClickable(clickable);
    }


    @OnClick(com.selnonex.dairyqueen.production.R.id.birthday)
    public void showBirthdayDialog() {
        // The picker opens at the stored birth fields, which are all zero before any selection.
        DatePickerHelper.show(this, this, getString(R.string.dateSelectBDay), birthYear, birthMonth, birthDay);
    }

    private Date getSelectedBirthDate() {
        // Starts from the current instant, so only year, month and day are replaced; the time of
        // day is whatever it was at the call, and the callers format the date fields only.
        Calendar tempCal = Calendar.getInstance();
        tempCal.set(Calendar.YEAR, birthYear);
        tempCal.set(Calendar.MONTH, birthMonth);
        tempCal.set(Calendar.DAY_OF_MONTH, birthDay);
        return tempCal.getTime();
    }

    protected String getBirthdayString() {
        if (birthdaySet) {
            // Example: year 1990, month 4, day 7 gives "1990-05-07", since zero-based month 4 is
            // May.
            SimpleDateFormat sdf = DateFormatter.forPattern("yyyy-MM-dd");
            Date date = getSelectedBirthDate();
            return sdf.format(date);
        }
        return null;
    }

    private void updateBirthdayField() {
        // The field shows the month name and a two-digit day with no year, e.g. "May 07" for that
        // date, and the floating label is blanked.
        SimpleDateFormat sdf = DateFormatter.forPattern("MMMM dd");
        Date date = getSelectedBirthDate();
        String dateText = sdf.format(date);
        birthday.setText(dateText);
        birthday.setFloatingLabelText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        birthYear = year;
        birthMonth = monthOfYear;
        birthDay = dayOfMonth;
        // This flag is what lets getBirthdayString return a value at submit.
        birthdaySet = true;
        updateBirthdayField();
    }


    @OnClick(R.id.selectFavLayout)
    public void showStoresForFavLocation() {
        // The store chosen there comes back through the "PrefFavStore" preference, which onResume
        // reads again.
        ParticipatingLocationsActivity.start(this, true);
    }

    @Override
    protected boolean isToolbarBackEnabled() {
        return true;
    }
}

/*
 * Collects the sign-up form, validates it and creates an account through SessionManager, with
 * Facebook login as an alternative path. onCreate inflates the layout, binds the views with
 * ButterKnife and wires the watchers. From then on, every text change in the five required fields
 * recomputes whether the create button is active. A tap on that button runs all validators; when
 * they pass, it builds a User, signs up through AsyncTasks and finishes the activity once a
 * session exists. The chosen birthday lives in birthYear, birthMonth and birthDay plus the
 * birthdaySelected flag, which onDateSet sets and on which both validation and formatting depend.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Formatters.DateFormatter;
import com.seltatix.NomNomCoreSDK.Helpers.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Helpers.PreferenceUtils;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.NameTextWatcher;
import com.seltatix.NomNomUISDK.Utils.ValidationUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.DatePickerHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignUpActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TextWatcher, View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in setupViews; each must exist in the layout or
     * binding throws, except facebookButton.
     */
    @BindView(com.selnonex.dairyqueen.production.R.id.firstName)
    MaterialEditText firstName;

    @BindView(com.selnonex.dairyqueen.production.R.id.lastName)
    MaterialEditText lastName;

    @BindView(com.selnonex.dairyqueen.production.R.id.emailAddress)
    MaterialEditText emailAddress;

    @BindView(R.id.password)
    MaterialEditText password;

    @BindView(com.selnonex.dairyqueen.production.R.id.phoneNumber)
    MaterialEditText phoneNumber;

    @BindView(com.selnonex.dairyqueen.production.R.id.birthday)
    MaterialEditText birthday;

    @BindView(R.id.validationAlert)
    protected LinearLayout validationAlert;

    /**
     * May be null: the binding looks it up as optional, so setupFacebookButton checks it before
     * use.
     */
    @BindView(R.id.facebook_button)
    RelativeLayout facebookButton;

    @BindView(R.id.createAccount)
    Button createAccountButton;

    /**
     * Created only when a Facebook login starts and stays null otherwise, which onActivityResult
     * checks.
     */
    private FacebookManager facebookManager;

    /**
     * False until a date is picked in the dialog; until then the three ints hold today's date only
     * to seed the picker.
     */
    private boolean birthdaySelected = false;
    /**
     * birthMonth is zero-based as in Calendar and DatePicker, so 0 is January and 11 is December.
     */
    private int birthYear, birthMonth, birthDay;

    @Override
    protected boolean isBackAllowed() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    //region Setup

    protected void setupViews() {
        setContentView(R.layout.activity_sign_up);
        // Must follow setContentView so that the views exist to be bound.
        ButterKnife.bind(this);

        setScreenTitle(getString(R.string.signUpTitle));

        initDefaultBirthday();
        addPhoneFormatter();
        setupFacebookButton();
        addNameFormatters();
        addTextWatchers();
        // Runs last because binding attaches a click listener to the create button, which makes it
        // clickable; this call turns it off again while the form is empty.
        updateCreateButton();
    }

    private void addNameFormatters() {
        firstName.addTextChangedListener(new NameTextWatcher(firstName));
        lastName.addTextChangedListener(new NameTextWatcher(lastName));
    }

    private void setupFacebookButton() {
        if (facebookButton != null) {
            facebookButton.setOnClickListener(this);
        }
    }

    private void addTextWatchers() {
        // The phone field is left out because it is optional, so typing in it never changes the
        // create button state.
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        password.addTextChangedListener(this);
        birthday.addTextChangedListener(this);
    }

    protected void addPhoneFormatter() {
        // The watcher inserts formatting characters as the user types; createAccount strips them
        // again before sending.
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    //endregion

    //region Actions

    protected void initDefaultBirthday() {
        // Seeds the date picker with today's date; birthdaySelected stays false, so this value
        // never counts as a chosen birthday.
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick(R.id.createAccount)
    public void createAccount() {
        // On failure, each invalid field already shows its own error from validateForm; only the
        // shared alert is toggled here.
        if (validateForm()) {
            validationAlert.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(this);
            LoadingDialog.show(this, getString(R.string.signUpPleaseWait));

            final User user = new User();
            user.setFirstName(firstName.getText().toString());
            user.setLastName(lastName.getText().toString());
            user.setEmailAddress(emailAddress.getText().toString());
            user.setPassword(password.getText().toString());
            // Keeps digits only: a formatted entry such as (555) 123-4567 becomes 5551234567, and
            // an empty field gives an empty string.
            user.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
            // formatBirthday returns null when no date was picked, but validation has already
            // required a picked date at this point.
            user.setBirthday(formatBirthday());
            // Both subscriptions are always set to true on this path; the form offers no choice
            // for them.
            user.setEmailSubscription(true);
            user.setPushNotificationSubscription(true);

            // A favorite store saved under PrefFavStore is attached only when non-empty; the empty
            // default means none was saved.
            String favStore = PreferenceUtils.getString("PrefFavStore", "");
            if (!favStore.isEmpty()) {
                user.setFavouriteLocations(favStore);
            }

            // signUp runs inside the ThrowingRunnable, and the completion callback receives an
            // Exception argument that is shown on failure.
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {

                @Override
                public void run() throws Exception {
                    SessionManager.getInstance().signUp(user);
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    LoadingDialog.dismiss();
                    // Success is judged by the session state, not by the error being null; without
                    // a session, the error is shown whatever its value.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        FacebookManager.completeLogin(SignUpActivity.this, true, true);
                        finish();
                    }
                    else {
                        AppUtils.showError(SignUpActivity.this, error);
                    }
                }
            });
        }
        else {
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(com.selnonex.dairyqueen.production.R.id.birthday)
    public void showBirthdayDialog() {
        // Opens the picker at the stored date: today before any pick, and the chosen date
        // afterwards. The result comes back through onDateSet.
        DatePickerHelper.show(this, this, getString(R.string.dateSelectBDay), birthYear, birthMonth, birthDay);
    }

    //endregion

    //region Validation

    protected boolean validateForm() {
        // All validators run before the results are combined, so every invalid field gets its
        // error at once; chaining the calls with && would stop at the first failure.
        boolean firstNameValid = validateFirstName();
        boolean lastNameValid = validateLastName();
        boolean emailValid = validateEmail();
        boolean passwordValid = validatePassword();
        boolean phoneValid = validatePhone();
        boolean bdayValid = validateBirthday();

        return firstNameValid && lastNameValid && emailValid && passwordValid && bdayValid && phoneValid;
    }

    private boolean validateFirstName() {
        boolean isValid = ValidationUtils.isValidName(firstName.getText().toString());
        if (!isValid) {
            firstName.setError(getString(R.string.validateNeedFirstName));
        }
        return isValid;
    }

    private boolean validateLastName() {
        boolean isValid = ValidationUtils.isValidName(lastName.getText().toString());
        if (!isValid) {
            lastName.setError(getString(R.string.validateNeedLastName));
        }
        return isValid;
    }

    protected boolean validateEmail() {
        boolean isValid = ValidationUtils.isValidEmail(emailAddress.getText().toString());
        if (!isValid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
        }
        return isValid;
    }

    protected boolean validatePassword() {
        // Passes 8 and 20 as the length bounds; the error text reuses the change-password hint
        // string.
        boolean isValid = ValidationUtils.isValidPassword(password.getText().toString(), 8, 20);
        if (!isValid) {
            password.setError(getString(R.string.changePasswordNewHint));
        }
        return isValid;
    }

    protected boolean validatePhone() {
        String phone = phoneNumber.getText().toString();
        boolean isValid;
        // An empty phone is accepted because the number is optional; a non-empty one is checked
        // with 10 on its formatted text.
        if(!phone.isEmpty()){
            isValid = ValidationUtils.isValidPhone(phone, 10);
        }
        else {
            isValid = true;
        }

        if (!isValid) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
        }

        return isValid;
    }

    protected boolean validateBirthday() {
        // Fails when no date was picked, even though the fields then hold today's date; otherwise
        // the result is what isOldEnough returns for the age 13.
        boolean isValid = birthdaySelected && ValidationUtils.isOldEnough(birthYear, birthMonth, birthDay, 13);
        if (!isValid) {
            birthday.setError(getString(R.string.validateNeedBDay));
        }

        return isValid;
    }

    private Date getBirthdayDate() {
        // Starts from the current time, so the time of day remains, but both formats print only
        // date parts.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, birthYear);
        calendar.set(Calendar.MONTH, birthMonth);
        calendar.set(Calendar.DAY_OF_MONTH, birthDay);

        return calendar.getTime();
    }

    //endregion

    //region Helpers

    protected String formatBirthday() {
        // Month index 4 with day 9 prints as -05-09, because SimpleDateFormat shows the zero-based
        // Calendar month as one-based.
        if (birthdaySelected) {
            SimpleDateFormat dateFormat = DateFormatter.create("yyyy-MM-dd");
            return dateFormat.format(getBirthdayDate());
        }
        return null;
    }

    private void updateBirthdayField() {
        // Setting the text fires afterTextChanged, so picking a date can enable the create button.
        SimpleDateFormat dateFormat = DateFormatter.create("MMM dd, yyyy");
        birthday.setText(dateFormat.format(getBirthdayDate()));
    }

    //endregion

    //region OnDateSetListener

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        birthYear = year;
        birthMonth = month;
        birthDay = day;
        // Set before the field is updated, so validation accepts the picked date from now on.
        birthdaySelected = true;
        updateBirthdayField();
    }

    //endregion

    //region Facebook

    public void startFacebookLogin() {
        // A new manager is created on each tap, and onActivityResult forwards results to the most
        // recent one.
        facebookManager = new FacebookManager();
        facebookManager.login(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AppUtils sees every activity result first; the Facebook manager gets it only once a
        // login was started.
        AppUtils.handleActivityResult(this);

        if (facebookManager != null) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    //endregion

    //region OnClickListener

    @Override
    public void onClick(View view) {
        // Only the Facebook button has this activity as its click listener, so any click that
        // arrives here starts Facebook login.
        startFacebookLogin();
    }

    //endregion

    //region TextWatcher

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes the button state after every change in any of the five watched fields.
        updateCreateButton();
    }

    private void updateCreateButton() {
        // Clickable and activated are always set together from the same check.
        if (isFormFilled()) {
            createAccountButton.setClickable(true);
            createAccountButton.setActivated(true);
        }
        else {
            createAccountButton.setClickable(false);
            createAccountButton.setActivated(false);
        }
    }

    private boolean isFormFilled() {
        // Checks only for non-empty text and leaves content rules to validateForm on tap. The
        // birthday text is normally set by onDateSet, so the button stays inactive until a date is
        // picked.
        return !firstName.getText().toString().isEmpty() &&
                !lastName.getText().toString().isEmpty() &&
                !emailAddress.getText().toString().isEmpty() &&
                !password.getText().toString().isEmpty() &&
                !birthday.getText().toString().isEmpty();
    }

    //endregion
}

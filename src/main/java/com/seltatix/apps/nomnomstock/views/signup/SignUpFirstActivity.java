/*
 * Collects the first page of sign-up data (first and last name, email, phone, optional zip, and
 * privacy and terms checkboxes), validates it when Next is tapped, and hands a User to
 * SignUpSecondActivity. The text and checkbox listeners keep the Next button activated only while
 * the four required text fields are non-empty, and they reset its label and status icons on every
 * edit. A Next tap shows a spinner and runs validation. If validation fails, an error icon appears
 * after 500 ms. If it passes, the zip is checked in a background task, which may raise an alert
 * before a success icon appears and, 1000 ms later, the second screen opens.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.NameTextWatcher;
import com.seltatix.NomNomUISDK.Utils.ProductViewHolder;
import com.seltatix.NomNomUISDK.Utils.RewardAdapter;
import com.seltatix.NomNomUISDK.Utils.TextLinkifier;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.utils.MaxLengthFilter;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

import org.parceler.Parcels;

/**
 * The activity is the TextWatcher for all five text fields and the checked listener for both
 * checkboxes, so one afterTextChanged and one onCheckedChanged handle every edit on the screen.
 */
public class SignUpFirstActivity extends BaseSignUpActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * These view fields are filled by ButterKnife.bind in initViews and must not be read before it
     * runs.
     */
    @BindView(R.id.firstName) MaterialEditText firstName;
    @BindView(R.id.lastName) MaterialEditText lastName;
    @BindView(R.id.emailAddress) MaterialEditText emailAddress;
    @BindView(R.id.phoneNumber) MaterialEditText phoneNumber;
    @BindView(R.id.zipCode) MaterialEditText zipCode;

    @BindView(R.id.nextBtn) RelativeLayout nextButton;
    @BindView(R.id.firstNameLabel) CustomTextInputLayout firstNameLabel;
    @BindView(R.id.lastNameLabel) CustomTextInputLayout lastNameLabel;
    @BindView(R.id.emailAddressLabel) CustomTextInputLayout emailAddressLabel;
    @BindView(R.id.phoneNumberLabel) CustomTextInputLayout phoneNumberLabel;
    @BindView(R.id.zipCodeLabel) CustomTextInputLayout zipCodeLabel;
    @BindView(R.id.privayPolicyText) TextView privayPolicyText;
    @BindView(R.id.checkPrivacyPolicy) CheckBox checkPrivacyPolicy;
    @BindView(R.id.termsAndConditions) TextView termsText;
    @BindView(R.id.checkTermsAndConditions) CheckBox checkTermsAndConditions;

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.successImage) ImageView successImage;
    @BindView(R.id.errorImage) ImageView errorImage;
    @BindView(R.id.nextButtonText) TextView nextButtonText;
    @BindView(R.id.termsErrorMessage) TextView termsErrorMessage;
    @BindView(R.id.privacyErrorMessage) TextView privacyErrorMessage;
    @BindView(R.id.accessibilityText) TextView accessibilityText;
    @BindView(R.id.privayPolicyButton) TextView privayPolicyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * setContentView must come before ButterKnife.bind, because bind looks these views up in the
     * inflated layout, and every later step uses the bound fields.
     */
    protected void initViews() {
        setContentView(R.layout.activity_sign_up_first_screen);
        ButterKnife.bind(this);
        setupPhoneField();
        addNameWatchers();
        registerListeners();
        // On a freshly inflated layout the required fields are empty, so this starts the button
        // disabled.
        updateNextButtonState();
        applyLabelFonts();
        setupPolicyLinks();
        setupTermsLink();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the second screen finds the button unclickable and showing the success
        // icon, as showSuccessAndProceed left it. These steps restore the label and icons, and
        // updateNextButtonState re-enables the button if the fields are still filled.
        hideView(successImage);
        hideView(errorImage);
        setNextButtonText(getString(R.string.nextBtnText));
        updateNextButtonState();
        AppUtils.showKeyboard(this, firstName);
    }

    @Override
    protected String getProgressLabel() {
        return "1/2";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.signUpFirstScreenTitle);
    }

    @Override
    protected boolean isProgressVisible() {
        return true;
    }

    private void applyLabelFonts() {
        firstNameLabel.setCollapsedTypeface(
                ProductViewHolder.getInstance().loadTypeface(this, getString(R.string.fontAppBold)));
        lastNameLabel.setCollapsedTypeface(
                ProductViewHolder.getInstance().loadTypeface(this, getString(R.string.fontAppBold)));
        emailAddressLabel.setCollapsedTypeface(
                ProductViewHolder.getInstance().loadTypeface(this, getString(R.string.fontAppBold)));
        phoneNumberLabel.setCollapsedTypeface(
                ProductViewHolder.getInstance().loadTypeface(this, getString(R.string.fontAppBold)));
        zipCodeLabel.setCollapsedTypeface(
                ProductViewHolder.getInstance().loadTypeface(this, getString(R.string.fontAppBold)));
    }

    private void addNameWatchers() {
        // The NameTextWatcher instances are added before this activity's own watcher in
        // registerListeners, so on each edit they are called before afterTextChanged.
        firstName.addTextChangedListener(new NameTextWatcher(firstName));
        lastName.addTextChangedListener(new NameTextWatcher(lastName));
    }

    private void registerListeners() {
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        phoneNumber.addTextChangedListener(this);
        zipCode.addTextChangedListener(this);

        checkPrivacyPolicy.setOnCheckedChangeListener(this);
        checkTermsAndConditions.setOnCheckedChangeListener(this);
    }

    protected void setupPhoneField() {
        // The formatting watcher inserts separators as digits are typed. openSecondScreen strips
        // the value back to digits before it is sent on.
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneNumber.setFilters(new InputFilter[]{new MaxLengthFilter(10)});
    }

    @OnClick(R.id.nextBtn)
    public void onNextButtonClick() {
        // The label is cleared so the spinner is the button's only content, and clicks are turned
        // off so taps made during the check are ignored.
        setNextButtonText("");
        hideView(errorImage);
        hideView(successImage);
        showLoading(progressBar);
        setNextClickable(false);

        // isFormValid also sets each invalid field's error text and shows a toast for it.
        if (isFormValid()) {
            checkZipAndSubmit();
        } else {
            // The failure path waits 500 ms and then re-enables the button and swaps the spinner
            // for the error icon. Field errors were already set by isFormValid, so only the
            // checkbox messages are updated here.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    setNextClickable(true);
                    showCheckboxErrors();
                    hideView(progressBar);
                    showLoading(errorImage);
                }
            }, 500);
        }

    }

    private void checkZipAndSubmit() {
        // The zip check runs in the task given to AsyncTasks.execute, and its outcome is posted
        // back with postToMainThread, because the alert and the view changes must happen on the
        // main thread.
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // A true result from AppUtils.isZipValid leads to the location alert, and false
                // goes straight to success. An empty zip passes validateZipCode, so it also
                // reaches this check.
                final boolean zipValid = AppUtils.isZipValid(zipCode.getText().toString());
                AsyncTasks.postToMainThread(new AsyncTasks.CompletionCallback() {
                    @Override
                    public void run(Exception e) {
                        if (zipValid) showTexasAlert();
                        else showSuccessAndProceed();
                    }
                });
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // If the background check throws, the flow proceeds as if no alert were needed.
                // When there is no exception, the posted callback above has already chosen the
                // path, so nothing happens here.
                if (e != null) showSuccessAndProceed();
            }
        });
    }

    private void showTexasAlert() {
        // The dialog's single button leads to showSuccessAndProceed, so the alert informs the user
        // without stopping sign-up.
        AlertUtils.showAlert(this, getString(R.string.texasLocationAlert), getString(R.string.texasLocationHead), "Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSuccessAndProceed();
            }
        }, false);
    }

    private void showSuccessAndProceed() {
        // This is reached only after isFormValid passed, so both boxes are checked and
        // showCheckboxErrors hides their messages. Clicks stay off through the 1000 ms delay so a
        // second tap cannot start another navigation, and onResume restores them.
        setNextClickable(false);
        showCheckboxErrors();
        hideView(progressBar);
        showLoading(successImage);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openSecondScreen();
            }
        }, 1000);
    }

    private void openSecondScreen() {
        KeyboardUtils.hideKeyboard(this);
        // The User is built from the field text as it is when the delay ends, not as it was at the
        // tap.
        User user = new User();
        user.setFirstName(firstName.getText().toString());
        user.setLastName(lastName.getText().toString());
        user.setEmailAddress(emailAddress.getText().toString());
        user.setTermsAndConditions(checkTermsAndConditions.isChecked());
        user.setZipCode(zipCode.getText().toString());
        // Every run of non-digits is removed, so "(123) 456-7890" becomes "1234567890".
        user.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));

        Bundle bundle = new Bundle();
        // Parcels.wrap lets the User travel in the Bundle under the key "user".
        bundle.putParcelable("user", Parcels.wrap(user));
        ActivityNavigator.navigateTo(this, SignUpSecondActivity.class, bundle);
    }

    protected boolean isFormValid() {
        // Run every field validation so that all field errors are shown at once
        boolean firstNameValid = validateFirstName();
        boolean lastNameValid = validateLastName();
        boolean emailValid = validateEmail();
        boolean phoneValid = validatePhone();
        boolean zipCodeValid = validateZipCode();
        // The checkbox tests come last and short-circuit, so they are only read once every field
        // is valid. Their user-facing messages come from showCheckboxErrors.
        return firstNameValid
                && lastNameValid
                && emailValid
                && phoneValid
                && zipCodeValid
                && isPrivacyChecked()
                && isTermsChecked();
    }

    private void showCheckboxErrors() {
        // An unchecked box gets both an inline message and a toast. For a checked box the message
        // is hidden with GONE, so it takes no layout space.
        if (!isTermsChecked()) {
            termsErrorMessage.setText(getString(R.string.checking_tc_is_mandatory));
            termsErrorMessage.setVisibility(View.VISIBLE);
            AppUtils.showToast(this, getString(R.string.checking_tc_is_mandatory));
        } else {
            termsErrorMessage.setVisibility(View.GONE);
        }
        if (!isPrivacyChecked()) {
            privacyErrorMessage.setText(getString(R.string.checking_privacy_is_mandatory));
            privacyErrorMessage.setVisibility(View.VISIBLE);
            AppUtils.showToast(this, getString(R.string.checking_privacy_is_mandatory));
        }else{
            privacyErrorMessage.setText("");
            privacyErrorMessage.setVisibility(View.GONE);
        }
    }

    private boolean validateFirstName() {
        boolean valid = RewardAdapter.isNameValid(firstName.getText().toString());
        if (!valid) {
            firstName.setError(getString(R.string.validateNeedFirstName));
            AppUtils.showToast(this, getString(R.string.validateNeedFirstName));
        }
        return valid;
    }

    private boolean validateLastName() {
        boolean valid = RewardAdapter.isNameValid(lastName.getText().toString());
        if (!valid) {
            lastName.setError(getString(R.string.validateNeedLastName));
            AppUtils.showToast(this, getString(R.string.validateNeedLastName));
        }
        return valid;
    }

    protected boolean validateEmail() {
        boolean valid = isEmailValid(emailAddress.getText().toString());
        if (!valid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            AppUtils.showToast(this, getString(R.string.validateNeedEmail));
        }
        return valid;
    }

    private boolean isEmailValid(CharSequence email) {
        return AppUtils.isValidEmail(email);
    }

    protected boolean validatePhone() {
        // The limit of 10 passed here matches the MaxLengthFilter(10) set on the field in
        // setupPhoneField.
        boolean valid = RewardAdapter.isPhoneValid(phoneNumber.getText().toString(),10);
        if (!valid) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
            AppUtils.showToast(this, getString(R.string.validateNeedPhone));
        }
        return valid;
    }

    protected boolean validateZipCode() {
        String zip = zipCode.getText().toString();
        // The zip is optional: "" is valid without further checks, while a value such as "7501"
        // must pass RewardAdapter.isZipValid with 5.
        boolean valid = zip.isEmpty() ||
                RewardAdapter.isZipValid(zip, 5);
        if (!valid) {
            zipCode.setError(getString(R.string.validateNeedZip));
            AppUtils.showToast(this, getString(R.string.validateNeedZip));
        }
        return valid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit to any field returns the button to its plain Next state, drops a stale success
        // or error icon, and re-checks whether Next may be enabled.
        setNextButtonText(getString(R.string.nextBtnText));
        hideView(errorImage);
        hideView(successImage);
        updateNextButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    private void updateNextButtonState() {
        // Zip is left out of this check because it is optional (see validateZipCode).
        boolean allowNext = hasRequiredFieldsFilled();
        if (allowNext) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    private void enableNextButton() {
        // setActivated sets the button's activated visual state, setClickable decides whether taps
        // reach onNextButtonClick, and the content description tells screen readers which state
        // the button is in.
        nextButton.setActivated(true);
        nextButton.setClickable(true);
        nextButton.setContentDescription(getString(R.string.next_button_enabled));
    }

    private void disableNextButton() {
        nextButton.setActivated(false);
        nextButton.setClickable(false);
        nextButton.setContentDescription(getString(R.string.next_button_disabled));
    }

    //validate only to True/False, not complete text
    private boolean hasRequiredFieldsFilled() {
        // This checks only that the fields are non-empty. For example, four fields each holding
        // "x" enable Next, and the tap then fails in isFormValid.
        boolean valid =
                !firstName.getText().toString().isEmpty() &&
                        !lastName.getText().toString().isEmpty() &&
                        !emailAddress.getText().toString().isEmpty() &&
                        !phoneNumber.getText().toString().isEmpty();
        return valid;
    }


    //POLICY RELATED FUNCTIONS---------------------------------------------------------------------------------

    private void setupPolicyLinks() {
        // Each text view is linkified with its own current text, and its click handler opens the
        // matching page through LinkNavigator.
        TextLinkifier.linkify(privayPolicyButton, privayPolicyButton.getText().toString());

        TextLinkifier.linkify(accessibilityText, accessibilityText.getText().toString());

        privayPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkNavigator.openPrivacyPolicy(SignUpFirstActivity.this);
            }
        });

        accessibilityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkNavigator.openAccessibility(SignUpFirstActivity.this);
            }
        });
    }

    protected boolean isPrivacyChecked() {
        return checkPrivacyPolicy.isChecked();
    }

    protected void setupTermsLink() {
        String tncText = getString(R.string.termsAndConditions);
        TextLinkifier.linkify(termsText, termsText.getText().toString());

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkNavigator.openTermsAndConditions(SignUpFirstActivity.this);
            }
        });
    }

    protected boolean isTermsChecked() {
        return checkTermsAndConditions.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking a box is tracked; unchecking records nothing, as trackCheckbox shows.
        trackCheckbox(buttonView, isChecked);
        setNextButtonText(getString(R.string.nextBtnText));
        hideView(errorImage);
        hideView(successImage);
        if (checkTermsAndConditions.isChecked()) isTermsChecked();
        if (checkPrivacyPolicy.isChecked()) isPrivacyChecked();
        updateNextButtonState();
    }

    private void trackCheckbox(CompoundButton buttonView, boolean isChecked) {
        // The boxes are told apart by reference against the bound fields.
        if (buttonView == checkPrivacyPolicy && isChecked) {
            AnalyticsTracker.getInstance().trackPrivacyCheckbox();
        }

        if (buttonView == checkTermsAndConditions && isChecked) {
            AnalyticsTracker.getInstance().trackTermsCheckbox();
        }
    }

    private void setNextButtonText(String text) {
        nextButtonText.setText(text);
    }

    /**
     * This is used for the spinner and for both result icons, and each call also shows the loading
     * toast.
     */
    private void showLoading(View view) {
        view.setVisibility(View.VISIBLE);
        AppUtils.showToast(this, getString(R.string.loading));
    }

    private void hideView(View view) {
        // INVISIBLE, unlike GONE, keeps the view's space, so swapping the spinner and the icons
        // inside the button does not resize it.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Only clickability changes; the activated state stays as it was, so the button can look
     * enabled while ignoring taps.
     */
    private void setNextClickable(Boolean enabled) {
        nextButton.setClickable(enabled);
    }
}

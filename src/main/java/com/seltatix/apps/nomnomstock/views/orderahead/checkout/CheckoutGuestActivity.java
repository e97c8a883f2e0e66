/*
 * Collects a guest's first name, last name, email and phone for checkout, or sends the user to the
 * welcome screen to sign up or log in. The activity watches all four fields, and after each edit
 * isFormFilled decides whether continue is enabled. Only a tap on continue runs the stricter
 * validateAll checks, and a passing form becomes a User handed to AppUtils.setGuestUser. A basket
 * receiver is registered in onCreate and unregistered in onDestroy; it closes the screen when a
 * store change or submission leaves the basket missing or empty.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.events.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.ErrorClearingWatcher;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.ValidationUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.Analytics;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.MaxLengthFilter;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

public class CheckoutGuestActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener {

    @BindView(R.id.continueButton)
    Button continueButton;
    @BindView(R.id.signUpLogInButton)
    Button signUpLogInButton;
    @BindView(R.id.firstName)
    MaterialEditText firstName;
    @BindView(R.id.lastName)
    MaterialEditText lastName;
    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;
    @BindView(R.id.phoneNumber)
    MaterialEditText phoneNumber;


    public static void start(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ActivityNavigator.startActivity(activity, CheckoutGuestActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_guest);
        ButterKnife.bind(this);
        registerReceivers();
        setupViews();
    }

    /**
     * Registered for two broadcast events, and both are handled the same way.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = OrderManager.getInstance().getBasket();
            // Either no basket or zero products leaves nothing to check out, so the screen
            // finishes.
            if (basket == null) {
                //no basket, so just finish this
                finish();
            } else if (basket.getTotalProductsCount() == 0) {
                //no more items in basket, so just finish this
                finish();
            }
        }
    };

    private void registerReceivers() {
        // Registered on the application instance, so the matching unregister in onDestroy is what
        // ties the receiver to this activity's life.
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketStoreChanged);
        BroadcastHelper.register(NomNomApplication.getInstance(), basketReceiver, BroadcastEvent.BasketSubmitted);
    }

    private void setupViews() {
        continueButton.setOnClickListener(this);
        signUpLogInButton.setOnClickListener(this);
        setupTextWatchers();
        setupPhoneField();
        setToolbarTitle(getString(R.string.checkoutTitle));
        // Continue starts disabled, and afterTextChanged enables it once every field has text.
        setContinueEnabled(false);
        populateUser();
    }

    private void setupTextWatchers() {
        // The activity's own afterTextChanged recomputes the continue state on every edit to any
        // of the four fields.
        firstName.addTextChangedListener(this);
        lastName.addTextChangedListener(this);
        emailAddress.addTextChangedListener(this);
        phoneNumber.addTextChangedListener(this);
        firstName.addTextChangedListener(new ErrorClearingWatcher(firstName));
        lastName.addTextChangedListener(new ErrorClearingWatcher(lastName));
    }

    private void populateUser() {
        //Populate the form with the current User, if there is one
        User user = getCurrentUser();
        if (user != null) {
            firstName.setText(user.getFirstName());
            lastName.setText(user.getLastName());
            phoneNumber.setText(user.getContactNumber());
            fillEmail(user);
        }
    }

    private User getCurrentUser() {
        return null;
    }

    private void fillEmail(User user) {
        String email = null;

        email = user.communicationEmail();
        emailAddress.setText(email);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is checked here, so a one-letter email still enables continue;
        // validateAll catches it on click.
        boolean isFilled = isFormFilled();
        if (isFilled) {
            setContinueEnabled(true);
        } else {
            setContinueEnabled(false);
        }
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    public boolean isFormFilled() {
        boolean isFormFilled = false;
        isFormFilled = !firstName.getText().toString().isEmpty()
                && !lastName.getText().toString().isEmpty()
                && !phoneNumber.getText().toString().isEmpty()
                && !emailAddress.getText().toString().isEmpty();
        return isFormFilled;
    }

    public void setContinueEnabled(boolean enabled) {
        if (enabled) {
            // When continue is enabled, forward focus from the phone field goes to the button;
            // otherwise it goes to the toolbar, skipping the disabled button.
            phoneNumber.setNextFocusForwardId(continueButton.getId());
        } else {
            phoneNumber.setNextFocusForwardId(R.id.toolbar);
        }
        // Activated and enabled are set together so the button's look and its clickability stay in
        // step.
        continueButton.setActivated(enabled);
        continueButton.setEnabled(enabled);
    }

    private boolean validateAll() {
        // Every validator runs before the results are combined, so all invalid fields show their
        // errors at once instead of stopping at the first.
        boolean firstNameFilled = validateFirstName();
        boolean lastNameFilled = validateLastName();
        boolean emailFilled = validateEmail();
        boolean phoneFilled = validatePhone();
        return firstNameFilled && lastNameFilled && emailFilled && phoneFilled;
    }

    protected void setupPhoneField() {
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // The filter is given 10, the same length that validatePhone checks against.
        phoneNumber.setFilters(new InputFilter[]{new MaxLengthFilter(10)});
    }

    protected boolean validatePhone() {
        boolean validated = ValidationUtils.isValidLength(phoneNumber.getText().toString(), 10);
        if (!validated) {
            phoneNumber.setError(getString(R.string.validateNeedPhone));
        }
        return validated;
    }

    private boolean validateFirstName() {
        boolean validated = ValidationUtils.isNotEmpty(getFirstName());
        if (!validated) {
            firstName.setError(getString(R.string.validateNeedFirstName));
        }
        return validated;
    }

    private boolean validateLastName() {
        boolean validated = ValidationUtils.isNotEmpty(getLastName());
        if (!validated) {
            lastName.setError(getString(R.string.validateNeedLastName));
        }
        return validated;
    }

    private boolean validateEmail() {
        boolean validated = ValidationUtils.isValidEmail(getEmail());
        if (!validated) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
        }
        return validated;
    }

    private String getFirstName() {
        if (firstName.getText() != null) {
            return firstName.getText().toString();
        }
        return "";
    }

    private String getLastName() {
        if (lastName.getText() != null) {
            return lastName.getText().toString();
        }
        return "";
    }

    private String getEmail() {
        if (emailAddress.getText() != null) {
            return emailAddress.getText().toString();
        }
        return "";
    }

    private String getPhone() {
        if (phoneNumber.getText() != null) {
            return phoneNumber.getText().toString();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        if (v.equals(continueButton)) {
            if (validateAll()) {
                KeyboardUtils.hideKeyboard(this);
                // The User is built from the current field text only after validation has passed.
                User user = new User();
                user.setFirstName(getFirstName());
                user.setLastName(getLastName());
                user.setEmailAddress(getEmail());
                user.setContactNumber(getPhone());
                proceedWithUser(user);
            }
        } else if (v.equals(signUpLogInButton)) {
            // The sign-up tap is tracked before navigating, and this screen stays in the back
            // stack.
            Analytics.AnalyticsTracker.getInstance().trackSignUpTapped();
            ActivityNavigator.startActivity(this, WelcomeActivity.class);
        }
    }

    private void proceedWithUser(User user) {
        // The guest is stored through AppUtils, and this method neither finishes nor navigates.
        AppUtils.setGuestUser(this, user);
    }

    // region Lifecycle
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registrations made in onCreate.
        BroadcastHelper.unregister(NomNomApplication.getInstance(), basketReceiver);
    }
    // endregion
}

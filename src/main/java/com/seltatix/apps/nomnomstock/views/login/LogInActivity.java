/*
 * Runs the email-and-password sign-in screen. Text and focus listeners keep the log-in button
 * enabled only while both fields hold text, and they show validation errors. A click validates
 * both fields, locks the form and runs the login off the main thread; the background task fetches
 * the Firebase messaging token, logs in through SessionManager and records an analytics event. The
 * completion callback then checks SessionManager's logged-in state to choose the outcome: on
 * success it hands off to FacebookManager and finishes, and on failure it clears the session,
 * shows the error and makes the button clickable again. The single subscription is disposed before
 * each new login and in onDestroy.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.async.AsyncTasks;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.FontManager;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.Validator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.signup.BaseSignUpActivity;

import rx.Subscription;

public class LogInActivity extends BaseSignUpActivity implements TextWatcher {

    @BindView(R.id.successImage)
    ImageView successImage;
    @BindView(R.id.errorImage)
    ImageView errorImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;
    @BindView(R.id.passwordLabel)
    CustomTextInputLayout passwordLabel;
    @BindView(R.id.password)
    MaterialEditText password;
    @BindView(R.id.emailLabel)
    CustomTextInputLayout emailLabel;
    @BindView(R.id.show)
    TextView show;
    @BindView(R.id.logInButton)
    RelativeLayout logInButton;
    @BindView(R.id.logInButtonText)
    TextView logInButtonText;
    /**
     * Handle of the login in flight; replaced on each click and unsubscribed by
     * disposeSubscription, which leaves the reference in place.
     */
    Subscription subscription;
    /**
     * Tracks whether the password is shown as typed; showPassword flips it together with the
     * transformation method and the toggle's label.
     */
    Boolean passwordVisible = false;
    /**
     * Cleared by the field's first focus change of either kind, gaining or losing, so validation
     * is skipped only for that one event.
     */
    Boolean firstEmailFocus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        // Must run before the helpers below, since all of them dereference the bound view fields.
        ButterKnife.bind(this);

        // Listeners are attached before updateLoginState, so the initially empty fields leave the
        // button disabled and the window in pan mode.
        setupListeners();
        updateLoginState();
        applyFonts();
        AppUtils.showKeyboard(this, emailAddress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failed attempt leaves the error icon visible and a started attempt blanks the label,
        // so returning to the screen resets both.
        hideView(successImage);
        hideView(errorImage);
        setButtonText(getString(R.string.log_in));
        updateLoginState();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super detaches a login that is still running when the screen is
        // destroyed.
        disposeSubscription();
        super.onDestroy();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.logInTitle);
    }

    @Override
    protected String getSubtitle() {
        return "";
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    private void applyFonts() {
        // Both floating labels use the app's bold font once they collapse above their field.
        emailLabel.setCollapsedTypeface(FontManager.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        passwordLabel.setCollapsedTypeface(FontManager.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
    }

    private void setupListeners() {
        // Focus is cleared before the focus listener is attached, so this call cannot trigger
        // validation.
        emailAddress.clearFocus();
        // The activity watches both fields itself, and afterTextChanged treats an edit in either
        // field the same way.
        emailAddress.addTextChangedListener(this);
        emailAddress.setOnFocusChangeListener(emailFocusListener);

        password.addTextChangedListener(this);
        password.setOnFocusChangeListener(passwordFocusListener);
    }

    private void updateLoginState(){
        if(areFieldsFilled()){
            enableLoginButton();
            setAdjustResize();
        } else {
            disableLoginButton();
            setAdjustPan();
        }


    }

    View.OnFocusChangeListener emailFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The email field is validated on focus, except for the first time it gains it
            if (!firstEmailFocus && hasFocus) {
                validateEmail();
            }
            firstEmailFocus = false;
        }
    };

    View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Unlike the email field, this one validates every time it gains focus, including the
            // first.
            if (hasFocus) {validatePassword();}
        }
    };


    /**
     * Both validators run before the results are combined, so a click with two bad fields marks
     * both fields rather than stopping at the email.
     */
    private boolean isFormValid() {
        boolean validEmail = validateEmail();
        boolean validPass = validatePassword();

        return validEmail && validPass;
    }

    private boolean validateEmail() {
        // Sets and announces an error only on failure; this method never clears an earlier error.
        boolean valid = isEmailValid();
        if (!valid) {
            String emailErrorMsg = getString(R.string.validateNeedEmail);
            emailAddress.setError(emailErrorMsg);
            emailAddress.announceForAccessibility(emailErrorMsg);
        }
        return valid;
    }

    private boolean validatePassword() {
        boolean valid = isPasswordValid();
        if (!valid) {
            String passwordErrorMsg = getString(R.string.validateNeedPassword);
            password.announceForAccessibility(passwordErrorMsg);
            password.setError(passwordErrorMsg);
        }
        return valid;
    }

    /**
     * Checks only that both fields are non-empty; format and length are checked by the validators
     * on focus and on click.
     */
    private boolean areFieldsFilled(){
        return !TextUtils.isEmpty(emailAddress.getText())
                && !TextUtils.isEmpty(password.getText());
    }

    private boolean isEmailValid() {
        return Validator.isValidEmail(emailAddress.getText().toString());
    }

    /**
     * The only rule is a length check against Validator's bounds of 8 and 20; the method is
     * protected, so subclasses may replace it.
     */
    protected boolean isPasswordValid() {
        String passwordBlob = password.getText().toString();
        return Validator.hasValidLength(passwordBlob, 8, 20);
    }

    /**
     * Invalid input only marks the fields. Otherwise the form is locked step by step: the label is
     * blanked, the keyboard hidden, the spinner shown, both fields made read-only and the button
     * made unclickable, so the credentials cannot change while the request runs.
     */
    @OnClick(R.id.logInButton)
    public void onClick() {
        if(isFormValid()){
            setButtonText("");
            KeyboardUtils.hideKeyboard(this);
            hideView(errorImage);
            showLoadingView(progressBar);
            disableEditing(emailAddress);
            disableEditing(password);
            setLoginClickable(false);
            // Text is read on the main thread into finals that the background task captures, so
            // that task never touches the views.
            final String email = emailAddress.getText().toString();
            final String pass = password.getText().toString();

            disposeSubscription(); // Dispose any old subscription

            subscription = AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // The messaging token is sent along with the credentials and is null if none
                    // has been issued yet.
                    String token = FirebaseInstanceId.getInstance().getToken();
                    SessionManager.getInstance().logIn(email, pass, token);
                    // Reached only if logIn did not throw, so the event is recorded only for
                    // completed login calls.
                    AnalyticsTracker.getInstance().trackLogIn("Email/Pass");
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception ex) {
                    // Runs for both outcomes; the spinner is hidden and the fields are unlocked
                    // before the branch.
                    hideView(progressBar);
                    enableEditing(emailAddress);
                    enableEditing(password);
                    // Success is judged by the session state rather than by ex, so an exception
                    // thrown by the tracking call after a completed login still takes the success
                    // path.
                    if (SessionManager.getInstance().isLoggedIn()) {
                        showLoadingView(successImage);
                        FacebookManager.handleLogIn(LogInActivity.this, true, false);
                        LogInActivity.this.finish();
                    } else {
                        // On failure the button label stays blank until the text changes or the
                        // screen resumes.
                        SessionManager.getInstance().clearSession();
                        AppUtils.showError(LogInActivity.this, ex);
                        showLoadingView(errorImage);
                        setLoginClickable(true);
                    }
                }
            });

        }
    }

    @OnClick(R.id.show)
    public void showPassword() {
        // A null transformation method shows the password as typed, and a new
        // PasswordTransformationMethod masks it again. The toggle's text and spoken description
        // always name the next action.
        if (!passwordVisible) {
            password.setTransformationMethod(null);
            passwordVisible = true;
            show.setText(R.string.logInHide);
            show.setContentDescription(getString(R.string.hide_password));
        } else {
            password.setTransformationMethod(new PasswordTransformationMethod());
            passwordVisible = false;
            show.setText(R.string.logInShow);
            show.setContentDescription(getString(R.string.show_password));
        }
    }

    @OnClick(R.id.forgotPassword)
    public void forgotPassword() {
        ActivityNavigator.start(this, ForgotPasswordActivity.class);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {

        // Any edit in either field clears the result icons, restores the label that a login
        // attempt blanked and re-evaluates whether the button may be pressed.
        hideView(errorImage);
        hideView(successImage);
        setButtonText(getString(R.string.log_in));
        updateLoginState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to AppUtils, whatever its request code.
        AppUtils.handleActivityResult(this);
    }

    private void disposeSubscription(){
        if(subscription != null){
            subscription.unsubscribe();
        }
    }

    private void setAdjustResize(){
        // Resize mode shrinks the window to fit above the keyboard, while pan mode shifts it;
        // updateLoginState picks the mode from whether both fields are filled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setAdjustPan(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void enableLoginButton(){
        // Clickable and activated are set together here, unlike setLoginClickable, which changes
        // clickability alone.
        logInButton.setClickable(true);
        logInButton.setActivated(true);
    }

    private void disableLoginButton(){
        logInButton.setClickable(false);
        logInButton.setActivated(false);
    }

    private void setButtonText(String string){
        logInButtonText.setText(string);
    }

    private void showLoadingView(View view){
        // Used for the spinner and for both result icons; each call also announces the loading
        // string to accessibility services.
        view.setVisibility(View.VISIBLE);
        AppUtils.announce(this, getString(R.string.loading));
    }

    private void hideView(View view) {
        // INVISIBLE keeps the view's space in the layout, so showing and hiding the icons does not
        // shift the button.
        view.setVisibility(View.INVISIBLE);
    }

    private void setLoginClickable(Boolean clickable){
        logInButton.setClickable(clickable);
    }

    // The key listener is kept in the tag so editing can be restored later
    private void disableEditing(EditText edit) {
        // This overwrites any other tag the field held.
        edit.setTag(edit.getKeyListener());
        edit.setKeyListener(null);
    }

    /**
     * Must follow disableEditing on the same field: with no tag the field stays read-only, and a
     * tag of another type makes the cast throw.
     */
    private void enableEditing(EditText edit) {
        edit.setKeyListener((KeyListener) edit.getTag());
    }
}

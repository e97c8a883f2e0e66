/*
 * Runs the second and last step of sign-up: it collects a password, an optional birthday, email
 * and push opt-ins and a required favourite store, then saves the user object handed over by the
 * previous screen. The favourite store id is read from the "PrefFavStore" preference on each
 * resume, each text edit and each submit, and it decides whether the next button is shown. A tap
 * on next validates the password, may ask for confirmation when the store is in Texas, then saves
 * the user on a background task and reacts to the outcome in a completion callback. The birthday
 * fields hold today's date until the picker sets them, and only a picked date is sent.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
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
import com.seltatix.NomNomCoreSDK.Formatters.DateFormatter;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Services.MetadataService;
import com.seltatix.NomNomCoreSDK.Services.StoreService;
import com.seltatix.NomNomCoreSDK.Services.SessionManager;
import com.seltatix.NomNomCoreSDK.Utils.ErrorMessages;
import com.seltatix.NomNomCoreSDK.Utils.PreferenceHelper;
import com.seltatix.NomNomCoreSDK.Utils.TaskRunner;
import com.seltatix.NomNomUISDK.Utils.TypefaceManager;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.managers.AnalyticsManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.ParticipatingLocationsActivity;
import com.seltatix.apps.nomnomstock.views.generic.DatePickerHelper;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import logging.core.Logger;

/**
 * Acts as its own listener for picked dates, for edits to the password and birthday fields, and
 * for the email switch.
 */
public class SignUpSecondActivity extends BaseSignUpActivity implements DatePickerDialog.OnDateSetListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.passwordLabel)
    CustomTextInputLayout passwordLabel;

    @BindView(R.id.birthdayLabel)
    CustomTextInputLayout birthdayLabel;

    @BindView(R.id.emailSubscription)
    SwitchCompat emailSubscription;

    @BindView(R.id.pushNotifications)
    SwitchCompat pushNotifications;

    @BindView(R.id.birthday)
    MaterialEditText birthday;

    @BindView(R.id.password)
    MaterialEditText password;

    @BindView(R.id.nextBtn)
    RelativeLayout nextButton;

    @BindView(R.id.show)
    TextView show;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.successImage)
    ImageView successImage;

    @BindView(R.id.errorImage)
    ImageView errorImage;

    @BindView(R.id.nextButtonText)
    TextView nextButtonText;

    @BindView(R.id.selectFavLayout)
    RelativeLayout selectFavLayout;

    @BindView(R.id.selectFavText)
    TextView selectFavText;

    @BindView(R.id.selectFavTextTitle)
    TextView selectFavTextTitle;

    @BindView(R.id.requiredText)
    TextView requiredText;

    /**
     * Mirrors the email switch through onCheckedChanged and is the value signUp sends, while the
     * push opt-in is read straight from its switch.
     */
    boolean emailSubscribed = false;
    /**
     * Becomes true only in onDateSet; until then getBirthdayString returns null, so no birthday is
     * sent.
     */
    boolean dateSelected;

    /**
     * Month is zero-based, as Calendar uses it; all three start at today so the picker first opens
     * on today's date.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;

    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViews();
    }

    protected void setupViews() {
        setContentView(R.layout.activity_signup_second_screen);
        // Must run after setContentView and before any helper below touches a bound view field.
        ButterKnife.bind(this);
        // The listener is attached before setChecked(true), so if the switch starts unchecked the
        // change reaches onCheckedChanged and emailSubscribed becomes true.
        setupSwitchListeners();
        setupTextWatchers();
        initBirthdayToToday();
        setupLabelTypefaces();
        emailSubscription.setChecked(true);
        pushNotifications.setChecked(true);
    }

    @Override
    protected void onResume() {
        // Resets the result icons and the label, and re-reads the favourite store because the
        // preference may have changed while this screen was paused.
        super.onResume();
        hideView(successImage);
        hideView(errorImage);
        setNextButtonText(getString(R.string.signUpCreateAccount));
        updateNextButton();
        updateFavStoreView();
    }

    /**
     * An empty id shows the required hint; otherwise it looks up the cached store by the parsed id
     * and shows its trimmed address. A non-numeric id or a missing store or address is only logged
     * and leaves the text as it was.
     */
    private void updateFavStoreView(){
        String favStoreId = PreferenceHelper.getString("PrefFavStore", "");

        if (!favStoreId.isEmpty()) {
            selectFavTextTitle.setVisibility(View.VISIBLE);
            requiredText.setVisibility(View.GONE);
            try {
                Store store = StoreService.getInstance().getStore(Integer.parseInt(favStoreId), DataSource.CachedData);
                selectFavText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                selectFavText.setText(store.getAddress().getDescription().trim());
                selectFavText.setTypeface(TypefaceManager.getInstance().getTypeface(this, getString(R.string.fontAppRegular)));
                selectFavText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                selectFavText.setTextColor(ContextCompat.getColor(this, R.color.colorGrey10));
                // The spoken description joins the store name and address with a newline.
                selectFavText.setContentDescription(store.getName() + "\n" + store.getAddress().getDescription().trim());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }else {
            selectFavTextTitle.setVisibility(View.GONE);
            requiredText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.signUpSecondScreenTitle);
    }

    private void setupTextWatchers() {
        password.addTextChangedListener(this);
        birthday.addTextChangedListener(this);
    }

    private void setupLabelTypefaces() {
        passwordLabel.setCollapsedTypeface(TypefaceManager.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        birthdayLabel.setCollapsedTypeface(TypefaceManager.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
    }

    private void setupSwitchListeners() {
        emailSubscription.setOnCheckedChangeListener(this);
    }

    private User getSignUpUser() {
        // signUp fills this unwrapped object with the fields from this screen before saving it.
        return (User) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("user"));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        setNextButtonText(getString(R.string.signUpCreateAccount));
        hideView(errorImage);
        hideView(successImage);
        updateNextButton();
    }

    @Override
    protected boolean isStepIndicatorShown() {
        return true;
    }

    @Override
    protected String getStepLabel() {
        // Fixed label for the step indicator, since this is the last of two steps.
        return "2/2";
    }

    /**
     * The button stays hidden until the form is filled; the soft input mode resizes the window
     * while the button is visible and pans it while hidden.
     */
    private void updateNextButton() {
        if (isFormFilled()) {
            showNextButton();
            showKeyboardResize();
        } else {
            hideNextButton();
            hideKeyboardAdjustPan();
        }
    }

    private boolean isFormFilled() {
        String favStoreId = PreferenceHelper.getString("PrefFavStore", "");
        // Only a non-empty password and a stored favourite store are needed; the birthday is
        // optional and password rules are checked only on tap.
        return (!password.getText().toString().isEmpty() && !favStoreId.isEmpty());
    }

    private void showLoadingState() {
        setNextButtonText("");
        hideView(errorImage);
        hideView(successImage);
        showViewWithLoading(progressBar);
        // Disabling clicks keeps a second tap from starting another save while one is running.
        setNextButtonClickable(false);
    }

    @OnClick(R.id.nextBtn)
    public void onNextButtonClick() {
        if (isInputValid()) {
            checkLocationThenSignUp();
        } else {
            showLoadingState();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusPasswordFields();
                    hideView(progressBar);
                    showViewWithLoading(errorImage);
                }
            }, 500);
        }
    }

    private void focusPasswordFields() {
        // The label is focused first and the field last, so the field ends up holding focus.
        passwordLabel.setFocusable(true);
        passwordLabel.setFocusableInTouchMode(true);
        passwordLabel.requestFocus();

        password.setFocusable(true);
        password.setFocusableInTouchMode(true);
        password.requestFocus();
    }

    public void checkLocationThenSignUp() {
        // For a Texas store, the positive button proceeds with signUp and the negative button does
        // nothing, leaving the user on this screen.
        if (isFavStoreInTexas()) {
            AlertUtils.showTwoChoiceDialog(this, getString(R.string.texasLocationAlert),
                    getString(R.string.texasLocationHead),
                    getString(R.string.texas_location_dialog_positive_button_text),
                    (dialog, which) -> onTexasLocationConfirmed(dialog, which),
                    getString(R.string.texas_location_dialog_negative_button_text),
                    (dialog, which) -> noOpDialogClick(dialog, which), false);
        } else {
            signUp();
        }
    }

    private void onTexasLocationConfirmed(DialogInterface dialog, int which) {
        signUp();
    }

    private boolean isFavStoreInTexas() {
        String favStoreId = PreferenceHelper.getString("PrefFavStore", "");
        // Any failure to parse the id or load the store counts as not in Texas, so sign-up goes
        // ahead without the dialog.
        try {
            Store favStore = StoreService.getInstance().getStore(Integer.parseInt(favStoreId), DataSource.CachedData);
            if (AppUtils.isTexasStore(favStore)) return true;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }

    private static boolean hasCoarseLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
    }

    public void signUp() {
        // Enters the loading state before the checks below, and hides the keyboard so the result
        // icons are visible.
        showLoadingState();
        KeyboardUtils.hideKeyboard(this);
        final User user = getSignUpUser();
        user.setPassword(this.password.getText().toString());
        user.setBirthday(getBirthdayString());
        user.setEmailSubscription(emailSubscribed);
        user.setPushNotificationSubscription(pushNotifications.isChecked());
        final Activity activity = this;

        final String favStoreId = PreferenceHelper.getString("PrefFavStore", "");

        // Re-checks the store id because the preference can change after the button was shown;
        // without one, it only shows a message and saves nothing.
        if (!favStoreId.isEmpty()) {
            user.setFavouriteLocations(favStoreId);
        } else {
            String err_select_fav_store = getString(R.string.fav_loc_select_err_text);
            AlertUtils.showMessage(this, err_select_fav_store);
            return;
        }

        boolean hasLocationPermission = hasCoarseLocationPermission(activity);
        // The sign-up-started event is tracked only when coarse location permission is granted.
        if (hasLocationPermission) {
            AnalyticsTracker.Companion.getInstance().trackSignUpStarted();
        }

        // Runs off the UI thread; an exception from saveUser or any tracking call skips the rest
        // and reaches the completion callback.
        TaskRunner.execute(new TaskRunner.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().saveUser(user);
                AnalyticsTracker.Companion.getInstance().trackEvent("Email/Pass", false);
                if (pushNotifications.isChecked()) {
                    AnalyticsTracker.Companion.getInstance().trackPushNotificationOptIn();
                }
                if (emailSubscription.isChecked()) {
                    AnalyticsTracker.Companion.getInstance().trackEmailOptIn();
                }
            }
        }, new TaskRunner.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                hideView(progressBar);
                // Success needs both no exception and a logged-in session; with no exception but
                // no session, neither branch runs and only the spinner is hidden.
                final boolean loggedIn = (exception == null && SessionManager.getInstance().isLoggedIn());
                if (loggedIn) {
                    showViewWithLoading(successImage);
                    // After 1000 ms the stored store id is cleared so a later sign-up starts
                    // without one, the dashboard opens and this screen finishes.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PreferenceHelper.setString("PrefFavStore", "");
                            FacebookManager.openDashboard(SignUpSecondActivity.this, true,
                                    true);
                            finish();
                        }
                    }, 1000);
                } else if (exception != null) {
                    showViewWithLoading(errorImage);
                    // Re-enables the button so the user can retry after an error.
                    setNextButtonClickable(true);
                    if (exception instanceof PunchhException) {
                        PunchhException pe = (PunchhException) exception;
                        // An errorCode of 422 with subCode 1 shows the device-limit message
                        // instead of the generic error dialog.
                        if (pe.errorCode == 422 && pe.subCode == 1) {
                            AppUtils.showMessage(activity, activity.getString(R.string.signUpDeviceLimit));
                            return;
                        }
                    }

                    showErrorDialog(ErrorMessages.getMessage(exception));
                }
            }
        });
    }


    private static void noOpDialogClick(DialogInterface dialog, int which) {

    }

    /**
     * Closing the dialog hides the error icon and restores the button label.
     */
    private void showErrorDialog(String message) {
        AlertUtils.showAlert(this, message, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideView(errorImage);
                nextButtonText.setText(getString(R.string.signUpCreateAccount));
            }
        }, true);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Registered only on the email switch, so this always reflects that switch.
        emailSubscribed = isChecked;
    }

    protected boolean isInputValid() {
        return validatePassword();
    }

    protected boolean validatePassword() {
        String passwordString = password.getText().toString();
        // The password rules live in AppUtils.isValidPassword; on failure the hint text is shown
        // as the field error.
        boolean isValid = AppUtils.isValidPassword(passwordString);
        if (!isValid) {
            password.setError(getString(R.string.changePasswordNewHint));
        }
        return isValid;
    }

    @OnClick(R.id.birthday)
    public void showBirthdayDialog() {
        // Opens on the stored date: today at first, then the last picked date.
        DatePickerHelper.show(this, this, getString(R.string.dateSelectBDay),
                birthYear, birthMonth, birthDay);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        birthYear = year;
        birthMonth = month;
        birthDay = dayOfMonth;
        dateSelected = true;
        updateBirthdayField();
    }

    protected String getBirthdayString() {
        String birthdayString = null;
        if (dateSelected) {
            SimpleDateFormat formatter = DateFormatter.getFormatter("yyyy-MM-dd");
            // For year 1990, month 4 and day 7 this gives "1990-05-07", since Calendar months
            // start at 0.
            birthdayString = formatter.format(getBirthdayDate());
        }
        return birthdayString;
    }

    private void updateBirthdayField() {
        // Shows only month and day, such as "May 07" for month 4 and day 7 in an English locale,
        // and clears the floating label.
        SimpleDateFormat formatterMon = DateFormatter.getFormatter("MMMM dd");
        String formattedMon = formatterMon.format(getBirthdayDate());
        birthday.setText(formattedMon);
        birthday.setFloatingLabelText("");
    }


    private Date getBirthdayDate() {
        // Starts from the current instant, so the time of day comes from the clock and only year,
        // month and day are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, birthYear);
        calendar.set(Calendar.MONTH, birthMonth);
        calendar.set(Calendar.DATE, birthDay);
        return calendar.getTime();
    }

    protected void initBirthdayToToday() {
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR);
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick(R.id.show)
    public void showPassword() {
        // A null transformation shows the password as plain text; a new
        // PasswordTransformationMethod masks it again.
        if (!passwordVisible) {
            password.setTransformationMethod(null);
            passwordVisible = true;
            show.setText(R.string.logInHide);
            show.setContentDescription(getResources().getString(R.string.hide_password));
        } else {
            password.setTransformationMethod(new PasswordTransformationMethod());
            passwordVisible = false;
            show.setText(R.string.logInShow);
            show.setContentDescription(getResources().getString(R.string.show_password));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    private void showKeyboardResize() {
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void hideKeyboardAdjustPan() {
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setClickable(true);
        nextButton.setActivated(true);
    }

    private void hideNextButton() {
        nextButton.setVisibility(View.GONE);
    }

    private void setNextButtonText(String text) {
        nextButtonText.setText(text);
    }

    /**
     * Each call also shows the loading message, including when the success or error icon is shown.
     */
    private void showViewWithLoading(View view) {
        view.setVisibility(View.VISIBLE);
        AppUtils.showMessage((Context) this, getString(R.string.loading));
    }

    private void hideView(View view) {
        // INVISIBLE keeps the view's space so the button layout does not shift.
        view.setVisibility(View.INVISIBLE);
    }

    private void setNextButtonClickable(Boolean isClickable) {
        nextButton.setClickable(isClickable);
    }

    @OnClick(R.id.selectFavLayout)
    public void showStoresForFavLocation() {
        openFavStoreSelection(false);
    }

    /**
     * Tries cached metadata first. On the first failure it loads metadata over the network and
     * comes back here with true; a failure after that offers a retry dialog instead, so further
     * attempts happen only when the user asks.
     */
    private void openFavStoreSelection(boolean didPreviouslyFetch) {
        boolean metadataLoaded = true;
        try {
            MetadataService.getInstance().fetchMetadata(DataSource.CachedData);
        } catch (Exception e) {
            Logger.logException(e);
            metadataLoaded = false;
            if (!didPreviouslyFetch) {
                fetchStoreMetadata();
                return;
            }
        }

        if (!metadataLoaded) {
            AlertUtils.showTwoChoiceDialog(this,
                    getString(R.string.alert_meta_data_for_fav_stores),
                    null,
                    getString(R.string.tryAgain),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fetchStoreMetadata();
                        }
                    },
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    },
                    false);
        } else if (metadataLoaded) {
            // Tracks the event and opens the store list only once metadata is available.
            AnalyticsManager.Companion.getInstance().trackEvent(AnalyticsManager.AnalyticsEvent.TRACE_SIGNUP_FAV_LOCATION);
            ParticipatingLocationsActivity.start(this, false);
        }
    }

    private void fetchStoreMetadata() {
        // Shows a loading dialog with no text; the callback dismisses it and re-enters with true
        // so a second failure shows the dialog instead of fetching again.
        LoadingDialog.show(this, "");
        DataManager.loadMetadata(new DataManager.MetadataLoadCallback() {
            @Override
            public void onLoaded() {
                LoadingDialog.dismiss();
                openFavStoreSelection(true);
            }
        });
    }

}

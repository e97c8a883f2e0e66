/*
 * Collects a rating and a message with the sender's name, email and phone, and sends them through
 * FeedbackManager. Guests see and fill every field. For a signed-in user the fields are prefilled,
 * and email and phone are locked. The activity is itself the text watcher for five fields and the
 * rating bar's listener, and each change re-runs updateSubmitState, which enables sending only
 * while isFormComplete holds. Sending validates the fields and submits on a background task behind
 * a loading dialog. On success it shows a store-review dialog for high ratings or a thank-you
 * alert for the rest.
 */
package com.seltatix.apps.nomnomstock.views.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.FeedbackRequest;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.data.DataSource;
import com.seltatix.NomNomCoreSDK.managers.ConfigManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.NameTextWatcher;
import com.seltatix.NomNomUISDK.Utils.TextLinkUtils;
import com.seltatix.NomNomUISDK.Utils.TypefaceHelper;
import com.seltatix.NomNomUISDK.Utils.UiUtils;
import com.seltatix.NomNomUISDK.Utils.ValidationUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.FeedbackManager;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.utils.MaxLengthFilter;
import com.seltatix.apps.nomnomstock.views.dialog.FeedbackDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

import logging.util.Logger;

public class FeedbackActivity extends BaseActivity implements TextWatcher, RatingBar.OnRatingBarChangeListener {

    @BindView(com.selnonex.dairyqueen.production.R.id.firstName)
    EditText firstNameEditText;
    @BindView(com.selnonex.dairyqueen.production.R.id.lastName)
    EditText lastNameEditText;
    @BindView(R.id.sendFeedback)
    Button sendFeedback;
    @BindView(R.id.feedbackSeekBar)
    RatingBar seekbar;
    @BindView(com.selnonex.dairyqueen.production.R.id.emailAddress)
    MaterialEditText emailEditText;
    @BindView(R.id.emailLabel)
    CustomTextInputLayout emailLabel;
    @BindView(R.id.guestPhoneNumberLabel)
    CustomTextInputLayout guestPhoneNumberLabel;
    @BindView(R.id.feedbackMessageLabel)
    CustomTextInputLayout feedbackMessageLabel;
    @BindView(R.id.firstNameLabel)
    CustomTextInputLayout firstNameLabel;
    @BindView(R.id.lastNameLabel)
    CustomTextInputLayout lastNameLabel;
    @BindView(R.id.guestPhoneNumber)
    MaterialEditText guestPhoneNumberEditText;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.feedbackMessage)
    MaterialEditText feedbackMessage;
    @BindView(R.id.restaurantFeedbackLinkText)
    TextView restaurantFeedbackLinkText;
    /**
     * Replaced in loadMaxRating with half the maximum rating; showFeedbackResult compares the
     * final rating against it.
     */
    private float neutralThreshold = 3;
    /**
     * Kept as the maximum when the configured value cannot be read.
     */
    private int maxRating = 5;
    /**
     * The initial progress applied in loadMaxRating, before onCreate sets the rating to 4.
     */
    private int currentRating = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Views must be bound before this call and every helper below, since they all use the
        // bound fields.
        applyLabelFonts();
        setActionBarTitle(getString(R.string.feedbackTitle));

         loadMaxRating();

        setGuestFieldsVisibility();

        addFormWatchers();
        addNameValidationWatchers();
        configurePhoneField();

        prefillUserFields();

        // Progress is still 0 here, so the button starts disabled. Setting the rating to 4 just
        // below notifies the listener bound in loadMaxRating, which re-evaluates the form.
        updateSubmitState();

        setupFeedbackLink();
        seekbar.setRating(4);
        seekbar.setContentDescription(getString(R.string.adaFeedbackRating, 4));
    }

    private void loadMaxRating() {

        try {
            // Any exception is logged and the default of 5 is kept, so the screen still opens.
            maxRating = ConfigManager.getInstance().getConfig(DataSource.CachedData).getMaxRating();
        } catch (Exception e) {
            Logger.error(e);
        }
        bindRatingListener();
        seekbar.setMax(maxRating);
        seekbar.setProgress(currentRating);
        // maxRating / 2 is integer division done before the float assignment. A maximum of 5 gives
        // 2, so ratings 3 to 5 count as positive; a maximum of 4 also gives 2, so only 3 and 4 do.
        neutralThreshold = maxRating / 2;
    }

    private void bindRatingListener() {
        seekbar.setOnRatingBarChangeListener(this);
    }

   @Override
    public void onRatingChanged(final RatingBar ratingBar, float rating, final boolean fromUser) {
        updateSubmitState();
        seekbar.announceForAccessibility(getString(R.string.adaFeedbackRating, (int) rating));

    }

    /**
     * Only afterTextChanged does any work; this callback and the next one exist because the
     * interface requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Returns the bar's integer progress rather than its float rating. This value goes into the
     * request and into analytics.
     */
    private int getRating() {
        return  seekbar.getProgress();
    }

    @OnClick(R.id.sendFeedback)
    public void sendFeedback() {
        UiUtils.hideKeyboard(this);
        submitFeedback();
    }

    /**
     * The session is read on every call, so each check reflects the current sign-in state; null
     * means the sender is a guest.
     */
    private User getCurrentUser() {
        if (SessionManager.getInstance().getUser() != null) {
            return SessionManager.getInstance().getUser();
        } else {
            return null;
        }
    }

    public void showFeedbackResult() {
        // With the default maximum of 5 the threshold is 2.0, so a rating of 3 opens
        // FeedbackDialog and a rating of 2 shows the alert.
        int rating = seekbar.getProgress();
        if (rating > neutralThreshold) {
            new FeedbackDialog(this).show();
        } else {

            // The alert's button dismisses it and then leaves the screen through onBackPressed.
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBackPressed();
                }
            };

            AlertUtils.showAlert(this, getString(R.string.feedbackNeutralThanks), getString(R.string.feedbackThanks), onClickListener, false);
        }
    }

    private void applyLabelFonts() {
        // Each label gets the app's bold font for its collapsed, floating state, looked up by the
        // same string resource.
        emailLabel.setCollapsedTypeface(TypefaceHelper.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        firstNameLabel.setCollapsedTypeface(TypefaceHelper.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        lastNameLabel.setCollapsedTypeface(TypefaceHelper.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        guestPhoneNumberLabel.setCollapsedTypeface(TypefaceHelper.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
        feedbackMessageLabel.setCollapsedTypeface(TypefaceHelper.getInstance().getTypeface(this, getString(R.string.fontAppBold)));
    }

    private void prefillUserFields() {
        User user = getCurrentUser();
        // Guests get nothing prefilled. A null contact number is replaced with an empty string
        // before it is set.
        if (user != null) {
            firstNameEditText.setText(user.getFirstName());
            lastNameEditText.setText(user.getLastName());
            emailEditText.setText(user.communicationEmail());
            String phoneNumber = "";
            if (user.getContactNumber() != null) {
                phoneNumber = user.getContactNumber();
            }
            guestPhoneNumberEditText.setText(phoneNumber);
            // Email and phone come from the account and are made read-only, with a lock icon in
            // the right-hand drawable slot; the name fields stay editable.
            AppUtils.makeReadOnly(guestPhoneNumberEditText);
            AppUtils.makeReadOnly(emailEditText);
            guestPhoneNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lock, 0);
            emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lock, 0);
        }
    }

    private void submitFeedback() {
        // Nothing is sent when validation fails; each failing field already shows its own error.
        if (validateForm()) {
            User currentUser = getCurrentUser();
            // The loading dialog stays up until the completion callback dismisses it, on both
            // success and failure.
            LoadingDialog.show(this, getString(R.string.feedbackStatus));
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {

                    FeedbackRequest feedbackRequest = new FeedbackRequest();
                    feedbackRequest.setRating(getRating());
                    feedbackRequest.setMessage(feedbackMessage.getText().toString());
                    // Non-digits are stripped, so a formatted entry such as (123) 456-7890 is sent
                    // as 1234567890.
                    String guestPhoneNumber = guestPhoneNumberEditText.getText().toString().replaceAll("[^\\d]+", "");
                    FeedbackManager.submit(feedbackRequest, firstNameEditText.getText().toString(), lastNameEditText.getText().toString(), emailEditText.getText().toString(), guestPhoneNumber);
                }
            }, new AsyncTasks.CompletionCallback() {
                @Override
                public void run(Exception error) {
                    // The callback handles both outcomes: an error is shown through AppUtils,
                    // while success shows the result and records the rating with analytics.
                    LoadingDialog.dismiss();
                    if (error != null) {
                        AppUtils.showError(FeedbackActivity.this, error);
                    } else {
                        showFeedbackResult();
                        AnalyticsTracker.Companion.getInstance().trackFeedbackRating(getRating());
                    }
                }
            });
        }
    }

    private void setGuestFieldsVisibility() {
        // Name and phone fields are made visible only for guests; the message field is shown for
        // everyone.
        if (getCurrentUser() == null) {
            firstNameLabel.setVisibility(View.VISIBLE);
            lastNameLabel.setVisibility(View.VISIBLE);
            guestPhoneNumberLabel.setVisibility(View.VISIBLE);
        }
        feedbackMessageLabel.setVisibility(View.VISIBLE);
    }

    private void updateSubmitState() {
        if (this.isFormComplete()) {
            sendFeedback.setActivated(true);
            sendFeedback.setEnabled(true);
            // A complete form sets the window to resize when the keyboard opens; an incomplete one
            // sets it to pan.
            setInputAdjustResize();
        } else {
            sendFeedback.setActivated(false);
            sendFeedback.setEnabled(false);
            setInputAdjustPan();
        }
    }

    private void addNameValidationWatchers() {
        // These run alongside the activity's own watchers from addFormWatchers, so each name field
        // has two listeners.
        firstNameEditText.addTextChangedListener(new NameTextWatcher(firstNameEditText));
        lastNameEditText.addTextChangedListener(new NameTextWatcher(lastNameEditText));
    }

    private void addFormWatchers() {
        // All five fields report to afterTextChanged, which re-checks completeness on every edit.
        firstNameEditText.addTextChangedListener(this);
        lastNameEditText.addTextChangedListener(this);
        emailEditText.addTextChangedListener(this);
        feedbackMessage.addTextChangedListener(this);
        guestPhoneNumberEditText.addTextChangedListener(this);
    }

    protected void configurePhoneField() {
        // The formatting watcher inserts separators as the user types, and MaxLengthFilter(10)
        // limits the entry. submitFeedback later strips the separators back out.
        guestPhoneNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        guestPhoneNumberEditText.setFilters(new InputFilter[]{new MaxLengthFilter(10)});
    }

    protected boolean validateForm() {
        // Every validator runs before the results are combined, so all invalid fields get their
        // error at once instead of stopping at the first.
        boolean valid = true;
        boolean isFirstNameValid = validateFirstName();
        boolean isLastNameValid = validateLastName();
        boolean isEmailValid = validateEmail();
        boolean isPhoneValid = validatePhone();
        valid = isFirstNameValid && isLastNameValid && isEmailValid && isPhoneValid;
        return valid;
    }

    private boolean validateFirstName() {
        boolean isValid = ValidationUtils.isValidName(firstNameEditText.getText().toString());
        if (!isValid) {
            firstNameEditText.setError(getString(R.string.validateNeedFirstName));
        }
        return isValid;
    }

    private boolean validateLastName() {
        boolean isValid = ValidationUtils.isValidName(lastNameEditText.getText().toString());
        if (!isValid) {
            lastNameEditText.setError(getString(R.string.validateNeedLastName));
        }
        return isValid;
    }

    protected boolean validateEmail() {
        boolean isValid = ValidationUtils.isValidEmail(emailEditText.getText().toString());
        if (!isValid) {
            emailEditText.setError(getString(R.string.validateNeedEmail));
        }
        return isValid;
    }

    protected boolean validatePhone() {
        boolean isValid = true;
        String phoneNumber = guestPhoneNumberEditText.getText().toString();
        // An empty phone passes validation here. isFormComplete still requires it to be non-empty
        // for guests before the button is enabled.
        if (!phoneNumber.isEmpty()) {
            isValid = ValidationUtils.isValidPhone(phoneNumber, 10);
        }
        return isValid;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateSubmitState();
    }

    /**
     * Checks only that every required text field is non-empty and the rating is non-zero. The
     * phone is required only for guests. Content is checked later in validateForm.
     */
    private boolean isFormComplete() {
        // isNeutralRating here only means a zero rating; it is unrelated to the neutralThreshold
        // used by showFeedbackResult.
        return  (!firstNameEditText.getText().toString().isEmpty())
                && (!lastNameEditText.getText().toString().isEmpty())
                && (!emailEditText.getText().toString().isEmpty())
                && (!isNeutralRating())
                && (getCurrentUser() != null || !guestPhoneNumberEditText.getText().toString().isEmpty())
                && (!feedbackMessage.getText().toString().isEmpty());
    }

    private Boolean isNeutralRating() {
        // Only a progress of exactly 0 counts as neutral; any rating from 1 upward passes.
        if (seekbar.getProgress() == 0) {
            return true;
        }
        return false;
    }

    private void setInputAdjustResize() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setInputAdjustPan() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void setupFeedbackLink() {

        String linkText = getString(R.string.restaurantFeedbackLink);
        // Tapping the linked text opens restaurant feedback through LinkNavigator.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LinkNavigator.openRestaurantFeedback(FeedbackActivity.this);
            }
        };

        TextLinkUtils.setClickableSpan(restaurantFeedbackLinkText,linkText,clickableSpan);
    }
}

/*
 * Final sign-up step: it takes the User from the "user" extra and adds the typed referral code,
 * push opt-in and any saved favourite store. It then calls SessionManager in the background to
 * either complete a registration or create a new account, depending on the "completeRegistration"
 * extra. While the request runs, the button is cleared and made unclickable. On success it shows a
 * tick, tracks analytics and opens home one second later. On failure it shows an error icon and an
 * alert, and makes the button clickable again.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.services.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.Error;
import com.seltatix.NomNomCoreSDK.utils.Preferences;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.FontUtils;
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

import org.parceler.Parcels;

/**
 * This screen gets the referral code and does the actual signUp call depending on full registration activity
 */
public class SignUpThirdActivity extends BaseSignUpActivity {
    @BindView(R.id.referralCodeLabel)
    CustomTextInputLayout referralCodeLabel;
    @BindView(R.id.referralCode)
    MaterialEditText referralCode;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.successImage)
    ImageView successImage;
    @BindView(R.id.errorImage)
    ImageView errorImage;
    @BindView(R.id.signUpButtonText)
    TextView signUpButtonText;
    @BindView(R.id.signUpButton)
    RelativeLayout signUpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    protected void initViews() {
        setContentView(R.layout.activity_signup_third_screen);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout, and a missing required view throws.
        ButterKnife.bind(this);
        setTitleText("");
        // Must run after binding, because it uses the bound referralCodeLabel.
        applyLabelFont();
    }

    @Override
    protected String getProgressText() {
        // Completing a registration takes two steps, so this screen is step 2 of 2; a full sign-up
        // takes three.
        return isCompleteRegistration() ? "2/2" : "3/3";
    }


    /**
     * setup bold app font for the collapsed label
     */
    private void applyLabelFont() {
        final FontUtils fontUtils = FontUtils.getInstance();
        // The collapsed label is the one that floats above a filled field; its bold font is looked
        // up by the resource name in fontAppBold.
        referralCodeLabel.setCollapsedTypeface(fontUtils.getTypeface(this, getString(R.string.fontAppBold)));
    }

    @OnClick(R.id.signUpButton)
    public void createAccount() {
        // The label is blanked while the spinner shows; dismissing the error alert puts it back.
        setButtonText("");
        KeyboardUtils.hideKeyboard(this);
        hideView(errorImage);
        showProgress(progressBar);
        // Blocks a second submit while the request runs; only the failure path makes it clickable
        // again.
        setButtonEnabled(false);
        final User user = getSignUpUser();
        user.setInviteCode(getReferralCode());
        user.setPushNotificationSubscription(true);
        // An empty default means no favourite store is stored, so favourite locations stay as they
        // are.
        final String storeId = Preferences.getString("PrefFavStore", "");
        if (!storeId.isEmpty()) {
            user.setFavouriteLocations(storeId);
        }
        // The first runnable does the network call and may throw; the completion callback then
        // gets that exception, or null.
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                if (isCompleteRegistration()) {
                    SessionManager.getInstance().completeRegistration(user);
                } else {
                    SessionManager.getInstance().signUp(user);
                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception exception) {
                hideView(progressBar);
                // Success needs both no exception and a session that reports logged in afterwards.
                if (exception == null && SessionManager.getInstance().isLoggedIn()) {
                    showProgress(successImage);
                    // Analytics label the method "FB" or "Email/Pass"; the referral event also
                    // carries the user's email and is sent only when a code was typed.
                    if (user.isFacebookUser()) {
                        AnalyticsTracker.getInstance().trackSignUp("FB", hasReferralCode());
                        if (hasReferralCode())
                            AnalyticsTracker.getInstance().trackReferralCode(user.getEmailAddress(), "FB", getReferralCode());
                    } else {
                        AnalyticsTracker.getInstance().trackSignUp("Email/Pass", hasReferralCode());
                        if (hasReferralCode())
                            AnalyticsTracker.getInstance().trackReferralCode(user.getEmailAddress(), "Email/Pass", getReferralCode());
                    }
                    // The one-second delay keeps the success image on screen; finishing afterwards
                    // drops this screen, so Back from home does not return here.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissLoading();
                            FacebookManager.launchHome(SignUpThirdActivity.this, true, true);
                            finish();
                        }
                    }, 1000);
                } else if (exception != null) {
                    // showProgress also announces the loading text for this error icon.
                    showProgress(errorImage);
                    showError(Error.getErrorMessage(exception));
                    setButtonEnabled(true);
                }
            }
        });
    }

    private Boolean hasReferralCode() {
        // The text is not trimmed, so a code of "  " counts as present and is tracked.
        return getReferralCode() != null && !getReferralCode().isEmpty();
    }

    private void showError(String message) {
        // Tapping the alert button hides the error icon and restores the "create account" label.
        AlertUtils.showAlert(this, message, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                hideView(errorImage);
                setButtonText(getString(R.string.signUpCreateAccount));
            }
        }, true);
    }

    private User getSignUpUser() {
        // Parceler unwraps the user that was stored under "user"; the extra must exist, or
        // getParcelable yields null.
        Parcelable userParcelable = ActivityNavigator.getExtras(this).getParcelable("user");
        return (User) Parcels.unwrap(userParcelable);
    }

    private boolean isCompleteRegistration() {
        // A missing extra reads as false, so the screen falls back to the full sign-up call.
        return ActivityNavigator.getExtras(this).getBoolean("completeRegistration");
    }

    @Override
    protected String getSubtitle() {
        return "  ";
    }

    @Override
    protected boolean useBackButton() {
        return true;
    }

    private String getReferralCode() {
        // Returns the raw field text, untrimmed.
        return referralCode.getText().toString();
    }

    private void setButtonText(final String text) {
        signUpButtonText.setText(text);
    }

    /**
     * show the passed view and announce the loading message
     */
    private void showProgress(final View view) {
        view.setVisibility(View.VISIBLE);
        AppUtils.announceMessage(this, getString(R.string.loading));
    }

    private void hideView(final View view) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE, so nearby views don't shift
        // when it toggles.
        view.setVisibility(View.INVISIBLE);
    }

    private void setButtonEnabled(final Boolean enabled) {
        // Only clickability changes; setEnabled is not called, so the view's enabled state stays
        // as it was.
        signUpButton.setClickable(enabled);
    }
}

/*
 * Entry screen offering sign-up, log-in, Facebook log-in or continuing as a guest. Intent extras
 * decide which alerts appear at creation: forced logout, metadata that failed to download, or a
 * metadata error. A receiver registered in onCreate and removed in onDestroy closes the screen
 * when a "BRSessionCreated" broadcast arrives. Facebook results come back through onActivityResult
 * to the manager created when the login started.
 */
package com.seltatix.apps.nomnomstock.views.welcome;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.events.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.PreferencesHelper;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.SpanUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.analytics.tracking.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.LinkNavigator;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.login.LogInActivity;
import com.seltatix.apps.nomnomstock.views.signup.SignUpFirstActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.termsAndConditions)
    TextView termsAndConditions;
    /**
     * Built in the constructor so that it already exists when onCreate registers it.
     */
    BroadcastReceiver sessionReceiver;
    /**
     * Created anew for each Facebook login attempt and kept so onActivityResult can pass results
     * to it; null until the first attempt.
     */
    private FacebookManager facebookManager;

    public WelcomeActivity() {
        super();
        sessionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                finish();
            }
        };
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public static void start(Activity activity, boolean showError, boolean isMetaDownloaded) {
        // A null or finishing caller is ignored, so no screen is started from a dying activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        // This method puts no "shouldShowAnimation" key into the bundle.
        bundle.putBoolean("showError", showError);
        bundle.putBoolean("isMetaDownloaded", isMetaDownloaded);
        ActivityNavigator.startWithExtras(activity, WelcomeActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        applyTransitionAnimation();
        // The receiver is registered before the alerts are shown, so a session created while an
        // alert is open still closes the screen.
        registerSessionReceiver();
        setupTermsLinks();
        showForceLogoutAlert();
        showMetaAlerts();
    }

    private boolean shouldShowAnimation() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        // A missing key gives false, which means no custom transition.
        return bundle.getBoolean("shouldShowAnimation");
    }

    private void applyTransitionAnimation() {
        if (shouldShowAnimation()) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    private void showMetaAlerts() {
        boolean showError = getIntent().getBooleanExtra("showError", false);
        // The defaults mean that a launch with no extras shows neither alert: showError defaults
        // to false and isMetaDownloaded to true.
        boolean isMetaDownloaded = getIntent().getBooleanExtra("isMetaDownloaded", true);

        // A failed download takes priority over showError. OK starts a background
        // DataManager.refresh, and Cancel closes this screen.
        if (!isMetaDownloaded) {
            AlertUtils.showConfirmation(WelcomeActivity.this, getString(R.string.alert_meta_not_downloaded), null
                    , getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AsyncTasks.executeInBackground(new AsyncTasks.ThrowingRunnable() {
                                @Override
                                public void run() throws Exception {
                                    DataManager.refresh();
                                }
                            });
                        }
                    }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            WelcomeActivity.this.finish();
                        }
                    }, false);
        } else if (showError) {
            AlertUtils.showMessage(this, getString(R.string.errorMetaAlert));
        }
    }

    private void showForceLogoutAlert() {
        // Only an intent carrying "isForceLogout" set to true shows this alert; start does not set
        // it.
        if (getIntent().getBooleanExtra("isForceLogout", false)) {
            AlertUtils.showMessage(this, getString(R.string.errorLoggingAlert));
        }
    }

    @OnClick(R.id.signUp)
    public void signUp() {
        ActivityNavigator.start(this, SignUpFirstActivity.class);
    }

    @OnClick(R.id.logIn)
    public void loginPressed() {
        ActivityNavigator.start(this, LogInActivity.class);
    }

    @OnClick(R.id.continueAsGuest)
    public void continueAsGuest() {
        AppUtils.updateSession(this, false, true);
        // The preference defaults to true, so the first guest continue tracks event 3 and stores
        // false; every later one tracks event 0.
        if (PreferencesHelper.getBoolean("isShowingWelcomeFirstTime", true)) {
            AnalyticsTracker.getInstance().trackEvent(3);
            PreferencesHelper.putBoolean("isShowingWelcomeFirstTime", false);
        } else {
            AnalyticsTracker.getInstance().trackEvent(0);
        }
        finish();
    }

    @OnClick(R.id.loginWithFb)
    public void connectWithFb() {
        facebookManager = new FacebookManager();
        facebookManager.login(WelcomeActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 8100 comes back OK with "isFacebook" set, a fresh Facebook login starts.
        // Any other result clears the pending login and is handed to the Facebook manager, if one
        // has been created in this instance.
        if (requestCode == 8100 && resultCode == RESULT_OK) {
            boolean isFacebook = data.getBooleanExtra("isFacebook", false);
            if (isFacebook) {
                facebookManager = new FacebookManager();
                facebookManager.login(this);
            }
        } else {
            AppUtils.clearPendingLogin(this);
            if (facebookManager != null) {
                facebookManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Closes this screen once a session has been created.
     */
    private void registerSessionReceiver() {
        BroadcastUtils.register(this, sessionReceiver, "BRSessionCreated");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the counterpart of registerSessionReceiver in onCreate, so the receiver is not
        // left registered after the screen is destroyed.
        BroadcastUtils.unregister(this, sessionReceiver);
    }

    private void setupTermsLinks() {
        String text = getString(R.string.disclaimer_welcome);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LinkNavigator.openPrivacyPolicy(WelcomeActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlining is turned off for both links, so they keep the span's default colour
                // but show no underline.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LinkNavigator.openTermsOfService(WelcomeActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The spans go to SpanUtils in the order privacy first, then terms.
        List<ClickableSpan> clickableSpans = new ArrayList<>();
        clickableSpans.add(privacySpan);
        clickableSpans.add(termsSpan);
        SpanUtils.setClickableSpans(termsAndConditions, text, clickableSpans);
    }
}

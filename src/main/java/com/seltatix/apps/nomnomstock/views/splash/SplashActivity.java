/*
 * Launch screen that decides where the user goes first. After DataManager starts, two early exits
 * are tried. A push tap from a logged-in user goes to the dashboard, and a launcher tap into an
 * already-running task navigates at once. Otherwise it binds views, loads the stored session,
 * refreshes data and navigates. A logged-in user goes home at once; anyone else goes to onboarding
 * or welcome after two seconds. Each path that leaves the screen finishes it.
 */
package com.seltatix.apps.nomnomstock.views.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.services.SessionManager;
import com.seltatix.NomNomCoreSDK.utils.Preferences;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingActivity;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;
import timber.log.Timber;

/**
 * This is the first page to render. Here we check if the user is logged in.
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.progressSpinner)
    ProgressBar progressSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DataManager.initialize();
        // Both early exits return before binding, session loading and data refresh.
        if (handlePushNotification()) {
            return;
        }
        if (handleLauncherIntent()) {
            return;
        }
        ButterKnife.bind(this);
        initCoreSdk();
        DataManager.refreshData();
        navigateNext();
    }

    @Override
    protected boolean useFullScreen() {
        return true;
    }

    private boolean handlePushNotification() {
        Intent intent = getIntent();
        if (intent != null) {
            // The notificationId may be null when absent; it is forwarded unchanged.
            boolean isPushNotification = intent.getBooleanExtra("isPushNotification", false);
            String notificationId = intent.getStringExtra("notificationId");
            if (isPushNotification && SessionManager.getInstance().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("openRewards", true);
                bundle.putString("notificationId", notificationId);
                // The dashboard gets "openRewards" set to true along with the notification id.
                ActivityNavigator.startActivityWithExtras(this, DashboardActivity.class, bundle);
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean handleLauncherIntent() {
        // If this activity is not the task root but got a launcher MAIN intent, the task already
        // holds activities, which is the case when the app icon is tapped while the app is
        // running.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            navigateNext();
            return true;
        }
        return false;
    }

    private void initCoreSdk() {
        try {
            SessionManager.getInstance().loadSession();
        } catch (Exception exception) {
            // A failed session load is logged, and the session is cleared.
            Timber.e(exception);
            if (SessionManager.getInstance() != null)
                SessionManager.getInstance().clearSession();
        }
    }

    private void navigateNext() {
        if (SessionManager.getInstance().isLoggedIn()) {
            FacebookManager.launchHome(this, false, false);
            // Passing 0, 0 turns off the transition animation.
            overridePendingTransition(0, 0);
            finish();
        } else {
            // Logged-out users see the splash for 2000 ms before moving on.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag defaults to false, so onboarding is shown until something stores
                    // "shownOnBoarding" as true.
                    if (!Preferences.getBoolean("shownOnBoarding", false)) {
                        ActivityNavigator.startActivity(SplashActivity.this, OnBoardingActivity.class);
                    } else {
                        ActivityNavigator.startActivity(SplashActivity.this, WelcomeActivity.class);
                    }
                    overridePendingTransition(0, 0);
                    // Finishing removes the splash from the back stack.
                    finish();
                }
            }, 2000L);
        }
    }
}

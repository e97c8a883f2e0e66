package com.seltatix.apps.nomnomstock.managers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.seltatix.NomNomCoreSDK.Managers.SessionManager;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.ParticipatingLocationsActivity;

import java.util.Arrays;

/**
 * Facebook log-in: asks Facebook for the member's email and profile, then signs in at the loyalty
 * server with the Facebook token. The static helpers take the member home once signed in.
 */
public class FacebookManager {
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public void login(final Activity activity) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                signIn(activity, result.getAccessToken());
            }

            @Override
            public void onCancel() {
                AppUtils.clearPendingLogin(activity);
            }

            @Override
            public void onError(FacebookException error) {
                AppUtils.showErrorMessage(activity, error.getMessage());
            }
        });
        loginManager.logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    /**
     * Signs the Facebook user in at the loyalty server. A member without a phone number (a new one) picks a
     * favourite store (ParticipatingLocationsActivity), then completes the registration; others go home.
     */
    private static void signIn(final Activity activity, final AccessToken token) {
        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                SessionManager.getInstance().logInWithFacebook(token.getToken(), token.getUserId());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                if (e != null) {
                    AppUtils.showError(activity, e);
                } else if (TextUtils.isEmpty(SessionManager.getInstance().getCurrentUser().getContactNumber())) {
                    ParticipatingLocationsActivity.start(activity, true);
                } else {
                    launchHome(activity, true, false);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** A member who signed in with Facebook needs a live Facebook token; others always pass. */
    public static boolean isTokenValid(User user) {
        if (user == null || !user.isFacebookUser()) {
            return true;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token != null && !token.isExpired();
    }

    public static void launchHome(Activity activity, boolean clearTask, boolean openOrder) {
        AppUtils.openHome(activity, clearTask, openOrder);
    }

    public static void openDashboard(Activity activity, boolean clearTask, boolean openOrder) {
        launchHome(activity, clearTask, openOrder);
    }

    public static void completeLogin(Activity activity, boolean clearTask, boolean openOrder) {
        launchHome(activity, clearTask, openOrder);
    }

    public static void handleLogIn(Activity activity, boolean clearTask, boolean openOrder) {
        launchHome(activity, clearTask, openOrder);
    }

    public static void continueAfterRegistration(Activity activity, boolean clearTask, boolean openOrder) {
        launchHome(activity, clearTask, openOrder);
    }
}

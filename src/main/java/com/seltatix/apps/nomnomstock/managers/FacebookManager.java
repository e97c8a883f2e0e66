package com.seltatix.apps.nomnomstock.managers;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.signup.SignUpActivity;

import java.util.Arrays;

/**
 * Facebook log-in: asks Facebook for the member's email and profile, then continues the sign-up
 * with the Facebook token. The static helpers take the member home once signed in.
 */
public class FacebookManager {
    public static final String EXTRA_FACEBOOK_TOKEN = "facebookToken";

    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public void login(final Activity activity) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Intent intent = new Intent(activity, SignUpActivity.class);
                intent.putExtra("isFacebook", true);
                intent.putExtra(EXTRA_FACEBOOK_TOKEN, result.getAccessToken().getToken());
                activity.startActivity(intent);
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

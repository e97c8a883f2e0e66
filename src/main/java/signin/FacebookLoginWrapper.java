package signin;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

public final class FacebookLoginWrapper {
    public final CallbackManager callbackManager;
    public final LoginManager loginManager;
    public final List permissions;

    public FacebookLoginWrapper(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
        this.loginManager = LoginManager.getInstance();
        // Both permissions are requested on every login, from either entry point.
        this.permissions = java.util.Arrays.asList(new String[]{"public_profile", "email"});
    }

    public final void loginWithActivity(Activity activity) {
        // The SDK only logs a warning for an activity with androidx activity result APIs; login
        // continues with the activity regardless.
        loginManager.logInWithReadPermissions(activity, (List<String>) permissions);
    }

    public final void loginWithFragment(androidx.fragment.app.Fragment fragment) {
        loginManager.logInWithReadPermissions(fragment, (List<String>) permissions);
    }

    public final void registerCallback(SignInCallback callback) {
        // The SDK rejects a callback manager that its factory did not make by throwing a
        // FacebookException before anything is registered. Login results come back to the
        // callback as the token and user id.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onSuccess(new FacebookLoginResult(result.getAccessToken().getToken(), result.getAccessToken().getUserId()));
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error);
            }
        });
    }
}

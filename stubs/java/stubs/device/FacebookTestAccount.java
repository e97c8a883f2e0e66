// Plain stand-in for Facebook's login screen (its web and app login cannot run under Robolectric), written for this project: the account comes from settings.
package stubs.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The answer of Facebook's login screen (com.facebook.FacebookActivity, which LoginManager starts for a result)
 * for the account in the settings {@code signin.facebook.token} (the access token Facebook issues) and
 * {@code signin.facebook.userId} (the account's user id; the token when unset): the login result that
 * LoginManager.onActivityResult reads, granting the permissions the request asked for, for the request's app id.
 * Without the token setting the user leaves the screen (a cancelled login). The start command's driver answers
 * the login screen's start with it; a test hands it to the CallbackManager as the activity's result would.
 */
public final class FacebookTestAccount {

    /** The activity of Facebook's login screen. */
    public static final String LOGIN_ACTIVITY = "com.facebook.FacebookActivity";

    private FacebookTestAccount() {
    }

    /** True for the intent that starts Facebook's login screen. */
    public static boolean isLogin(Intent intent) {
        return intent.getComponent() != null && LOGIN_ACTIVITY.equals(intent.getComponent().getClassName());
    }

    /** The result code the login screen finishes with: RESULT_OK with an account, else RESULT_CANCELED. */
    public static int resultCode() {
        String token = System.getProperty("signin.facebook.token");
        return token == null || token.isBlank() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
    }

    /** The login screen's result data for the login request that the intent {@code login} carries. */
    public static Intent answer(Intent login) {
        Bundle extras = login.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras == null ? null : extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        if (request == null) throw new IllegalArgumentException("not a Facebook login request: " + login);
        String token = System.getProperty("signin.facebook.token");
        LoginClient.Result result;
        if (token == null || token.isBlank()) {
            result = LoginClient.Result.Companion.createCancelResult(request, "User canceled log in.");
        } else {
            long now = System.currentTimeMillis();
            AccessToken accessToken = new AccessToken(
                    token,
                    request.getApplicationId(),
                    System.getProperty("signin.facebook.userId", token),
                    request.getPermissions(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                    new Date(now + TimeUnit.DAYS.toMillis(60)),
                    new Date(now),
                    new Date(now + TimeUnit.DAYS.toMillis(90)));
            result = LoginClient.Result.Companion.createTokenResult(request, accessToken);
        }
        return new Intent().putExtra(LoginFragment.RESULT_KEY, result);
    }
}

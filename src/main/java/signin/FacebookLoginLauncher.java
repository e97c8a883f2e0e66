package signin;

import android.app.Activity;

/**
 * The Facebook login as the compose shell and the login screen hold it: the same login as
 * FacebookLoginWrapper (the graph hands both names the one wrapper), which does the work.
 */
public final class FacebookLoginLauncher {
    public final FacebookLoginWrapper wrapper;

    public FacebookLoginLauncher(FacebookLoginWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public final void loginWithActivity(Activity activity) {
        wrapper.loginWithActivity(activity);
    }

    public final void registerCallback(SignInCallback callback) {
        wrapper.registerCallback(callback);
    }
}

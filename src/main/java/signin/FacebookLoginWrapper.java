package signin;

import android.app.Activity;
import android.util.Log;

import com.facebook.login.LoginClient;
import com.facebook.login.k_2;

import java.util.List;

public final class FacebookLoginWrapper {
    public final qi.i_2 callbackManager;
    public final k_2 loginManager;
    public final List permissions;

    public FacebookLoginWrapper(qi.i_2 callbackManager) {
        this.callbackManager = callbackManager;
        this.loginManager = k_2.b.a();
        // Both permissions are requested on every login, from either entry point.
        this.permissions = m10.b_2.j(new String[]{"public_profile", "email"});
    }

    public final void loginWithActivity(Activity activity) {
        k_2 loginManager = this.loginManager;
        r2.k0_2 loginConfiguration = new r2.k0_2(this.permissions);
        // This check only logs a warning; login continues with the activity regardless.
        if (activity instanceof i.h_2) {
            Log.w(k_2.d, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        }
        LoginClient.Request request = k_2.a(loginConfiguration);
        loginManager.d(new l.u_2(activity, 18), request);
    }

    public final void loginWithFragment(androidx.fragment.app.j0_2 fragment) {
        k_2 loginManager = this.loginManager;
        // The fragment is assigned to field b before the wrapper is passed on to start login.
        a0.i_2 fragmentWrapper = new a0.i_2(26, false);
        fragmentWrapper.b = fragment;
        LoginClient.Request request = k_2.a(new r2.k0_2(this.permissions));
        loginManager.d(new pb.a_2(fragmentWrapper), request);
    }

    public final void registerCallback(SignInCallback callback) {
        a0.h_2 facebookCallback = new a0.h_2(callback, 15);
        k_2 loginManager = this.loginManager;
        qi.i_2 callbackManager = this.callbackManager;
        // A callback manager of any other type is rejected by throwing qi.m before anything is
        // registered.
        if (!(callbackManager instanceof jj.g_2)) {
            throw new qi.m("Unexpected CallbackManager, please use the provided Factory.");
        }
        jj.g_2 callbackManagerImpl = (jj.g_2) callbackManager;
        int requestCode = g0.z0_2.a(1);
        // Routes login activity results for this request code back to the callback
        rj.e_2 resultCallback = new rj.e_2(loginManager, facebookCallback);
        callbackManagerImpl.a.put(requestCode, resultCallback);
    }
}

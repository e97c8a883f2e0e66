/*
 * Singleton analytics event type for a failed Facebook sign-in, with code 13, the code shared with
 * SignInWithGoogleError, LoadLegalCopyError and PrepareSignUpFlowError.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class SignInWithFacebookError extends AnalyticsEventType {
    public static final SignInWithFacebookError INSTANCE = new SignInWithFacebookError("SignInNavigationSignInWithFacebookError", 13);

    public SignInWithFacebookError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Name and code are not compared, so every instance equals INSTANCE, which is consistent
        // with the fixed hashCode.
        return obj instanceof SignInWithFacebookError;
    }

    @Override
    public final int hashCode() {
        return 1782558642;
    }

    @Override
    public final String toString() {
        return "SignInWithFacebook";
    }
}

/*
 * Singleton analytics event type for a failed Google sign-in, with code 13, the same code as
 * SignInWithFacebookError and the other sign-in navigation errors.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class SignInWithGoogleError extends AnalyticsEventType {
    public static final SignInWithGoogleError INSTANCE = new SignInWithGoogleError("SignInNavigationSignInWithGoogleError", 13);

    public SignInWithGoogleError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the class, which matches the constant hashCode; toString
        // returns a short label.
        return obj instanceof SignInWithGoogleError;
    }

    @Override
    public final int hashCode() {
        return 1456061989;
    }

    @Override
    public final String toString() {
        return "SignInWithGoogle";
    }
}

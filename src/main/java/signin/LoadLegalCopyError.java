/*
 * Singleton analytics event type for a failure to load legal copy, with code 13, the code also
 * used by PrepareSignUpFlowError, SignInWithFacebookError and SignInWithGoogleError.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class LoadLegalCopyError extends AnalyticsEventType {
    public static final LoadLegalCopyError INSTANCE = new LoadLegalCopyError("SignInNavigationLoadLegalCopyError", 13);

    public LoadLegalCopyError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores name and code and matches the constant hashCode; toString gives a short
        // label, not the registered name.
        return obj instanceof LoadLegalCopyError;
    }

    @Override
    public final int hashCode() {
        return 1938153444;
    }

    @Override
    public final String toString() {
        return "LoadLegalCopy";
    }
}

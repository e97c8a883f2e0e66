/*
 * Singleton analytics event type for a failed sign-in attempt, with code 14, the code also used by
 * RequestMfaCodeError.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class TrySignInError extends AnalyticsEventType {
    public static final TrySignInError INSTANCE = new TrySignInError("SignInTrySignInError", 14);

    public TrySignInError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TrySignInError equals INSTANCE regardless of its name or code, which keeps the
        // constant hashCode consistent.
        return obj instanceof TrySignInError;
    }

    @Override
    public final int hashCode() {
        return 1960479067;
    }

    @Override
    public final String toString() {
        return "TrySignIn";
    }
}

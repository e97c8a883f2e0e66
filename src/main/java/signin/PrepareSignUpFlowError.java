/*
 * Singleton analytics event type for a failure to prepare the sign-up flow, with code 13, the same
 * code as LoadLegalCopyError and the social sign-in errors.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class PrepareSignUpFlowError extends AnalyticsEventType {
    public static final PrepareSignUpFlowError INSTANCE = new PrepareSignUpFlowError("SignInNavigationPrepareSignUpFlowError", 13);

    public PrepareSignUpFlowError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PrepareSignUpFlowError equals any other, whatever name or code it was built with, so
        // the constant hashCode stays consistent.
        return obj instanceof PrepareSignUpFlowError;
    }

    @Override
    public final int hashCode() {
        return 1270441289;
    }

    @Override
    public final String toString() {
        return "PrepareSignUpFlow";
    }
}

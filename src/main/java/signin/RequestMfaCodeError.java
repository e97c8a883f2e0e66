/*
 * Singleton analytics event type for a failed request for an MFA code, with code 14, the code
 * TrySignInError also uses.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class RequestMfaCodeError extends AnalyticsEventType {
    public static final RequestMfaCodeError INSTANCE = new RequestMfaCodeError("SignInRequestMfaCodeError", 14);

    public RequestMfaCodeError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is compared; the constant hashCode keeps hash-based lookups consistent
        // with that, and toString returns the short label.
        return obj instanceof RequestMfaCodeError;
    }

    @Override
    public final int hashCode() {
        return -338988760;
    }

    @Override
    public final String toString() {
        return "RequestMfaCode";
    }
}

/*
 * Singleton analytics event type for a failure to parse a Google ID token, registered with code
 * 12, the same code as GetCredentialExceptionError.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class GoogleIdTokenParsingExceptionError extends AnalyticsEventType {
    public static final GoogleIdTokenParsingExceptionError INSTANCE = new GoogleIdTokenParsingExceptionError("GoogleLoginWrapperGoogleIdTokenParsingExceptionError", 12);

    public GoogleIdTokenParsingExceptionError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is checked, which keeps equals consistent with the fixed hashCode;
        // toString gives a short label rather than the registered name.
        return obj instanceof GoogleIdTokenParsingExceptionError;
    }

    @Override
    public final int hashCode() {
        return -409686141;
    }

    @Override
    public final String toString() {
        return "GoogleIdTokenParsingException";
    }
}

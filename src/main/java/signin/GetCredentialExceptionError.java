/*
 * Singleton analytics event type for a credential retrieval failure, registered under a long name
 * with code 12, which GoogleIdTokenParsingExceptionError also uses.
 */
package signin;

import app.analytics.AnalyticsEventType;

public final class GetCredentialExceptionError extends AnalyticsEventType {
    public static final GetCredentialExceptionError INSTANCE = new GetCredentialExceptionError("GoogleLoginWrapperGetCredentialExceptionError", 12);

    public GetCredentialExceptionError(String name, int code) {
        super(name, code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Name and code are not compared, so any instance, even one built with other values,
        // equals INSTANCE and matches its constant hashCode.
        return obj instanceof GetCredentialExceptionError;
    }

    @Override
    public final int hashCode() {
        return 143070883;
    }

    @Override
    public final String toString() {
        return "GetCredentialException";
    }
}

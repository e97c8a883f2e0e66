/*
 * Provides one AnalyticsEventType instance, created from a name string and 0. All instances
 * compare equal, and hashCode returns a single constant.
 */
package app.analytics;

public final class SignUpErrorEventError extends AnalyticsEventType {
    public static final SignUpErrorEventError INSTANCE = new SignUpErrorEventError("LogSignUpErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 276489584;
    }

    @Override
    public final String toString() {
        // Returns the name given to super without its trailing Error.
        return "LogSignUpErrorEvent";
    }

    public SignUpErrorEventError(String str, int i) {
        super(str, i);
    }
}

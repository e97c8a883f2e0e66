/*
 * Error kind that SignUpTracker reports when dispatching a loyalty sign-up started event throws.
 */
package app.analytics;

public final class SignupStartedEventError extends AnalyticsEventType {
    public static final SignupStartedEventError instance = new SignupStartedEventError("LogSignupStartedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Equal to any instance of the class, with a hash code that never changes.
        return this == obj || (obj instanceof SignupStartedEventError);
    }

    @Override
    public final int hashCode() {
        return 2123417335;
    }

    @Override
    public final String toString() {
        return "LogSignupStartedEvent";
    }

    public SignupStartedEventError(String label, int index) {
        super(label, index);
    }
}

/*
 * Error kind for a failed sign-up event log, held in one static instance.
 */
package app.analytics;

public final class SignUpEventError extends AnalyticsEventType {
    /**
     * getErrorSubpackage returns this label, LogSignUpEventError; toString returns LogSignUpEvent.
     */
    public static final SignUpEventError instance = new SignUpEventError("LogSignUpEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignUpEventError);
    }

    @Override
    public final int hashCode() {
        return -844514340;
    }

    @Override
    public final String toString() {
        return "LogSignUpEvent";
    }

    public SignUpEventError(String label, int index) {
        super(label, index);
    }
}

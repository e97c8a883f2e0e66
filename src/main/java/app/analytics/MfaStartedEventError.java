/*
 * Error kind for a failed MFA-started event log, held in a static instance.
 */
package app.analytics;

public final class MfaStartedEventError extends AnalyticsEventType {
    public static final MfaStartedEventError instance = new MfaStartedEventError("LogMfaStartedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal because only the class is checked, matching the fixed hash
        // code.
        return this == obj || (obj instanceof MfaStartedEventError);
    }

    @Override
    public final int hashCode() {
        return -451047621;
    }

    @Override
    public final String toString() {
        return "LogMfaStartedEvent";
    }

    public MfaStartedEventError(String label, int index) {
        super(label, index);
    }
}

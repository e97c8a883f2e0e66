/*
 * Error kind reported when a signed-out event fails to log.
 */
package app.analytics;

public final class SignedOutEventError extends AnalyticsEventType {
    /**
     * Here label and toString are the same text, LogSignedOutEventError, so both report
     * identically.
     */
    public static final SignedOutEventError instance = new SignedOutEventError("LogSignedOutEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignedOutEventError);
    }

    @Override
    public final int hashCode() {
        return 271604058;
    }

    @Override
    public final String toString() {
        return "LogSignedOutEventError";
    }

    public SignedOutEventError(String label, int index) {
        super(label, index);
    }
}

/*
 * Error kind reported when logging a loyalty sign-up click fails.
 */
package app.analytics;

public final class LoyaltySignupClickedEventError extends AnalyticsEventType {
    /**
     * Built with label LogLoyaltySignupClickedEventError and index 0; the label is what
     * getErrorSubpackage hands back, while toString drops the Error suffix.
     */
    public static final LoyaltySignupClickedEventError instance = new LoyaltySignupClickedEventError("LogLoyaltySignupClickedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoyaltySignupClickedEventError);
    }

    @Override
    public final int hashCode() {
        return -355476245;
    }

    @Override
    public final String toString() {
        return "LogLoyaltySignupClickedEvent";
    }

    public LoyaltySignupClickedEventError(String label, int index) {
        super(label, index);
    }
}

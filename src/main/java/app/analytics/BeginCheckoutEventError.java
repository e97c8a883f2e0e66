/*
 * Provides one reusable AnalyticsEventType instance, built with a name string and 0. Any instance
 * of the class equals any other, and the hash is a single constant.
 */
package app.analytics;

public final class BeginCheckoutEventError extends AnalyticsEventType {
    public static final BeginCheckoutEventError INSTANCE = new BeginCheckoutEventError("LogBeginCheckoutEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeginCheckoutEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 2013453809;
    }

    @Override
    public final String toString() {
        // The text is the name passed to super with its trailing Error removed.
        return "LogBeginCheckoutEvent";
    }

    public BeginCheckoutEventError(String str, int i) {
        super(str, i);
    }
}

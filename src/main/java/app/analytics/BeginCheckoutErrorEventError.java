/*
 * Supplies a singleton AnalyticsEventType for the begin-checkout error case, passing its name and
 * 0 to super. Equality depends on class alone, and hashCode returns one fixed value.
 */
package app.analytics;

public final class BeginCheckoutErrorEventError extends AnalyticsEventType {
    public static final BeginCheckoutErrorEventError INSTANCE = new BeginCheckoutErrorEventError("LogBeginCheckoutErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeginCheckoutErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 509397115;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name minus the final Error suffix.
        return "LogBeginCheckoutErrorEvent";
    }

    public BeginCheckoutErrorEventError(String str, int i) {
        super(str, i);
    }
}

/*
 * Holds a shared AnalyticsEventType instance built from a name string and 0. Any two instances of
 * this class are equal, and hashCode returns one constant to match that.
 */
package app.analytics;

public final class AddToCartErrorEventError extends AnalyticsEventType {
    public static final AddToCartErrorEventError INSTANCE = new AddToCartErrorEventError("LogAddToCartErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddToCartErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 579227752;
    }

    @Override
    public final String toString() {
        // The label is the constructor's name without its trailing Error.
        return "LogAddToCartErrorEvent";
    }

    public AddToCartErrorEventError(String str, int i) {
        super(str, i);
    }
}

/*
 * Exposes one shared AnalyticsEventType value, created with a name string and the integer 0.
 * equals accepts any instance of this class, so separately constructed copies still match.
 */
package app.analytics;

public final class AddToCartEventError extends AnalyticsEventType {
    public static final AddToCartEventError INSTANCE = new AddToCartEventError("LogAddToCartEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddToCartEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, so it agrees with the class-only equality.
        return -629844508;
    }

    @Override
    public final String toString() {
        return "LogAddToCartEvent";
    }

    public AddToCartEventError(String str, int i) {
        super(str, i);
    }
}

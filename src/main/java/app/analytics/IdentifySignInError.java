/*
 * Exposes one AnalyticsEventType instance, constructed from a name string and 0. All instances are
 * equal and share one constant hash.
 */
package app.analytics;

public final class IdentifySignInError extends AnalyticsEventType {
    public static final IdentifySignInError INSTANCE = new IdentifySignInError("IdentifySignInError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifySignInError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 917135212;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name minus its final Error.
        return "IdentifySignIn";
    }

    public IdentifySignInError(String str, int i) {
        super(str, i);
    }
}

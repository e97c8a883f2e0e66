/*
 * Provides a shared AnalyticsEventType instance, constructed with a name string and 0. Any two
 * instances of this class are equal, and hashCode returns one fixed value.
 */
package app.analytics;

public final class IdentifyAppLoadError extends AnalyticsEventType {
    public static final IdentifyAppLoadError INSTANCE = new IdentifyAppLoadError("IdentifyAppLoadError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifyAppLoadError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -221037507;
    }

    @Override
    public final String toString() {
        // The label is the name passed to super minus its trailing Error.
        return "IdentifyAppLoad";
    }

    public IdentifyAppLoadError(String str, int i) {
        super(str, i);
    }
}

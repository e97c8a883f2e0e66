/*
 * Holds a shared AnalyticsEventType instance built with a name string and 0. equals accepts any
 * instance of this class, so hashCode returns a single constant.
 */
package app.analytics;

public final class IdentifySelectedLocationError extends AnalyticsEventType {
    public static final IdentifySelectedLocationError INSTANCE = new IdentifySelectedLocationError("IdentifySelectedLocationError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifySelectedLocationError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1098050918;
    }

    @Override
    public final String toString() {
        // The label is the name handed to super without its trailing Error.
        return "IdentifySelectedLocation";
    }

    public IdentifySelectedLocationError(String str, int i) {
        super(str, i);
    }
}

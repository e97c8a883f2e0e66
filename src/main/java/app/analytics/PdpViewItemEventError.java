/*
 * Keeps a shared AnalyticsEventType instance created with a name string and 0. Equality is by
 * class only, and hashCode is constant to match.
 */
package app.analytics;

public final class PdpViewItemEventError extends AnalyticsEventType {
    public static final PdpViewItemEventError INSTANCE = new PdpViewItemEventError("LogPdpViewItemEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdpViewItemEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 548081452;
    }

    @Override
    public final String toString() {
        // The label is the constructor's name without its trailing Error.
        return "LogPdpViewItemEvent";
    }

    public PdpViewItemEventError(String str, int i) {
        super(str, i);
    }
}

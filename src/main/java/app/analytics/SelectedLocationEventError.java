/*
 * Holds one reusable AnalyticsEventType value, built from a name string and the integer 0. equals
 * accepts any instance of this class, and hashCode is constant.
 */
package app.analytics;

public final class SelectedLocationEventError extends AnalyticsEventType {
    public static final SelectedLocationEventError INSTANCE = new SelectedLocationEventError("LogSelectedLocationEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedLocationEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 990636068;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name minus its final Error suffix.
        return "LogSelectedLocationEvent";
    }

    public SelectedLocationEventError(String str, int i) {
        super(str, i);
    }
}

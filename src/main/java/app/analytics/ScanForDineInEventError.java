/*
 * Exposes one shared AnalyticsEventType value, created from a name string and 0. Any instance
 * equals any other, and hashCode is a fixed constant.
 */
package app.analytics;

public final class ScanForDineInEventError extends AnalyticsEventType {
    public static final ScanForDineInEventError INSTANCE = new ScanForDineInEventError("LogScanForDineInEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanForDineInEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1903885907;
    }

    @Override
    public final String toString() {
        // The label drops the trailing Error of the name given to the constructor.
        return "LogScanForDineInEvent";
    }

    public ScanForDineInEventError(String str, int i) {
        super(str, i);
    }
}

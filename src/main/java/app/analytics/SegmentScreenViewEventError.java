/*
 * Keeps a shared AnalyticsEventType instance, passing its name and 0 to super. Any two instances
 * of this class are equal and share one fixed hash.
 */
package app.analytics;

public final class SegmentScreenViewEventError extends AnalyticsEventType {
    public static final SegmentScreenViewEventError INSTANCE = new SegmentScreenViewEventError("LogSegmentScreenViewEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentScreenViewEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1197136804;
    }

    @Override
    public final String toString() {
        // The label is the name passed to super with the trailing Error removed.
        return "LogSegmentScreenViewEvent";
    }

    public SegmentScreenViewEventError(String str, int i) {
        super(str, i);
    }
}

/*
 * Provides a singleton AnalyticsEventType built with a name string and 0. Equality checks only the
 * class, so one constant hash suffices.
 */
package app.analytics;

public final class ScreenViewEventError extends AnalyticsEventType {
    public static final ScreenViewEventError INSTANCE = new ScreenViewEventError("LogScreenViewEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenViewEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -596572541;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name without its final Error.
        return "LogScreenViewEvent";
    }

    public ScreenViewEventError(String str, int i) {
        super(str, i);
    }
}

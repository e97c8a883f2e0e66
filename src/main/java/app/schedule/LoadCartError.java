/*
 * DeepLinkMenuState built with the name "ScheduleAheadLoadCartError" and code 18, exposed as a
 * shared INSTANCE. All instances are equal and share one constant hash. toString returns
 * "LoadCartError", which differs from the constructor name.
 */
package app.schedule;

import app.deeplink.DeepLinkMenuState;

public final class LoadCartError extends DeepLinkMenuState {

    public static final LoadCartError INSTANCE = new LoadCartError("ScheduleAheadLoadCartError", 18);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadCartError)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -229947298;
    }

    @Override
    public final String toString() {
        return "LoadCartError";
    }

    /**
     * Public, so more instances may be built, and equals still matches them to INSTANCE.
     */
    public LoadCartError(String errorName, int code) {
        super(errorName, code);
    }
}

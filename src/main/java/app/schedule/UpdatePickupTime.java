/*
 * DeepLinkMenuState built with the name "ScheduleAheadUpdatePickupTimeError" and code 18, exposed
 * as a shared INSTANCE. All instances compare equal and share one constant hash. toString returns
 * "UpdatePickupTime".
 */
package app.schedule;

import app.deeplink.DeepLinkMenuState;

public final class UpdatePickupTime extends DeepLinkMenuState {

    public static final UpdatePickupTime INSTANCE = new UpdatePickupTime("ScheduleAheadUpdatePickupTimeError", 18);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdatePickupTime)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -471805002;
    }

    @Override
    public final String toString() {
        return "UpdatePickupTime";
    }

    /**
     * Public, so other instances can exist, and they still equal INSTANCE.
     */
    public UpdatePickupTime(String errorName, int code) {
        super(errorName, code);
    }
}

/*
 * Holds one shared instance, INSTANCE, built from a prefixed name and the value 15 handed to
 * DeepLinkMenuState.
 */
package app.dispatch.notifications;

import app.deeplink.DeepLinkMenuState;

public final class HandleStatusUpdateStep extends DeepLinkMenuState {
    public static final HandleStatusUpdateStep INSTANCE = new HandleStatusUpdateStep("DispatchOrderTrackingServiceHandleStatusUpdate", 15);

    /**
     * Equal to any HandleStatusUpdateStep; toString returns the name without its
     * DispatchOrderTrackingService prefix.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HandleStatusUpdateStep;
    }

    @Override
    public final int hashCode() {
        return -423531235;
    }

    @Override
    public final String toString() {
        return "HandleStatusUpdate";
    }

    public HandleStatusUpdateStep(String name, int code) {
        super(name, code);
    }
}

/*
 * Singleton step value passed to DeepLinkMenuState with a prefixed name and 15; equality depends
 * only on class, and toString gives the short name.
 */
package app.dispatch.notifications;

import app.deeplink.DeepLinkMenuState;

public final class CreateInitialNotificationStep extends DeepLinkMenuState {
    public static final CreateInitialNotificationStep INSTANCE = new CreateInitialNotificationStep("DispatchOrderTrackingServiceCreateInitialNotification", 15);

    /**
     * Any two instances compare equal, so one built through the public constructor still matches
     * INSTANCE and the constant hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CreateInitialNotificationStep;
    }

    @Override
    public final int hashCode() {
        return 1376268025;
    }

    @Override
    public final String toString() {
        return "CreateInitialNotification";
    }

    public CreateInitialNotificationStep(String name, int code) {
        super(name, code);
    }
}

/*
 * Singleton DeepLinkMenuState value with a prefixed name and 15, equal to every other
 * NullOrderStep.
 */
package app.dispatch.notifications;

import app.deeplink.DeepLinkMenuState;

public final class NullOrderStep extends DeepLinkMenuState {
    public static final NullOrderStep INSTANCE = new NullOrderStep("DispatchOrderTrackingServiceNullOrder", 15);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NullOrderStep;
    }

    @Override
    public final int hashCode() {
        return -1273230003;
    }

    /**
     * Returns NullOrder, not the prefixed name passed to the constructor.
     */
    @Override
    public final String toString() {
        return "NullOrder";
    }

    public NullOrderStep(String name, int code) {
        super(name, code);
    }
}

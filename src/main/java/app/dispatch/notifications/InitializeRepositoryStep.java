/*
 * Singleton step value whose constructor arguments go straight to DeepLinkMenuState: a prefixed
 * name and 15.
 */
package app.dispatch.notifications;

import app.deeplink.DeepLinkMenuState;

public final class InitializeRepositoryStep extends DeepLinkMenuState {
    public static final InitializeRepositoryStep INSTANCE = new InitializeRepositoryStep("DispatchOrderTrackingServiceInitializeRepository", 15);

    /**
     * Equality by class alone, together with a constant hashCode, lets any instance act as the
     * same map key as INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InitializeRepositoryStep;
    }

    @Override
    public final int hashCode() {
        return -350664716;
    }

    @Override
    public final String toString() {
        return "InitializeRepository";
    }

    public InitializeRepositoryStep(String name, int code) {
        super(name, code);
    }
}

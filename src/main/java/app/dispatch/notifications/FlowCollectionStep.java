/*
 * Singleton DeepLinkMenuState value named with a service prefix and 15; toString drops the prefix
 * and returns FlowCollection.
 */
package app.dispatch.notifications;

import app.deeplink.DeepLinkMenuState;

public final class FlowCollectionStep extends DeepLinkMenuState {
    public static final FlowCollectionStep INSTANCE = new FlowCollectionStep("DispatchOrderTrackingServiceFlowCollection", 15);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FlowCollectionStep;
    }

    /**
     * The hash is a fixed constant, consistent with equals treating every FlowCollectionStep as
     * the same value.
     */
    @Override
    public final int hashCode() {
        return -1413929242;
    }

    @Override
    public final String toString() {
        return "FlowCollection";
    }

    public FlowCollectionStep(String name, int code) {
        super(name, code);
    }
}

/*
 * Holds BRAZE_LOG_REORDER_EVENT, a DeepLinkMenuState named "BrazeLogReorderEvent" with index 28,
 * the same index the other Braze singletons pass. Equality is by type alone with one fixed hash;
 * toString gives "LogReorderEvent".
 */
package app.analytics3;

import app.deeplink.DeepLinkMenuState;

public final class BrazeLogReorderEventEvent extends DeepLinkMenuState {

    public static final BrazeLogReorderEventEvent BRAZE_LOG_REORDER_EVENT = new BrazeLogReorderEventEvent("BrazeLogReorderEvent", 28);

    public BrazeLogReorderEventEvent(String name, int index) {
        super(name, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof BrazeLogReorderEventEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 105766608;
    }

    @Override
    public String toString() {
        return "LogReorderEvent";
    }
}

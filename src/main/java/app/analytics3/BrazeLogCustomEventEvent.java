/*
 * Holds BRAZE_LOG_CUSTOM_EVENT, a DeepLinkMenuState named "BrazeLogCustomEvent" with index 28, the
 * same index the other Braze singletons pass. Equality is by type alone with one fixed hash;
 * toString gives "LogCustomEvent".
 */
package app.analytics3;

import app.deeplink.DeepLinkMenuState;

public final class BrazeLogCustomEventEvent extends DeepLinkMenuState {

    public static final BrazeLogCustomEventEvent BRAZE_LOG_CUSTOM_EVENT = new BrazeLogCustomEventEvent("BrazeLogCustomEvent", 28);

    public BrazeLogCustomEventEvent(String name, int index) {
        super(name, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof BrazeLogCustomEventEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1757072152;
    }

    @Override
    public String toString() {
        return "LogCustomEvent";
    }
}

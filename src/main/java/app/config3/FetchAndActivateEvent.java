/*
 * Singleton event value that passes a fixed name and category 26 to its superclass. Equality
 * depends only on the type, so every instance, not just INSTANCE, compares equal.
 */
package app.config3;

import app.deeplink.DeepLinkMenuState;

public final class FetchAndActivateEvent extends DeepLinkMenuState {

    public static final FetchAndActivateEvent INSTANCE = new FetchAndActivateEvent("RemoteConfigFetchAndActivate", 26);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FetchAndActivateEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1309249996;
    }

    @Override
    public final String toString() {
        // Returns a short label that differs from the longer name given to the superclass.
        return "FetchAndActivate";
    }

    public FetchAndActivateEvent(String name, int category) {
        super(name, category);
    }
}

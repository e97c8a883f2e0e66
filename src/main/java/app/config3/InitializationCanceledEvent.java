/*
 * Singleton event value built with a fixed name and category 26. Any two instances of this type
 * compare equal, which matches the constant hash code.
 */
package app.config3;

import app.deeplink.DeepLinkMenuState;

public final class InitializationCanceledEvent extends DeepLinkMenuState {

    public static final InitializationCanceledEvent INSTANCE = new InitializationCanceledEvent("RemoteConfigInitializationCanceled", 26);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitializationCanceledEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1234641669;
    }

    @Override
    public final String toString() {
        // This label matches the name passed to the superclass, unlike the shorter labels of the
        // sibling event types.
        return "RemoteConfigInitializationCanceled";
    }

    public InitializationCanceledEvent(String name, int category) {
        super(name, category);
    }
}

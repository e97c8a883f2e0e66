/*
 * Singleton DeepLinkMenuState built with the name "CheckoutInitializeStateError" and code 9;
 * equals accepts any instance of the class, hashCode is fixed, and toString returns
 * "InitializeState" rather than that name.
 */
package app.checkout3;

import app.deeplink.DeepLinkMenuState;

public final class InitializeStateError extends DeepLinkMenuState {
    public InitializeStateError(String name, int code) {
        super(name, code);
    }

    public static final InitializeStateError INSTANCE = new InitializeStateError("CheckoutInitializeStateError", 9);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InitializeStateError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1223130867;
    }

    @Override
    public String toString() {
        return "InitializeState";
    }
}

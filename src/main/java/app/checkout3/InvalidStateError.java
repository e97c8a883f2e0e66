/*
 * Singleton DeepLinkMenuState built with the name "CheckoutInvalidStateError" and code 9; equals
 * accepts any instance of the class, hashCode is fixed, and toString returns "InvalidState"
 * instead.
 */
package app.checkout3;

import app.deeplink.DeepLinkMenuState;

public final class InvalidStateError extends DeepLinkMenuState {
    public InvalidStateError(String name, int code) {
        super(name, code);
    }

    public static final InvalidStateError INSTANCE = new InvalidStateError("CheckoutInvalidStateError", 9);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidStateError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -331967992;
    }

    @Override
    public String toString() {
        return "InvalidState";
    }
}

/*
 * Singleton DeepLinkMenuState built with the name "CheckoutOnCheckoutError" and code 9; equals
 * accepts any instance of the class, hashCode is fixed, and toString returns "OnCheckout" instead.
 */
package app.checkout3;

import app.deeplink.DeepLinkMenuState;

public final class OnCheckoutError extends DeepLinkMenuState {
    public OnCheckoutError(String name, int code) {
        super(name, code);
    }

    public static final OnCheckoutError INSTANCE = new OnCheckoutError("CheckoutOnCheckoutError", 9);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnCheckoutError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1883631859;
    }

    @Override
    public String toString() {
        return "OnCheckout";
    }
}

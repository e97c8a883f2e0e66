/*
 * Defines one shared DeepLinkMenuState value, built with a long name and the code 20. It compares
 * equal to any instance of its class, matching its constant hash code.
 */
package app.delivery.search;

import app.deeplink.DeepLinkMenuState;

public final class CreateDispatchBasketError extends DeepLinkMenuState {
    public static final CreateDispatchBasketError createDispatchBasket =
            new CreateDispatchBasketError("DeliveryAddressSearchCreateDispatchBasketError", 20);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CreateDispatchBasketError;
    }

    @Override
    public final int hashCode() {
        return 1341134496;
    }

    /**
     * Returns a short label rather than the name given to the superclass.
     */
    public final String toString() {
        return "CreateDispatchBasket";
    }

    public CreateDispatchBasketError(String name, int code) {
        super(name, code);
    }
}

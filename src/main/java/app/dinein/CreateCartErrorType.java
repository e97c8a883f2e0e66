/*
 * DeepLinkMenuState subtype whose instances all compare equal and share one fixed hash code, so
 * any instance matches DINE_IN_CART_CREATION_ERROR.
 */
package app.dinein;

import app.deeplink.DeepLinkMenuState;

public final class CreateCartErrorType extends DeepLinkMenuState {
    public static final CreateCartErrorType DINE_IN_CART_CREATION_ERROR = new CreateCartErrorType("DineInCartCreationError", 10);

    public CreateCartErrorType(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof CreateCartErrorType);
    }

    public final int hashCode() {
        return -1825074518;
    }

    /**
     * Returns a short label, not the name passed to the constructor.
     */
    public final String toString() {
        return "CreateCart";
    }
}

/*
 * Singleton DeepLinkMenuState case whose constructor passes a prefixed label and the code 24 to
 * the base class, while toString gives only OnSuccessfulResult.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

public final class CreateDispatchBasketSuccessError extends DeepLinkMenuState {
    public static final CreateDispatchBasketSuccessError INSTANCE = new CreateDispatchBasketSuccessError("CreateDispatchBasketUseCaseOnSuccessfulResultError", 24);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateDispatchBasketSuccessError)) {
            return false;
        }
        // Any instance of this class equals any other, so the fixed hashCode stays consistent with
        // equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return -800148702;
    }

    @Override
    public final String toString() {
        return "OnSuccessfulResult";
    }

    public CreateDispatchBasketSuccessError(String str, int i) {
        super(str, i);
    }
}

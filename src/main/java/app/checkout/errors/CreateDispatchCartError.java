/*
 * Singleton DeepLinkMenuState case whose constructor passes its label string and the code 24 to
 * the base class; toString gives the short name CreateDispatchCart.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

public final class CreateDispatchCartError extends DeepLinkMenuState {
    public static final CreateDispatchCartError INSTANCE = new CreateDispatchCartError("CreateDispatchBasketUseCaseCreateDispatchCartError", 24);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateDispatchCartError)) {
            return false;
        }
        // Equality depends on type alone, so the constant hashCode below stays consistent with it.
        return true;
    }

    @Override
    public final int hashCode() {
        return 847592866;
    }

    @Override
    public final String toString() {
        return "CreateDispatchCart";
    }

    public CreateDispatchCartError(String str, int i) {
        super(str, i);
    }
}

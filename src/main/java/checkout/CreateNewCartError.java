/*
 * Singleton error value built with a fixed name and category 27. Every instance equals every
 * other, which is consistent with the constant hash code.
 */
package checkout;

import app.deeplink.DeepLinkMenuState;

public final class CreateNewCartError extends DeepLinkMenuState {

    public static final CreateNewCartError INSTANCE = new CreateNewCartError("HandleSuccessfulCheckoutUseCaseCreateNewCartError", 27);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CreateNewCartError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -761459018;
    }

    @Override
    public final String toString() {
        // Short label; the fuller prefixed name goes to the superclass.
        return "CreateNewCart";
    }

    public CreateNewCartError(String name, int category) {
        super(name, category);
    }
}

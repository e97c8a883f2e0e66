/*
 * Singleton error value passed a fixed name and category 27. Equality depends only on the runtime
 * type, so every instance, INSTANCE or not, compares equal.
 */
package checkout;

import app.deeplink.DeepLinkMenuState;

public final class InitializeDispatchOrderError extends DeepLinkMenuState {

    public static final InitializeDispatchOrderError INSTANCE = new InitializeDispatchOrderError("HandleSuccessfulCheckoutUseCaseInitializeDispatchOrderError", 27);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitializeDispatchOrderError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -537069258;
    }

    @Override
    public final String toString() {
        // Drops the use-case prefix that appears in the name given to the superclass.
        return "InitializeDispatchOrder";
    }

    public InitializeDispatchOrderError(String name, int category) {
        super(name, category);
    }
}

/*
 * Singleton error value built with a fixed name and category 27. Any two instances of this type
 * compare equal and return the same constant hash.
 */
package checkout;

import app.deeplink.DeepLinkMenuState;

public final class InitializeInProgressOrderError extends DeepLinkMenuState {

    public static final InitializeInProgressOrderError INSTANCE = new InitializeInProgressOrderError("HandleSuccessfulCheckoutUseCaseInitializeInProgressOrderError", 27);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitializeInProgressOrderError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 416543166;
    }

    @Override
    public final String toString() {
        // Returns the step name alone, shorter than the prefixed name that the superclass
        // receives.
        return "InitializeInProgressOrder";
    }

    public InitializeInProgressOrderError(String name, int category) {
        super(name, category);
    }
}

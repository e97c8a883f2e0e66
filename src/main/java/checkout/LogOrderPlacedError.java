/*
 * Singleton error value passed a fixed name and category 27. Equality tests only the type, so all
 * instances are equal and share one hash.
 */
package checkout;

import app.deeplink.DeepLinkMenuState;

public final class LogOrderPlacedError extends DeepLinkMenuState {

    public static final LogOrderPlacedError INSTANCE = new LogOrderPlacedError("HandleSuccessfulCheckoutUseCaseLogOrderPlacedError", 27);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LogOrderPlacedError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2057320683;
    }

    @Override
    public final String toString() {
        // Short step label; the prefixed name is what goes to the superclass.
        return "LogOrderPlaced";
    }

    public LogOrderPlacedError(String name, int category) {
        super(name, category);
    }
}

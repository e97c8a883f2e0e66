/*
 * Singleton error value constructed with a fixed name and category 27. Every instance equals every
 * other, consistent with the constant hash code.
 */
package checkout;

import app.deeplink.DeepLinkMenuState;

public final class LogPurchaseEventError extends DeepLinkMenuState {

    public static final LogPurchaseEventError INSTANCE = new LogPurchaseEventError("HandleSuccessfulCheckoutUseCaseLogPurchaseEventError", 27);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LogPurchaseEventError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2133270141;
    }

    @Override
    public final String toString() {
        // Returns the step name without the use-case prefix sent to the superclass.
        return "LogPurchaseEvent";
    }

    public LogPurchaseEventError(String name, int category) {
        super(name, category);
    }
}

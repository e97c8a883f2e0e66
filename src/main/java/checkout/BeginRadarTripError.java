/*
 * Singleton error value passed a fixed name and category 27. Equality checks only the type, so all
 * instances compare equal under one constant hash.
 */
package checkout;

import app.deeplink.DeepLinkMenuState;

public final class BeginRadarTripError extends DeepLinkMenuState {

    public static final BeginRadarTripError INSTANCE = new BeginRadarTripError("HandleSuccessfulCheckoutUseCaseBeginRadarTripError", 27);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BeginRadarTripError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -602830480;
    }

    @Override
    public final String toString() {
        // Returns only the step name, without the use-case prefix that the superclass receives.
        return "BeginRadarTrip";
    }

    public BeginRadarTripError(String name, int category) {
        super(name, category);
    }
}

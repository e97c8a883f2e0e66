/*
 * Singleton analytics event type that passes its full name and a number to the superclass, while
 * toString returns the short form GetBrazePromos.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class GetBrazePromosError extends AnalyticsEventType {
    public static final GetBrazePromosError INSTANCE = new GetBrazePromosError("GetAppPromosUseCaseGetBrazePromosError", 17);

    /**
     * Any instance of this class counts as equal, which is consistent with the constant hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetBrazePromosError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1693812374;
    }

    @Override
    public final String toString() {
        return "GetBrazePromos";
    }

    public GetBrazePromosError(String str, int i) {
        super(str, i);
    }
}

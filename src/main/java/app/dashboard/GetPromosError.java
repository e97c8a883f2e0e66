/*
 * Singleton analytics event type: the superclass gets the full name and a number, and toString
 * returns the short form GetPromos.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class GetPromosError extends AnalyticsEventType {
    public static final GetPromosError INSTANCE = new GetPromosError("GetAppPromosUseCaseGetPromosError", 17);

    /**
     * Equal to every instance of the same class, which matches the fixed hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPromosError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1755126022;
    }

    @Override
    public final String toString() {
        return "GetPromos";
    }

    public GetPromosError(String str, int i) {
        super(str, i);
    }
}

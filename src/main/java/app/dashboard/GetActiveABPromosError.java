/*
 * Singleton analytics event type that hands its full name and a number to AnalyticsEventType,
 * while toString gives the short form GetActiveABPromos.
 */
package app.dashboard;

import app.analytics.AnalyticsEventType;

public final class GetActiveABPromosError extends AnalyticsEventType {
    public static final GetActiveABPromosError INSTANCE = new GetActiveABPromosError("GetAppPromosUseCaseGetActiveABPromosError", 17);

    /**
     * Equality is by type alone, so any two instances are equal and share the fixed hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetActiveABPromosError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 502563201;
    }

    @Override
    public final String toString() {
        return "GetActiveABPromos";
    }

    public GetActiveABPromosError(String str, int i) {
        super(str, i);
    }
}

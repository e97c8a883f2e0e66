/*
 * Analytics event type with name LocationDetailStartAnOrderError and number 19, held in
 * START_AN_ORDER. Every instance is equal, shares one hash and prints StartAnOrder.
 */
package app.productdetail.coroutines;

import app.analytics.AnalyticsEventType;

public final class StartAnOrderError extends AnalyticsEventType {
    public static final StartAnOrderError START_AN_ORDER = new StartAnOrderError("LocationDetailStartAnOrderError", 19);

    public StartAnOrderError(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof StartAnOrderError;
    }

    @Override
    public final int hashCode() {
        return 1874841325;
    }

    @Override
    public final String toString() {
        return "StartAnOrder";
    }
}

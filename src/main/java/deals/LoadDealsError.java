/*
 * Analytics event type shared as the loadDeals instance, built with the name DealsLoadDealsError
 * and the code 29.
 */
package deals;

import app.analytics.AnalyticsEventType;

public final class LoadDealsError extends AnalyticsEventType {
    public static final LoadDealsError loadDeals = new LoadDealsError("DealsLoadDealsError",29);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality checks only the class, so all instances are equal and the constant hash
        // matches.
        if (!(o instanceof LoadDealsError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 544914697;
    }

    @Override
    public final String toString() {
        // Returns LoadDeals, not the name passed to super.
        return "LoadDeals";
    }

    public LoadDealsError(final String name, final int code) {
        super(name,code);
    }
}

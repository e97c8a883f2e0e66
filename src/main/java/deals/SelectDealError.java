/*
 * Analytics event type shared as the selectDeal instance, built with the name DealsSelectDealError
 * and the code 29.
 */
package deals;

import app.analytics.AnalyticsEventType;

public final class SelectDealError extends AnalyticsEventType {
    public static final SelectDealError selectDeal = new SelectDealError("DealsSelectDealError", 29);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality checks only the class, so all instances are equal and the constant hash
        // matches.
        if (!(o instanceof SelectDealError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1284366400;
    }

    @Override
    public final String toString() {
        // Returns SelectDeal, not the name passed to super.
        return "SelectDeal";
    }

    public SelectDealError(final String name, final int code) {
        super(name, code);
    }
}

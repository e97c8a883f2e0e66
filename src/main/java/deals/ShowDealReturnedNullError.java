/*
 * Analytics event type shared as the showDealReturnedNull instance, built with the name
 * DealsShowDealReturnedNull and the code 29.
 */
package deals;

import app.analytics.AnalyticsEventType;

public final class ShowDealReturnedNullError extends AnalyticsEventType {
    public static final ShowDealReturnedNullError showDealReturnedNull = new ShowDealReturnedNullError("DealsShowDealReturnedNull", 29);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality checks only the class, so all instances are equal and the constant hash
        // matches.
        if (!(o instanceof ShowDealReturnedNullError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1913355735;
    }

    @Override
    public final String toString() {
        // Returns ShowDealReturnedNull, which differs from the DealsShowDealReturnedNull name
        // passed to super.
        return "ShowDealReturnedNull";
    }

    public ShowDealReturnedNullError(final String name, final int code) {
        super(name,code);
    }
}

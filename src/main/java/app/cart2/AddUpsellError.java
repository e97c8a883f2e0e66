/*
 * Analytics event type constant, built once as INSTANCE from the name CartAddUpsellError and the
 * number 28, both handed to AnalyticsEventType.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class AddUpsellError extends AnalyticsEventType {
    public static final AddUpsellError INSTANCE = new AddUpsellError("CartAddUpsellError", 28);

    public AddUpsellError(String s, int i) {
        super(s, i);
    }

    /**
     * Any two instances of this class compare equal, which matches the fixed hash below.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddUpsellError)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 1343957824;
    }

    public final String toString() {
        return "AddUpsell";
    }
}

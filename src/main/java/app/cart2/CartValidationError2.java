/*
 * Analytics event type whose shared INSTANCE passes the name CartCartValidationError and 28 to the
 * parent constructor; toString gives the shorter label CartValidation.
 */
package app.cart2;

import app.analytics.AnalyticsEventType;

public final class CartValidationError2 extends AnalyticsEventType {
    public static final CartValidationError2 INSTANCE = new CartValidationError2("CartCartValidationError", 28);

    public CartValidationError2(String s, int i) {
        super(s, i);
    }

    /**
     * Equality is by class alone, so the constant hashCode stays consistent with it.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CartValidationError2)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1240481753;
    }

    public final String toString() {
        return "CartValidation";
    }
}

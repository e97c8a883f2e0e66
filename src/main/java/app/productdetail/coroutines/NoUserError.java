/*
 * Analytics event type with name LocationDetailNoUserError and number 19, exposed as NO_USER. All
 * instances are equal, share a fixed hash and print NoUser.
 */
package app.productdetail.coroutines;

import app.analytics.AnalyticsEventType;

public final class NoUserError extends AnalyticsEventType {
    public static final NoUserError NO_USER = new NoUserError("LocationDetailNoUserError", 19);

    public NoUserError(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NoUserError;
    }

    @Override
    public final int hashCode() {
        return -240232902;
    }

    @Override
    public final String toString() {
        return "NoUser";
    }
}

/*
 * Analytics event type exposed as one shared instance under two field names, built from a name and
 * an int passed to AnalyticsEventType. With no fields, all instances are equal and share a
 * constant hash code. toString returns a shorter label than the constructor name.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class UpdateAccountError extends AnalyticsEventType {
    public static final UpdateAccountError INSTANCE = new UpdateAccountError("SignUpUseCaseUpdateAccountError", 20);

    /** The name the sign-up use case reports under. */
    public static final UpdateAccountError UPDATE_ACCOUNT_ERROR = INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateAccountError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1883049049;
    }

    @Override
    public final String toString() {
        return "UpdateAccount";
    }

    public UpdateAccountError(String s, int i) {
        super(s, i);
    }
}

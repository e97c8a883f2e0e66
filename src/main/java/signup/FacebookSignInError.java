/*
 * Analytics event type kept as a single shared instance, passing its name and an int to
 * AnalyticsEventType. With no fields of its own, any two instances compare equal and hash alike,
 * and toString omits the name's prefix.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class FacebookSignInError extends AnalyticsEventType {
    public static final FacebookSignInError INSTANCE = new FacebookSignInError("SignUpV2FacebookSignInError", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FacebookSignInError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1711996882;
    }

    @Override
    public final String toString() {
        return "FacebookSignInError";
    }

    public FacebookSignInError(String s, int i) {
        super(s, i);
    }
}

/*
 * Analytics event type provided as one shared INSTANCE, whose name string and int go to the
 * AnalyticsEventType constructor. Every instance equals every other and hashes to the same
 * constant, since no field tells them apart. toString drops the prefix.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class HandleFacebookLoginError extends AnalyticsEventType {
    public static final HandleFacebookLoginError INSTANCE = new HandleFacebookLoginError("SignUpV2HandleFacebookLoginError", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HandleFacebookLoginError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1175036923;
    }

    @Override
    public final String toString() {
        return "HandleFacebookLoginError";
    }

    public HandleFacebookLoginError(String s, int i) {
        super(s, i);
    }
}

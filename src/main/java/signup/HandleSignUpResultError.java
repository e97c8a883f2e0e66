/*
 * Analytics event type kept as a single INSTANCE, created with a name and an int for
 * AnalyticsEventType. equals accepts any instance of the class and hashCode never varies. toString
 * returns a label shorter than the constructor name.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class HandleSignUpResultError extends AnalyticsEventType {
    public static final HandleSignUpResultError INSTANCE = new HandleSignUpResultError("SignUpV2HandleSignUpResultError", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HandleSignUpResultError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -37443477;
    }

    @Override
    public final String toString() {
        return "HandleSignUpResult";
    }

    public HandleSignUpResultError(String s, int i) {
        super(s, i);
    }
}

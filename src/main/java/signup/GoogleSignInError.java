/*
 * Analytics event type offered as one shared INSTANCE, passing a name string and an int to
 * AnalyticsEventType. Any two instances compare equal and share a constant hash code. toString
 * leaves out the name's prefix.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class GoogleSignInError extends AnalyticsEventType {
    public static final GoogleSignInError INSTANCE = new GoogleSignInError("SignUpV2GoogleSignInError", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoogleSignInError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 997868287;
    }

    @Override
    public final String toString() {
        return "GoogleSignInError";
    }

    public GoogleSignInError(String s, int i) {
        super(s, i);
    }
}

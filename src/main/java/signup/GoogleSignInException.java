/*
 * Analytics event type held as a single INSTANCE, constructed with a name and an int for
 * AnalyticsEventType. It has no fields, so equals treats all instances as equal and hashCode is
 * one constant. toString returns the name without its prefix.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class GoogleSignInException extends AnalyticsEventType {
    public static final GoogleSignInException INSTANCE = new GoogleSignInException("SignUpV2GoogleSignInException", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoogleSignInException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -479859258;
    }

    @Override
    public final String toString() {
        return "GoogleSignInException";
    }

    public GoogleSignInException(String s, int i) {
        super(s, i);
    }
}

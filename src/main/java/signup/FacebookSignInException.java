/*
 * Analytics event type held as one shared INSTANCE, created with a name string and an int for
 * AnalyticsEventType. equals accepts any instance of the class and hashCode is constant, so all
 * instances behave as one. toString drops the name's prefix.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class FacebookSignInException extends AnalyticsEventType {
    public static final FacebookSignInException INSTANCE = new FacebookSignInException("SignUpV2FacebookSignInException", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FacebookSignInException)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1428813543;
    }

    @Override
    public final String toString() {
        return "FacebookSignInException";
    }

    public FacebookSignInException(String s, int i) {
        super(s, i);
    }
}

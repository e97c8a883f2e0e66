/*
 * Supplies a shared AnalyticsEventType instance, constructed with a name string and 0. Equality is
 * by class alone, and the hash is one fixed value.
 */
package app.analytics;

public final class SignInErrorEventError extends AnalyticsEventType {
    public static final SignInErrorEventError INSTANCE = new SignInErrorEventError("LogSignInErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1973567622;
    }

    @Override
    public final String toString() {
        // The label drops the trailing Error from the constructor's name.
        return "LogSignInErrorEvent";
    }

    public SignInErrorEventError(String str, int i) {
        super(str, i);
    }
}

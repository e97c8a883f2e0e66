/*
 * Supplies a reusable AnalyticsEventType value, passing a name string and 0 to the superclass.
 * Equality rests on class alone, so hashCode returns one fixed number.
 */
package app.analytics;

public final class ResetPasswordRequestEventError extends AnalyticsEventType {
    public static final ResetPasswordRequestEventError INSTANCE = new ResetPasswordRequestEventError("LogResetPasswordRequestEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordRequestEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1809265039;
    }

    @Override
    public final String toString() {
        // The label is the name given to super without its trailing Error.
        return "LogResetPasswordRequestEvent";
    }

    public ResetPasswordRequestEventError(String str, int i) {
        super(str, i);
    }
}

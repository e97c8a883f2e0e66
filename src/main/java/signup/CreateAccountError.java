/*
 * Analytics event type exposed as one shared instance under two field names, built from a name
 * string and an int passed to AnalyticsEventType. It carries no fields, so every instance equals
 * every other and all share one constant hash code. toString returns a shorter label than the
 * constructor name.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class CreateAccountError extends AnalyticsEventType {
    public static final CreateAccountError INSTANCE = new CreateAccountError("SignUpUseCaseCreateAccountError", 20);

    /** The name the sign-up use case reports under. */
    public static final CreateAccountError CREATE_ACCOUNT_ERROR = INSTANCE;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateAccountError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1859419156;
    }

    @Override
    public final String toString() {
        return "CreateAccount";
    }

    public CreateAccountError(String s, int i) {
        super(s, i);
    }
}

/*
 * Analytics event type constructed with "SignInUseCaseSignIn" and category 9 and exposed as
 * SIGN_IN; toString returns "SignIn", and any two instances are equal regardless of arguments.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SignInSignIn extends AnalyticsEventType {
    public static final SignInSignIn SIGN_IN = new SignInSignIn("SignInUseCaseSignIn", 9);

    public SignInSignIn(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignInSignIn);
    }

    @Override
    public final int hashCode() {
        return 994443422;
    }

    @Override
    public final String toString() {
        return "SignIn";
    }
}

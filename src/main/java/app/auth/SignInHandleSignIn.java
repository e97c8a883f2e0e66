/*
 * Analytics event type created as "SignInUseCaseHandleSignIn" with category 9, the category of all
 * four SignIn types here; toString returns "HandleSignIn", and equals compares only classes.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SignInHandleSignIn extends AnalyticsEventType {
    public static final SignInHandleSignIn HANDLE_SIGN_IN = new SignInHandleSignIn("SignInUseCaseHandleSignIn", 9);

    public SignInHandleSignIn(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignInHandleSignIn);
    }

    @Override
    public final int hashCode() {
        return -1481111578;
    }

    @Override
    public final String toString() {
        return "HandleSignIn";
    }
}

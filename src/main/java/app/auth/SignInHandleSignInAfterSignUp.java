/*
 * Analytics event type passing "SignInUseCaseHandleSignInAfterSignUp" and category 9 to its
 * superclass and exposed as HANDLE_SIGN_IN_AFTER_SIGN_UP; toString returns
 * "HandleSignInAfterSignUp". Equality ignores constructor arguments, so the constant hashCode
 * agrees with equals for every instance.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SignInHandleSignInAfterSignUp extends AnalyticsEventType {
    public static final SignInHandleSignInAfterSignUp HANDLE_SIGN_IN_AFTER_SIGN_UP = new SignInHandleSignInAfterSignUp("SignInUseCaseHandleSignInAfterSignUp", 9);

    public SignInHandleSignInAfterSignUp(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignInHandleSignInAfterSignUp);
    }

    @Override
    public final int hashCode() {
        return 179723886;
    }

    @Override
    public final String toString() {
        return "HandleSignInAfterSignUp";
    }
}

/*
 * Analytics event type built with the name "SignInUseCaseRefreshCart" and category 9, while its
 * constant is REFRESH_USER_STATE and toString returns "RefreshUserState"; equality and hashing
 * depend on the class only.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class SignInRefreshCart extends AnalyticsEventType {
    public static final SignInRefreshCart REFRESH_USER_STATE = new SignInRefreshCart("SignInUseCaseRefreshCart", 9);

    public SignInRefreshCart(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignInRefreshCart);
    }

    @Override
    public final int hashCode() {
        return 1490834631;
    }

    @Override
    public final String toString() {
        return "RefreshUserState";
    }
}

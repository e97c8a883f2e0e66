/*
 * Error mapper whose getErrorSubpackage returns "AuthUseCaseAuth" while toString returns only
 * "Auth"; equals accepts any AuthAuth instance, so the fixed hashCode stays consistent with
 * equality.
 */
package app.auth;

import app.core.ErrorMapper;

public final class AuthAuth extends ErrorMapper {
    public static final AuthAuth INSTANCE = new AuthAuth();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "AuthUseCaseAuth";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AuthAuth);
    }

    @Override
    public final int hashCode() {
        return -2064452002;
    }

    @Override
    public final String toString() {
        return "Auth";
    }
}

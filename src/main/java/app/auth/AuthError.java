/*
 * AuthResult subclass that carries a ValidationError; equality, hashing and the string form all
 * delegate to that wrapped error.
 */
package app.auth;

import app.errors3.ValidationError;

public final class AuthError extends AuthResult {
    public final ValidationError throwable;

    /**
     * Nothing here checks for null, and both equals and hashCode call methods on throwable, so it
     * must be non-null.
     */
    public AuthError(ValidationError throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AuthError) && this.throwable.equals(((AuthError) obj).throwable);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthError(throwable=" + this.throwable + ")";
    }
}

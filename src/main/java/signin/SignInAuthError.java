/*
 * SignInError subtype that carries a ValidationError and bases its equality, hash and text on that
 * error.
 */
package signin;

import app.errors3.ValidationError;

public final class SignInAuthError extends SignInError {
    public final ValidationError error;

    public SignInAuthError(ValidationError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The constructor accepts null, but a null error makes hashCode throw
        // NullPointerException, and equals throws too once the other object is a SignInAuthError.
        return (obj instanceof SignInAuthError) && this.error.equals(((SignInAuthError) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "SignInAuthError(error=" + this.error + ")";
    }
}

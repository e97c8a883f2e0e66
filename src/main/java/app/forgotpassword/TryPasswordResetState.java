/*
 * Singleton error descriptor extending ErrorMapper that overrides getErrorSubpackage with a fixed
 * key; any instance equals any other of its class, with one constant hash and a fixed display
 * name.
 */
package app.forgotpassword;

import app.core.ErrorMapper;

public final class TryPasswordResetState extends ErrorMapper {
    public static final TryPasswordResetState INSTANCE = new TryPasswordResetState();

    @Override
    public String getErrorSubpackage() {
        return "ForgotPasswordTryPasswordResetError";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TryPasswordResetState);
    }

    @Override
    public int hashCode() {
        return 438515604;
    }

    public String toString() {
        return "TryPasswordReset";
    }
}

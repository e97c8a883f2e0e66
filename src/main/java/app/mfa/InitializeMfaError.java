/*
 * A singleton DeepLinkMenuState value with constant equality, hash and string form.
 */
package app.mfa;

import app.deeplink.DeepLinkMenuState;

public final class InitializeMfaError extends DeepLinkMenuState {
    public static final InitializeMfaError INSTANCE = new InitializeMfaError("MfaInitializeMfaError", 1);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializeMfaError)) {
            return false;
        }
        // Any instance of this class equals any other, so objects made through the public
        // constructor still equal INSTANCE. The fixed hashCode keeps that consistent.
        return true;
    }

    public final int hashCode() {
        return -187864642;
    }

    public final String toString() {
        // Differs from the name handed to the super constructor.
        return "InitializeMfa";
    }

    public InitializeMfaError(String str, int i) {
        super(str, i);
    }
}

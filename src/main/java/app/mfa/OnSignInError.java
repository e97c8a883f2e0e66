/*
 * Singleton DeepLinkMenuState built with the string MfaOnSignInError and 1; all instances compare
 * equal, share one fixed hash, and print as OnSignIn.
 */
package app.mfa;

import app.deeplink.DeepLinkMenuState;

public final class OnSignInError extends DeepLinkMenuState {
    public static final OnSignInError INSTANCE = new OnSignInError("MfaOnSignInError", 1);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSignInError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1064274629;
    }

    public final String toString() {
        return "OnSignIn";
    }

    /**
     * Both arguments are forwarded unchanged to the DeepLinkMenuState constructor.
     */
    public OnSignInError(String str, int i) {
        super(str, i);
    }
}

/*
 * Singleton DeepLinkMenuState built with the string MfaOnSubmitError and 1; all instances compare
 * equal, share one fixed hash, and print as OnSubmit.
 */
package app.mfa;

import app.deeplink.DeepLinkMenuState;

public final class OnSubmitError extends DeepLinkMenuState {
    public static final OnSubmitError INSTANCE = new OnSubmitError("MfaOnSubmitError", 1);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSubmitError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1053341295;
    }

    public final String toString() {
        return "OnSubmit";
    }

    /**
     * Both arguments are forwarded unchanged to the DeepLinkMenuState constructor.
     */
    public OnSubmitError(String str, int i) {
        super(str, i);
    }
}

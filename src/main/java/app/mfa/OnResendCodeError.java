/*
 * A singleton DeepLinkMenuState value with constant equality, hash and string form.
 */
package app.mfa;

import app.deeplink.DeepLinkMenuState;

public final class OnResendCodeError extends DeepLinkMenuState {
    public static final OnResendCodeError INSTANCE = new OnResendCodeError("MfaOnResendCodeError", 1);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnResendCodeError)) {
            return false;
        }
        // Every OnResendCodeError equals every other, including ones built outside INSTANCE. The
        // constant hashCode below matches that rule.
        return true;
    }

    public final int hashCode() {
        return 1751039425;
    }

    public final String toString() {
        return "OnResendCode";
    }

    public OnResendCodeError(String str, int i) {
        super(str, i);
    }
}

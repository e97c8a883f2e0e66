/*
 * Singleton error kind for a failed user load, built on the deep-link menu state base with name
 * ScanLoadUserError and code 17; it prints as LoadUser.
 */
package app.rewards3;

import app.deeplink.DeepLinkMenuState;

public final class UserLoadErrorKind extends DeepLinkMenuState {
    public static final UserLoadErrorKind ScanLoadUserError = new UserLoadErrorKind("ScanLoadUserError", 17);

    public UserLoadErrorKind(String str, int i11) {
        super(str, i11);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the class, so any two instances are equal, matching the
        // constant hash code.
        return !(obj instanceof UserLoadErrorKind) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -275954017;
    }

    @Override
    public final String toString() {
        return "LoadUser";
    }
}

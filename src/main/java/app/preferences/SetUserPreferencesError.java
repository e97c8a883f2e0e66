/*
 * DeepLinkMenuState built with the name "SetUserPreferencesError" and code 19, exposed as a shared
 * INSTANCE. Any two instances are equal and share a constant hash. toString returns the name
 * without the Error suffix.
 */
package app.preferences;

import app.deeplink.DeepLinkMenuState;

public final class SetUserPreferencesError extends DeepLinkMenuState {

    public static final SetUserPreferencesError INSTANCE = new SetUserPreferencesError("SetUserPreferencesError", 19);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetUserPreferencesError)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -528625929;
    }

    @Override
    public final String toString() {
        return "SetUserPreferences";
    }

    /**
     * Public, so extra instances can exist, and they still compare equal to INSTANCE.
     */
    public SetUserPreferencesError(String errorName, int code) {
        super(errorName, code);
    }
}

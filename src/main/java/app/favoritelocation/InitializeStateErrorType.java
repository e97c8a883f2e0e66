/*
 * DeepLinkMenuState subtype built from an error name and 11. Equality is by type and the hash is
 * constant, so every instance matches INITIALIZE_STATE_ERROR.
 */
package app.favoritelocation;

import app.deeplink.DeepLinkMenuState;

public final class InitializeStateErrorType extends DeepLinkMenuState {
    public static final InitializeStateErrorType INITIALIZE_STATE_ERROR = new InitializeStateErrorType("EditFavoriteLocationInitializeStateError", 11);

    public InitializeStateErrorType(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof InitializeStateErrorType);
    }

    public final int hashCode() {
        return -324717692;
    }

    /**
     * Prints a short label, not the name passed to super.
     */
    public final String toString() {
        return "InitializeState";
    }
}

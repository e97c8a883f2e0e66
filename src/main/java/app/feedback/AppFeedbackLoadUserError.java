/*
 * Singleton state value LOAD_USER_ERROR in the DeepLinkMenuState hierarchy, whose superclass
 * receives its name string and the integer 7.
 */
package app.feedback;

import app.deeplink.DeepLinkMenuState;

public final class AppFeedbackLoadUserError extends DeepLinkMenuState {
    public static final AppFeedbackLoadUserError LOAD_USER_ERROR = new AppFeedbackLoadUserError("AppFeedbackLoadUserError", 7);

    /**
     * Equality is by type alone, so any instance matches LOAD_USER_ERROR, and hashCode returns a
     * constant to stay consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFeedbackLoadUserError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1588831882;
    }

    @Override
    public final String toString() {
        return "LoadUserError";
    }

    public AppFeedbackLoadUserError(String s, int i) {
        super(s, i);
    }
}

/*
 * Singleton state value SUBMISSION_ERROR in the DeepLinkMenuState hierarchy. The superclass
 * receives its name string and the integer 7, the same integer AppFeedbackLoadUserError passes.
 */
package app.feedback;

import app.deeplink.DeepLinkMenuState;

public final class AppFeedbackSubmissionError extends DeepLinkMenuState {
    public static final AppFeedbackSubmissionError SUBMISSION_ERROR = new AppFeedbackSubmissionError("AppFeedbackSubmissionError", 7);

    /**
     * Equality is by type alone, so any two instances are equal and share one constant hash code.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFeedbackSubmissionError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1024952231;
    }

    @Override
    public final String toString() {
        return "Submission";
    }

    public AppFeedbackSubmissionError(String s, int i) {
        super(s, i);
    }
}

/*
 * Singleton error mapper for a failed manual receipt submission that reports
 * "ManualEntryReceiptSubmissionError" as its subpackage.
 */
package app.receipt;

import app.core.ErrorMapper;

public final class SubmissionError extends ErrorMapper {
    public static final SubmissionError INSTANCE = new SubmissionError();

    @Override
    public final String getErrorSubpackage() {
        return "ManualEntryReceiptSubmissionError";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two `SubmissionError` objects are equal, which matches the constant `hashCode`.
        if (!(o instanceof SubmissionError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1881937491;
    }

    @Override
    public final String toString() {
        return "Submission";
    }
}

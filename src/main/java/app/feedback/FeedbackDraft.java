/*
 * Abstract base holding one mutable message string that subclasses share.
 */
package app.feedback;

public abstract class FeedbackDraft {
    public String message;
}

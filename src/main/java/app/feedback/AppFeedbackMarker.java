/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.feedback;

public interface AppFeedbackMarker {
}
